package com.cn.elvanor.tools;

import android.content.pm.PackageManager;
import android.util.Log;

public class XPermissionUtils {

    private static final String TAG = "XPermissionUtils";

    /**
     * Permission results handed on by the activity. No request waits on them here, so the refused
     * ones are only logged.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "permission denied (" + requestCode + "): " + permissions[i]);
            }
        }
    }
}
