// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds and the account holds no conversations, so no message ever arrives. A conversation is empty; a message sent in it is handed off at once, there being no server
// to deliver it, and is not kept.
package com.tencent.imsdk;

public class TIMConversation {

    TIMConversation() {
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        callback.onSuccess(msg);
    }
}
