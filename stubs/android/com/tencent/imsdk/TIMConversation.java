// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// A conversation is the chat with one peer (or group). A message sent in it is kept as its last message in the
// device's conversations, and is reported sent at once, there being no server to deliver it.
package com.tencent.imsdk;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        ConversationManagerKit.getInstance().onSent(this, msg);
        callback.onSuccess(msg);
    }
}
