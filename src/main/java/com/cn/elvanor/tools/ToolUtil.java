/*
 * Two unrelated helpers. One builds random strings from a 62-character alphanumeric alphabet using
 * SecureRandom; the other checks whether this app's process is running in the foreground.
 */
package com.cn.elvanor.tools;

import android.app.ActivityManager;
import android.content.Context;

import java.security.SecureRandom;
import java.util.List;

public class ToolUtil {

    private static final String BASE = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * 随机字符串 of letters and digits (the request nonce).
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        // Each character is drawn uniformly from BASE; a length of zero or less gives an empty
        // string.
        for (int i = 0; i < length; i++) {
            sb.append(BASE.charAt(random.nextInt(BASE.length())));
        }
        return sb.toString();
    }

    /**
     * True when this app's process is not in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns false, meaning not in the background, when the service or the process list is
        // unavailable, or when no process matches.
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches only a process named exactly like the package, so other processes of the app
            // are not checked.
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
