// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the statistics report. Nothing is sent.
package com.sh.sdk.shareinstall.helper;

import android.content.Context;

public class t {

    public t(Context context, String appKey) {
    }

    public void a(int type, String key, String value) {
    }
}
