/*
 * Shows a sign-up success dialog on the shared task_dialog_layout binding, telling the user which
 * WeChat number to add and which code to send; its only button closes it. Each showDialog call
 * inflates and shows a fresh dialog.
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
 * The notice shown after signing up for an online job (task_dialog_layout): the WeChat number
 * to add and the code to send there.
 */
public class ApplyNewsView {

    private Context context;
    private String code;
    private String wechatNum;

    public ApplyNewsView(Context context, String code, String wechatNum) {
        this.context = context;
        this.code = code;
        this.wechatNum = wechatNum;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        TaskDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.task_dialog_layout, null, false);
        binding.title.setText("报名成功");
        // A null number or code is printed as the word "null", because string concatenation turns
        // null into that text.
        binding.wxShow.setText("请添加微信：" + wechatNum + "\n并发送验证码：" + code);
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
