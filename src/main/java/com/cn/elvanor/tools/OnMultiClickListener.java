package com.cn.elvanor.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击: a second click on the same view within a second is dropped.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;
    private boolean clicked;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = SystemClock.elapsedRealtime();
        if (!clicked || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            clicked = true;
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }
}
