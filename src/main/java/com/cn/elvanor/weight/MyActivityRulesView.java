/*
 * Shows the invite-friends rules as a modal dialog that is built anew on every showDialog call.
 * The five rule lines are set in code, not read from resources. The close button's listener
 * dismisses that same dialog instance.
 */
package com.cn.elvanor.weight;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ViewDialogInvitefriendsBinding;

/**
 * The rules of the invite-friends activity (view_dialog_invitefriends); the close button
 * dismisses it.
 */
public class MyActivityRulesView {

    private Context context;

    public MyActivityRulesView(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // A Dialog window generally needs an Activity context to be shown, so the context passed
        // to the constructor should be one.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        // It is inflated without a parent, so it gets a parent only when setContentView attaches
        // it.
        ViewDialogInvitefriendsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dialog_invitefriends, null, false);
        binding.tvAcdialog1.setText("1. 点击“立即邀请”，将邀请链接分享给好友；");
        binding.tvAcdialog2.setText("2. 好友通过您的邀请链接注册成功，即为邀请成功；");
        binding.tvAcdialog3.setText("3. 每成功邀请一位好友，您将获得相应的积分奖励；");
        binding.tvAcdialog4.setText("4. 邀请排行榜按获得的积分排序；");
        binding.tvAcdialog5.setText("5. 奖励以平台记录为准。");
        binding.closeActivityRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is final so that the anonymous listener can capture this exact instance.
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
