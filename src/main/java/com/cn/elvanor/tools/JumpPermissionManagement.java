/*
 * Opens the system application-details page for the calling app, and opens the general settings
 * screen instead if that page cannot be started.
 */
package com.cn.elvanor.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class JumpPermissionManagement {

    /**
     * 跳转到本应用的系统设置页 (应用信息), where its permissions are switched.
     */
    public static void GoToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
