// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// wake-up params. There is no attribution server, so channel and invite code are empty.
package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.content.Intent;

import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

public class n {

    public n(Context context, Intent intent, String appKey) {
    }

    public void a(AppGetWakeUpListener listener) {
        if (listener != null) {
            listener.onGetWakeUpFinish("{\"channel\":\"\",\"incode\":\"\"}");
        }
    }
}
