/*
 * Opens a one-to-one or group chat and sends text messages in it. onCreate reads the ChatInfo
 * extra, titles the page and fetches the TIMConversation for the chat's type and id. The send
 * button passes the trimmed input to sendText, which wraps the text in a TIMTextElem inside a
 * TIMMessage and sends it. On success the input is cleared and showMessage appends the text as a
 * row in chatMessages; on failure a toast is shown. Without a ChatInfo the conversation stays
 * null, and non-empty sends do nothing.
 */
package com.cn.elvanor.im.activity;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.config.AppManager;
import com.cn.elvanor.databinding.ActivityEmChatBinding;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 聊天: the chat named by the Serializable extra "chatInfo". The title shows the chat name; the page
 * starts empty, loading no earlier messages. A text typed and sent goes to the IM conversation and, once
 * sent, shows on the page.
 */
public class IMChatActivity extends SupportActivity {

    private ActivityEmChatBinding binding;
    private ChatInfo chatInfo;
    private TIMConversation conversation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before any use of binding; the title bar and input views come from this
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_em_chat);

        // Null when the extra is missing; the title then stays unset and no conversation is
        // fetched.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // A chat without a name is titled with its account id.
        if (chatInfo != null) {
            if (!TextUtils.isEmpty(chatInfo.getChatName())) {
                binding.titleBar.title.setText(chatInfo.getChatName());
            } else {
                binding.titleBar.title.setText(chatInfo.getId());
            }
            // The same type and id that ConversationFragment puts in the ChatInfo pick the
            // conversation here.
            conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        }
        binding.chatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                sendText(binding.chatInput.getText().toString().trim());
            }
        });
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入消息内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a ChatInfo there is no conversation, so the text is dropped with no message.
        if (conversation == null) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // The input keeps its text, so the user can press send again.
                Toast.makeText(IMChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // Cleared only after the send succeeds, never while it is pending.
                binding.chatInput.setText("");
                showMessage(sent);
            }
        });
    }

    /**
     * Adds a sent message to the page: the text of its text elements.
     */
    private void showMessage(TIMMessage message) {
        StringBuilder text = new StringBuilder();
        // Only text elements are shown; a message without any produces an empty row.
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        // The row layout's root must be a TextView or the cast fails; inflating with attach false
        // and then calling addView adds it once.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.chat_message_item, binding.chatMessages, false);
        row.setText(text);
        binding.chatMessages.addView(row);
        // The empty hint hides as soon as the first message is shown and does not come back.
        binding.chatEmpty.setVisibility(View.GONE);
    }
}
