// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// activity bookkeeping. The stand-in tracks no activities, so a destroyed one has nothing to drop.
package com.sh.sdk.shareinstall.e;

public class a {
    private static final a sInstance = new a();

    public static a a() {
        return sInstance;
    }

    public void b(String activityName) {
    }
}
