/*
 * Shows a modal guide dialog whose single button dismisses it and notifies the listener given at
 * construction. Each showDialog call builds a new dialog, so calling it twice stacks two.
 */
package com.cn.elvanor.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cn.elvanor.R;

/**
 * 实名认证引导: "去认证" closes the guide and tells the listener.
 */
public class UserGideDialog {

    private Context context;
    private OnCloseListener listener;

    public UserGideDialog(Context context, OnCloseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_gide, null);
        dialog.setContentView(view);
        // Outside taps cannot close it. The back key still cancels it, since setCancelable is
        // never called, and then the listener is not notified.
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.gide_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        dialog.show();
    }

    public interface OnCloseListener {
        void onClick();
    }
}
