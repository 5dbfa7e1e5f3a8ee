// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the configuration fetch. There is no server: it reports done at once.
package com.sh.sdk.shareinstall.helper;

import com.sh.sdk.shareinstall.listener.ConfigListener;

public class f {

    public void a(String appKey, ConfigListener listener) {
        listener.onGetConfigSuccess();
    }
}
