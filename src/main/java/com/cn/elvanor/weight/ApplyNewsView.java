package com.cn.elvanor.weight;

import android.content.Context;

/**
 * The notice shown after signing up for an online job: the code to send and the WeChat number
 * to add.
 */
public class ApplyNewsView {

    private Context mContext;
    private String mCode;
    private String mWechatNum;

    public ApplyNewsView(Context context, String code, String wechatNum) {
        this.mContext = context;
        this.mCode = code;
        this.mWechatNum = wechatNum;
    }

    public void showDialog() {
        NoticeDialog.show(mContext, "报名成功", "请添加微信：" + mWechatNum + "\n并发送验证码：" + mCode, "知道了");
    }
}
