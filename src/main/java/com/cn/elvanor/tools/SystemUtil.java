/*
 * Classifies the device into one of three labels by matching substrings of its manufacturer
 * string.
 */
package com.cn.elvanor.tools;

import android.os.Build;

public class SystemUtil {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    /**
     * 手机系统: "sys_miui" on Xiaomi, "sys_flyme" on Meizu, else "sys_other".
     */
    public static String getSystem() {
        // Lower-casing and the null guard let the checks match any casing, and a missing value
        // falls through to SYS_OTHER.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return SYS_MIUI;
        } else if (manufacturer.contains("meizu")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }
}
