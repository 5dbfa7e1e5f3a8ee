/*
 * Converts dp to pixels by display density, adding 0.5 to round: 10dp at density 2.75 gives 28.
 */
package com.cn.elvanor.tools;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
