/*
 * Builds a bottom sheet from dialog_bottom_sheet with two optional items and a cancel row. build()
 * inflates the layout, hides both items and creates the dialog. Each item setter reveals one item
 * and wires its click to dismiss and then run the listener, so an item that is never set stays
 * hidden. Calls must go build(), item setters, show(), since the setters and show() use fields
 * that build() assigns.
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
 * 底部选择框 with two items (e.g. 拍照 / 从手机相册选择) and 取消. An item closes the sheet, then
 * runs its listener.
 */
public class MyBottomSheetDialog {

    private Context context;
    private Dialog dialog;
    private TextView firstItem;
    private TextView secondItem;

    public MyBottomSheetDialog(Context context) {
        this.context = context;
    }

    public MyBottomSheetDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        firstItem = (TextView) view.findViewById(R.id.sheet_first);
        secondItem = (TextView) view.findViewById(R.id.sheet_second);
        // Both items stay hidden until set, so a sheet given only setFirstItem shows one option
        // and cancel.
        firstItem.setVisibility(View.GONE);
        secondItem.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        // A tap outside dismisses the sheet like cancel and runs no item listener.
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

    public MyBottomSheetDialog setFirstItem(String text, View.OnClickListener listener) {
        setItem(firstItem, text, listener);
        return this;
    }

    public MyBottomSheetDialog setSecondItem(String text, View.OnClickListener listener) {
        setItem(secondItem, text, listener);
        return this;
    }

    /**
     * Setting the same item twice replaces its text and click handler, because a view keeps only
     * its last click listener.
     */
    private void setItem(TextView item, String text, final View.OnClickListener listener) {
        item.setVisibility(View.VISIBLE);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the listener runs; a null listener just closes the sheet.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
