package com.youngfeng.snake;

import android.app.Activity;

/**
 * Stand-in for the Snake swipe-to-close library: hosting an activity does nothing here, so the
 * activity keeps its plain back/finish behaviour.
 */
public class Snake {

    private Snake() {
    }

    public static void host(Activity activity) {
    }
}
