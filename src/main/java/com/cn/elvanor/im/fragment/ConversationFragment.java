/*
 * Lists the IM account's conversations and opens a chat on tap. onCreateView wires the
 * RecyclerView to an inner adapter that reads the shared conversations list, and wires the contact
 * button. initBindingVar loads the conversations through ConversationManagerKit, replaces the
 * list, notifies the adapter and switches between the list and the empty text. A tapped row builds
 * a ChatInfo from its conversation and starts IMChatActivity, which reads it from the "chatInfo"
 * extra.
 */
package com.cn.elvanor.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.activity.ContactListActivity;
import com.cn.elvanor.databinding.FragmentConversationBinding;
import com.cn.elvanor.fragment.BaseFragment;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the IM account's conversations; a tap opens the chat. With none, the empty text shows in
 * place of the list. 联系人 opens the contact list.
 */
public class ConversationFragment extends BaseFragment<FragmentConversationBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Shared by the load callback and the adapter, which reads it by position, so each change must
     * be followed by a notify.
     */
    private List<ConversationInfo> conversations = new ArrayList<>();
    /**
     * Made with the fragment rather than the view, so a recreated view gets the same adapter back.
     */
    private ConversationAdapter adapter = new ConversationAdapter();

    public ConversationFragment() {
    }

    public static ConversationFragment newInstance(String param1, String param2) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_conversation, container);
        mView = binding.getRoot();
        binding.conversationList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.conversationList.setAdapter(adapter);
        binding.conversationContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ContactListActivity.class));
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs on every resume: loads the conversations again.
     */
    @Override
    protected void initBindingVar() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                conversations.clear();
                // Cleared first so a repeat load replaces the list instead of doubling it; the
                // data is cast to ConversationProvider.
                conversations.addAll(((ConversationProvider) data).getDataSource());
                adapter.notifyDataSetChanged();
                // For example, zero conversations hide the list and show the empty text; one or
                // more do the reverse.
                binding.conversationList.setVisibility(conversations.isEmpty() ? View.GONE : View.VISIBLE);
                binding.conversationEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On error the previous list and visibility stay as they were.
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the chat of a conversation: its id and title, one-to-one or group.
     */
    private void startChatActivity(ConversationInfo conversation) {
        ChatInfo chatInfo = new ChatInfo();
        // IMChatActivity passes this type and the id to TIMManager to find the conversation.
        chatInfo.setType(conversation.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversation.getId());
        chatInfo.setChatName(conversation.getTitle());
        Intent intent = new Intent(getContext(), IMChatActivity.class);
        // The key must match the one IMChatActivity reads, which takes it back as a Serializable.
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false);
            // An empty anonymous subclass is enough because onBindViewHolder finds the title view
            // on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Captured as final so the click opens the conversation bound to this row; a later
            // bind replaces the listener.
            final ConversationInfo conversation = conversations.get(position);
            ((TextView) holder.itemView.findViewById(R.id.conversation_title)).setText(conversation.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChatActivity(conversation);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows the shared list, so the count is right only after a notify that follows each
            // change.
            return conversations.size();
        }
    }
}
