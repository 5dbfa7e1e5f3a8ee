// Stand-in for the ShareInstall install-attribution SDK (internals behind com/sh/sdk/shareinstall/ShareInstall.java):
// a small SharedPreferences helper for the SDK's flags.
package com.sh.sdk.shareinstall.d;

import android.content.Context;

public class d {
    private static final String NAME = "shareinstall";

    public static boolean b(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void a(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
