// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// Sign-in succeeds and the account holds no conversations, so no message ever arrives.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class ConversationManagerKit {
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();
    private final ConversationProvider mProvider = new ConversationProvider();

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /**
     * Hands the account's conversations to the callback: there are none.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        callBack.onSuccess(mProvider);
    }

    /**
     * With no conversations the unread count stays 0 and never changes, so a watcher is never called
     * and is not kept.
     */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
