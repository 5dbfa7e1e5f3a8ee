/*
 * Shows one plain ProgressDialog at a time and ignores the type argument, while the library draws
 * a dialog styled by that type.
 */
package com.fingerth.supdialogutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the SYSDiaLogUtils library: one progress dialog at a time, shown with a message
 * over the given activity and dismissed by dismissProgress().
 */
public class SYSDiaLogUtils {

    public enum SYSDiaLogType {
        IosType
    }

    private static ProgressDialog progressDialog;

    private SYSDiaLogUtils() {
    }

    public static void showProgressDialog(Activity activity, SYSDiaLogType type, String message,
                                          boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        dismissProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
