// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// app-info collection (used on Android O and later). Nothing is collected or sent.
package com.sh.sdk.shareinstall.helper;

import android.content.Context;

public class h {

    public h(Context context) {
    }

    public void a(String appKey) {
    }
}
