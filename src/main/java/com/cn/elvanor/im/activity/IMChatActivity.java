package com.cn.elvanor.im.activity;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.config.AppManager;
import com.cn.elvanor.databinding.ActivityEmChatBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 聊天: the one-to-one chat named by the Serializable extra "chatInfo". The title shows the chat
 * name; the IM account holds no messages, so the page shows none.
 */
public class IMChatActivity extends SupportActivity {

    private ActivityEmChatBinding binding;
    private ChatInfo chatInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_em_chat);

        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // A chat without a name is titled with its account id.
        if (chatInfo != null) {
            if (!TextUtils.isEmpty(chatInfo.getChatName())) {
                binding.titleBar.title.setText(chatInfo.getChatName());
            } else {
                binding.titleBar.title.setText(chatInfo.getId());
            }
        }
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
