/*
 * Shows a paged list of comments with their nested replies in a vlayout section, and lets the user
 * like a comment, reply to it or to a nested reply, open the report screen, or open a bottom reply
 * dialog. The arguments stored by newInstance drive the requests: param1 and param2 go with each
 * page request, param1 also goes to WriteCommentActivity as id, and param3 set to "1" enables the
 * bottom dialog. pullData fills moreList, the one list every bind callback reads, and then pushes
 * its size to acAdapter. onResume reloads page 1 each time. API calls go through ApiUtill, and
 * their callbacks update moreList or show the server message.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.ReportActivity;
import com.cn.elvanor.activity.WriteCommentActivity;
import com.cn.elvanor.adapter.SecondCommentAdapter;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ContentZanResponse;
import com.cn.elvanor.api.bean.response.MoreDataReplyResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ItemCommentNormalBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.InputTextMsgDialog;
import com.cn.elvanor.tools.MyBottomReplyDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 评论
 */
public class AllCommentFragment extends BaseVlayoutFragment {
    /**
     * Bundle keys under which newInstance stores the three arguments that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;

    private VLayoutAdapter acAdapter;
    private SecondCommentAdapter secondCommentAdapter;
    /**
     * Backing list for acAdapter; after every change its size must be passed to setMCount, because
     * the adapter keeps the count it was given rather than reading the list.
     */
    private List<MoreDataReplyResponse.DataBean.ListBean> moreList = new ArrayList<>();
    /**
     * Created on the first reply and reused for every later reply, so only one input dialog
     * exists.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    public AllCommentFragment() {
    }

    public static AllCommentFragment newInstance(String param1, String param2,String param3) {
        AllCommentFragment fragment = new AllCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // One linear section of view type 2 that inflates item_comment_normal for each comment;
        // every bind reads moreList by the row position.
        acAdapter = new VLayoutHelper.Builder().
                setContext(getContext()).
                setCount(moreList.size()).
                setLayoutHelper(new LinearLayoutHelper()).
                setViewType(2).
                setRes(R.layout.item_comment_normal).
                setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).
                setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        ItemCommentNormalBinding bindings = (ItemCommentNormalBinding) holder.getDataBinding();
                        bindings.ivHeadPortrait.setImageURI(moreList.get(position).getAvatars());
                        bindings.tvUserName.setText(moreList.get(position).getAuthor());
                        bindings.tvTime.setText(moreList.get(position).getTime());
                        // The support count is shown as the server's string; the like handler does
                        // arithmetic on it only when Constants.isNumber accepts it.
                        bindings.tvZanCount.setText(moreList.get(position).getSupport());
                        bindings.tvComment.setText(moreList.get(position).getContent());
                        // is_support 1 shows the liked icon; any other value shows the default
                        // icon.
                        if (moreList.get(position).getIs_support()==1) {
                            bindings.tvZanCount.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_comm), null, null, null);
                        }else{
                            bindings.tvZanCount.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_df), null, null, null);
                        }
                        bindings.tvZanCount.setCompoundDrawablePadding(10);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        bindings.recycler.setLayoutManager(linearLayoutManager);
                        final List<MoreDataReplyResponse.DataBean.ListBean.ValueBean> valueBeans = moreList.get(position).getValue();
                        // A new SecondCommentAdapter is built on every bind, and the field keeps
                        // only the most recently bound one.
                        secondCommentAdapter = new SecondCommentAdapter(R.layout.item_second_comment, valueBeans);
                        bindings.recycler.setAdapter(secondCommentAdapter);
                        secondCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Replying to a nested reply passes its aid, fid, author id (sent
                                // as related_id) and its own id as pid.
                                reply(valueBeans.get(position).getAid(),
                                        valueBeans.get(position).getFid(),
                                        valueBeans.get(position).getAuthor_id(),
                                        valueBeans.get(position).getId());
                            }
                        });
                        // The author-reply block is shown only when the comment is marked replied
                        // ("1") and has at least one nested reply.
                        if (moreList.get(position).getIs_replied().equals("1") && moreList.get(position).getValue().size() > 0) {
                            ((ItemCommentNormalBinding) holder.getDataBinding()).llAuthorWrite.setVisibility(View.VISIBLE);
                        } else {
                            ((ItemCommentNormalBinding) holder.getDataBinding()).llAuthorWrite.setVisibility(View.GONE);
                        }

                        bindings.replyTv.setVisibility(View.VISIBLE);
                        bindings.replyTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // Replying to the top-level comment uses its id as both fid and
                                // pid, with related_id "0".
                                reply(moreList.get(position).getAid(), moreList.get(position).getId(), "0", moreList.get(position).getId());
                            }
                        });
                        //举报
                        bindings.reportTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                startActivity(new Intent(getContext(), ReportActivity.class));
                            }
                        });
                        //点赞
                        bindings.tvZanCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isLogin()) {
                                    // Stays unclickable until a response arrives, so
                                    // repeated taps cannot send overlapping toggles.
                                    bindings.tvZanCount.setClickable(false);
                                    // Sends the current is_support value; the is_support in the
                                    // response is taken as the new state.
                                    ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().clzan(HeaderUtil.getHeaders(),
                                            SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                                            SharedPreferenceUtil.INSTANCE.read("token", ""),
                                            moreList.get(position).getId(), moreList.get(position).getIs_support() + ""), new Function1<BaseResponse, Unit>() {
                                        @Override
                                        public Unit invoke(BaseResponse baseResponse) {
                                            ContentZanResponse contentZanResponse = (ContentZanResponse) baseResponse;
                                            if (contentZanResponse.getStatus() == 1) {
                                                bindings.tvZanCount.setClickable(true);
                                                moreList.get(position).setIs_support(contentZanResponse.getData().getIs_support());//Is_support是否被 0未点赞 1 已赞
                                                // Adjusts the count by the new state: with support
                                                // "5", a response of 0 gives "4" and 1 gives "6"; a
                                                // count that is not a number stays as it is.
                                                if (contentZanResponse.getData().getIs_support() == 0) {
                                                    if(Constants.isNumber((moreList.get(position).getSupport()))){
                                                        moreList.get(position).setSupport("" + (Integer.parseInt(moreList.get(position).getSupport()) - 1));//点赞》 取消点赞
                                                    }
                                                } else {
                                                    if(Constants.isNumber((moreList.get(position).getSupport()))){
                                                        moreList.get(position).setSupport("" + (Integer.parseInt(moreList.get(position).getSupport()) + 1));//取消点赞》点赞
                                                    }
                                                }
                                                // Rebinds every row so the icon and count are read
                                                // again from moreList.
                                                acAdapter.notifyDataSetChanged();
                                            } else {
                                                // The failure path also re-enables the view;
                                                // otherwise likes on this row would stay blocked.
                                                bindings.tvZanCount.setClickable(true);
                                                showTips(contentZanResponse.getMsg());
                                            }
                                            return null;
                                        }
                                    });
                                } else {
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                }
                            }
                        });
                        //评论
                        bindings.lsyReply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog opens only when param3 is "1" and the comment is not
                                // yet marked replied.
                                if (mParam3.equals("1"))
                                    if (!moreList.get(position).getIs_replied().equals("1")) {
                                        ImgDialog(moreList.get(position).getContent(), moreList.get(position).getAuthor_id(), moreList.get(position).getId());
                                    }
                            }
                        });
                    }
                }).creatAdapter();
        adapter.addAdapter(acAdapter);
    }


    /**
     * Opens a bottom sheet with one reply item that sends a logged-in user to WriteCommentActivity
     * with type "2", param1 as id, the comment text as title, the author id as rid and the comment
     * id as fid.
     */
    private void ImgDialog(final String title, final String rid, final String fid) {
        new MyBottomReplyDialog(getContext()).build().setFirstItem("回复", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回复作者评论的人
                if (isLogin()) {
                    startActivity(new Intent(getContext(), WriteCommentActivity.class).
                            putExtra("id", mParam1).
                            putExtra("title", title).
                            putExtra("type", "2").
                            putExtra("rid", rid).
                            putExtra("fid", fid));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }).show();
    }


    @Override
    public boolean pullData(final int mode) {
        // Mode 1 restarts at page 1; mode 0 uses the current page. The page advances by one after
        // each successful response, so after a refresh it is 2.
        if (mode == 1) {
            page = 1;
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().moreDataRy(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                mParam1,
                mParam2, page + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                MoreDataReplyResponse moreDataReplyResponse = (MoreDataReplyResponse) baseResponse;
                if (moreDataReplyResponse.getStatus() == 1) {
                    switch (mode) {
                        case 0://加载下一页
                            // An empty page marks the end through loadOver, and the code still
                            // goes on to append the empty list and refresh the adapter.
                            if (moreDataReplyResponse.getData().getList().isEmpty()) {
                                loadOver();
                            }
                            moreList.addAll(moreDataReplyResponse.getData().getList());
                            acAdapter.setMCount(moreList.size());
                            acAdapter.notifyDataSetChanged();
                            // loading is reset here and when a load-more fails.
                            loading = false;
                            break;
                        case 1://刷新最新数据
                            // A refresh replaces the list, so rows from pages loaded earlier are
                            // dropped.
                            if (moreList.size() > 0)
                                moreList.clear();
                            moreList.addAll(moreDataReplyResponse.getData().getList());
                            acAdapter.setMCount(moreList.size());
                            acAdapter.notifyDataSetChanged();
                            // When param2 is "1", the loaded count is posted on RxBus as
                            // STRATEGY_COMMENT_NUM; this is the size of page 1, not a server
                            // total.
                            if (TextUtils.equals("1", mParam2)) {
                                RxBus.getDefault().post(new EventType().setType(EventType.STRATEGY_COMMENT_NUM).setExtra(moreList.size() + ""));
                            }
                            break;
                    }
                    page += 1;
                } else {
                    // Only load-more clears loading on failure; a failed refresh leaves page
                    // unchanged.
                    if (mode == 0) {
                        loading = false;
                    }
                    showTips(moreDataReplyResponse.getMsg());
                }
                return null;
            }
        });
        // Returns true as soon as the request is started; its result arrives later in the
        // callback.
        return true;
    }

    //回复
    private void reply(final String aid, final String fid, final String author_id, final String pid) {
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
        }
        inputTextMsgDialog.show();
        // Clears the text left from the previous reply. The send listener is replaced on every
        // call, so a send uses the ids of the most recent reply target.
        inputTextMsgDialog.clear();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                addComment(aid, msg, fid, author_id, pid);
            }
        });
    }

    /**
     * Posts a reply with the session, token and ids in one form map; the server message is shown
     * on success and on failure alike, and the list is not reloaded.
     */
    private void addComment(String aid, String content, String fid, String related_id, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("aid", aid);
        map.put("content", content);
        map.put("fid", fid);
        map.put("related_id", related_id);
        map.put("pid", pid);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().reply(HeaderUtil.getHeaders(),
                map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse baseBean = (TestBeanResponse) baseResponse;
                if (baseBean.getStatus() == 1) {
                    showTips(baseBean.getMsg());
                } else {
                    showTips(baseBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 and discards pages loaded by scrolling.
        pullData(1);
    }
}
