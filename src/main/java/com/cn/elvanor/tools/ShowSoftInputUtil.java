/*
 * Gives a view focus and asks the input method to show the keyboard for it.
 */
package com.cn.elvanor.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ShowSoftInputUtil {

    /**
     * 弹出软键盘 for a view in a dialog or popup that is about to show.
     */
    public static void showSoftInputFromDialog(final View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Posted so the call runs after the current pass of the view's message queue, once the
        // dialog window is attached. A showSoftInput call made before that can be ignored.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
