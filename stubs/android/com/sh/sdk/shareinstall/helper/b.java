// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the app key check. There is no server: a key that is present counts as valid.
package com.sh.sdk.shareinstall.helper;

import android.text.TextUtils;

import com.sh.sdk.shareinstall.listener.KeyStatusListener;

public class b {

    public void a(String appKey, KeyStatusListener listener) {
        if (TextUtils.isEmpty(appKey)) {
            listener.onFail("appkey为空");
        } else {
            listener.onSuccess();
        }
    }
}
