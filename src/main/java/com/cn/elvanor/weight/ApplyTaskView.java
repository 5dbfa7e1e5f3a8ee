/*
 * Shows a submission result dialog on the shared task_dialog_layout with a title, a message and a
 * button that dismisses it. The fields set by the constructor or the chained setters are read only
 * when showDialog runs, so the setters must be called before it.
 */
package com.cn.elvanor.weight;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.TaskDialogLayoutBinding;

/**
 * The notice shown after a request went in (task_dialog_layout): a title, the message and
 * "知道了", which closes it. setShow(2) marks a request that now waits for review.
 */
public class ApplyTaskView {

    private Context context;
    private String title;
    private String str;
    private int show;

    public ApplyTaskView(Context context, String title, String str) {
        this.context = context;
        this.title = title;
        this.str = str;
    }

    public ApplyTaskView setShow(int show) {
        this.show = show;
        return this;
    }

    public ApplyTaskView setStr(String str) {
        this.str = str;
        return this;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        TaskDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.task_dialog_layout, null, false);
        // A null or empty title picks a default: show == 2 gives the awaiting-review title, and
        // any other value, including the default 0, gives the plain success title.
        if (TextUtils.isEmpty(title)) {
            binding.title.setText(show == 2 ? "提交成功，等待审核" : "提交成功");
        } else {
            binding.title.setText(title);
        }
        // A null str shows as empty text.
        binding.wxShow.setText(str);
        binding.taskNo.setText("知道了");
        binding.taskNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
