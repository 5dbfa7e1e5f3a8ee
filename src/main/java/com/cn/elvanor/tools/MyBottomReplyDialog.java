/*
 * Builds a bottom sheet from the shared dialog_bottom_sheet layout with its second item hidden,
 * leaving one configurable item and a cancel row. Calls must go build(), then setFirstItem, then
 * show(): the other two use the view and dialog that build() creates, and throw a
 * NullPointerException before it. A tap outside or on cancel dismisses the sheet.
 */
package com.cn.elvanor.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cn.elvanor.R;

/**
 * 底部回复框: one item (回复) and 取消. The item closes the sheet, then runs its listener.
 */
public class MyBottomReplyDialog {

    private Context context;
    private Dialog dialog;
    private TextView firstItem;

    public MyBottomReplyDialog(Context context) {
        this.context = context;
    }

    public MyBottomReplyDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        firstItem = (TextView) view.findViewById(R.id.sheet_first);
        // The layout is shared with MyBottomSheetDialog. Here the first item is left visible as
        // inflated, and only the second is hidden.
        view.findViewById(R.id.sheet_second).setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.findViewById(R.id.sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public MyBottomReplyDialog setFirstItem(String text, final View.OnClickListener listener) {
        firstItem.setText(text);
        firstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before running the listener, so the sheet closes even when no listener
                // was given.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
