package com.cn.elvanor.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;

/**
 * The plain notice dialog behind ApplyTaskView, ApplyPwdView, ApplyNewsView and
 * MyActivityRulesView: a title (left out when empty), a message and one button that closes it.
 */
final class NoticeDialog {

    private NoticeDialog() {
    }

    static Dialog show(Context context, String title, CharSequence message, String button) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(8 * density);
        root.setBackgroundDrawable(bg);
        root.setMinimumWidth((int) (260 * density));

        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = new TextView(context);
            titleTv.setText(title);
            titleTv.setTextSize(17);
            titleTv.setTextColor(0xFF333333);
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setPadding(0, 0, 0, pad / 2);
            root.addView(titleTv);
        }
        TextView messageTv = new TextView(context);
        messageTv.setText(message);
        messageTv.setTextSize(14);
        messageTv.setTextColor(0xFF666666);
        messageTv.setGravity(Gravity.CENTER);
        root.addView(messageTv);

        TextView buttonTv = new TextView(context);
        buttonTv.setText(button);
        buttonTv.setTextSize(15);
        buttonTv.setTextColor(0xFF333333);
        buttonTv.setGravity(Gravity.CENTER);
        buttonTv.setBackgroundResource(R.drawable.shape_yell_new);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density));
        lp.topMargin = pad;
        lp.bottomMargin = pad / 2;
        root.addView(buttonTv, lp);
        buttonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
