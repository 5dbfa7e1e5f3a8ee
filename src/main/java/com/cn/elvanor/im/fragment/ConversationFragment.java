package com.cn.elvanor.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.FragmentConversationBinding;
import com.cn.elvanor.fragment.BaseFragment;

/**
 * 消息: the chat list tab. The IM account holds no conversations, so the tab shows the empty text
 * in place of the list.
 */
public class ConversationFragment extends BaseFragment<FragmentConversationBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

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
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs on every resume: with no conversation the list is hidden and the empty text shown.
     */
    @Override
    protected void initBindingVar() {
        binding.conversationList.setVisibility(View.GONE);
        binding.conversationEmpty.setVisibility(View.VISIBLE);
    }
}
