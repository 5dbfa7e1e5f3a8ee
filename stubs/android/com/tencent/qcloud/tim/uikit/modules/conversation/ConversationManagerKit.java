// Stand-in for the Tencent IM SDK and TUIKit (com.tencent.imsdk, com.tencent.qcloud.tim.uikit): there is no IM server.
// The device's conversations, kept while the app runs: one per peer and type, made or moved to the top when a
// message is sent in it. No message ever arrives, so nothing is unread.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();
    private final ConversationProvider mProvider = new ConversationProvider();
    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /**
     * Starts with no conversations and no watchers, as the app does when it starts.
     */
    public void init() {
        mProvider.getDataSource().clear();
        mUnreadWatchers.clear();
    }

    /**
     * Hands the conversations to the callback, the latest first.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        callBack.onSuccess(mProvider);
    }

    /**
     * Keeps the message as the last of its conversation, which moves to the top, then tells the watchers
     * the unread count.
     */
    public void onSent(TIMConversation conversation, TIMMessage message) {
        List<ConversationInfo> list = mProvider.getDataSource();
        ConversationInfo info = null;
        for (ConversationInfo each : list) {
            if (each.getId().equals(conversation.getPeer()) && each.isGroup() == (conversation.getType() == TIMConversationType.Group)) {
                info = each;
            }
        }
        if (info == null) {
            info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setGroup(conversation.getType() == TIMConversationType.Group);
            // no profile server: a conversation is titled with its peer's id
            info.setTitle(conversation.getPeer());
        }
        info.setLastMessage(message);
        list.remove(info);
        list.add(0, info);
        int unread = 0;
        for (ConversationInfo each : list) {
            unread += each.getUnRead();
        }
        for (MessageUnreadWatcher watcher : mUnreadWatchers) {
            watcher.updateUnread(unread);
        }
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        mUnreadWatchers.add(watcher);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        mUnreadWatchers.remove(watcher);
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
