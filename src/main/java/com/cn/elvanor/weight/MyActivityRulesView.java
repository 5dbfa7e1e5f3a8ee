package com.cn.elvanor.weight;

import android.content.Context;

/**
 * The rules of the invite-friends activity.
 */
public class MyActivityRulesView {

    private Context mContext;

    public MyActivityRulesView(Context context) {
        this.mContext = context;
    }

    public void showDialog() {
        NoticeDialog.show(mContext, "活动规则",
                "1. 好友通过您的邀请注册成功，即为邀请成功；\n2. 好友完成任务后，您将获得相应奖励；\n3. 奖励以平台记录为准。",
                "知道了");
    }
}
