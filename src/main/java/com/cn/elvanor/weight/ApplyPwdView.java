package com.cn.elvanor.weight;

import android.content.Context;

/**
 * The notice shown when the pay password was wrong.
 */
public class ApplyPwdView {

    private Context mContext;

    public ApplyPwdView(Context context) {
        this.mContext = context;
    }

    public void showDialog() {
        NoticeDialog.show(mContext, "支付密码错误", "请重新输入支付密码", "重新输入");
    }
}
