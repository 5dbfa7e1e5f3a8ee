// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// install params. There is no attribution server, so channel and invite code are empty.
package com.sh.sdk.shareinstall.helper;

import android.content.Context;

import com.sh.sdk.shareinstall.listener.AppGetInstallListener;

public class j {

    public j(Context context, String appKey) {
    }

    public void a(AppGetInstallListener listener) {
        if (listener != null) {
            listener.onGetInstallFinish("{\"channel\":\"\",\"incode\":\"\"}");
        }
    }
}
