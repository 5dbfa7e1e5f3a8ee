package com.cn.elvanor.weight;

import android.content.Context;
import android.text.TextUtils;

/**
 * The notice shown after an application or request went in. setShow(2) marks a request that
 * now waits for review; setStr sets the message.
 */
public class ApplyTaskView {

    private Context mContext;
    private String mTitle;
    private String mStr;
    private int mShow;

    public ApplyTaskView(Context context, String title, String str) {
        this.mContext = context;
        this.mTitle = title;
        this.mStr = str;
    }

    public ApplyTaskView setShow(int show) {
        this.mShow = show;
        return this;
    }

    public ApplyTaskView setStr(String str) {
        this.mStr = str;
        return this;
    }

    public void showDialog() {
        String title = mTitle;
        if (TextUtils.isEmpty(title)) {
            title = mShow == 2 ? "提交成功，等待审核" : "提交成功";
        }
        NoticeDialog.show(mContext, title, mStr, "知道了");
    }
}
