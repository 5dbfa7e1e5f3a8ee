// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// the SDK's context holder.
package com.sh.sdk.shareinstall.d;

import android.content.Context;

public class e {
    private static final e sInstance = new e();
    private Context mContext;

    public static e a() {
        return sInstance;
    }

    public void a(Context context) {
        mContext = context.getApplicationContext();
    }
}
