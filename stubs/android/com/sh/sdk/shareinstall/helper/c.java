// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the cloud fetch. There is no server: it finishes at once.
package com.sh.sdk.shareinstall.helper;

import com.sh.sdk.shareinstall.listener.CloudListener;

public class c {

    public void a(CloudListener listener) {
        listener.onGetCloudFinish();
    }
}
