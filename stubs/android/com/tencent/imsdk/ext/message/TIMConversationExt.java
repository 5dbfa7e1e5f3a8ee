// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds; the device keeps the conversations it sends messages in, and no message ever arrives. Nothing is ever unread, so marking a conversation read succeeds.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

public class TIMConversationExt {

    public TIMConversationExt(TIMConversation conversation) {
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        callBack.onSuccess();
    }
}
