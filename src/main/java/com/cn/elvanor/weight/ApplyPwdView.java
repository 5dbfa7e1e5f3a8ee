/*
 * Shows a fixed wrong-payment-password dialog on the shared task_dialog_layout. Its button,
 * labelled for re-entry, only dismisses the dialog; any retry is left to the screen underneath.
 */
package com.cn.elvanor.weight;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.TaskDialogLayoutBinding;

/**
 * The notice shown when the pay password was wrong (task_dialog_layout).
 */
public class ApplyPwdView {

    private Context context;

    public ApplyPwdView(Context context) {
        this.context = context;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        TaskDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.task_dialog_layout, null, false);
        binding.title.setText("支付密码错误");
        binding.wxShow.setText("请重新输入支付密码");
        binding.taskNo.setText("重新输入");
        binding.taskNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses. No callback is offered, so the caller is not told about the tap.
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
