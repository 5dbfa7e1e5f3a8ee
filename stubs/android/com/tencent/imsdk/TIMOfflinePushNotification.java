// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds; the device keeps the conversations it sends messages in, and no message ever arrives. With no message to tell of, there is nothing to post.
package com.tencent.imsdk;

import android.content.Context;

public class TIMOfflinePushNotification {

    public TIMOfflinePushNotification(Context context, TIMMessage message) {
    }

    public void doNotify(Context context, int iconId) {
    }
}
