/*
 * Shows first-level comments in a RecyclerView through data binding, each row with a nested list
 * of at most three second-level replies. onBindViewHolder fills the avatar, name, time, like count
 * and text, then wires the like, reply and report buttons. A like calls the remote API and updates
 * the entry in place. Reply taps go to OnFirstReplyListener, or to OnSecondReplyListener for
 * nested replies. The comment list is the shared state: like results are written into it and every
 * row is then rebound.
 */
package com.cn.elvanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.elvanor.R;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.ReportActivity;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ContentZanResponse;
import com.cn.elvanor.api.bean.response.StrategyDetailResponse;
import com.cn.elvanor.databinding.ItemCommentNormalBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.InputTextMsgDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConmmAdapter extends RecyclerView.Adapter<DataBindViewHolder> {
    /**
     * Both constructors overwrite this empty default with the caller's list, kept by reference, so
     * a like also changes the entry in the caller's list.
     */
    private List<StrategyDetailResponse.DataBean.CommentListBean> lists = new ArrayList<>();
    private Context context;
    private Activity activity;
    private InputTextMsgDialog inputTextMsgDialog;
    private SetReply setReply;
    /**
     * Reassigned on every bind, so after scrolling it points at the nested adapter of the row
     * bound last, not one per row.
     */
    private StrategySecondCommentAdapter secondCommentAdapter;
    private OnFirstReplyListener onFirstReplyListener;
    private OnSecondReplyListener onSecondReplyListener;


    public ConmmAdapter(Context context, Activity activity, List<StrategyDetailResponse.DataBean.CommentListBean> lists, OnFirstReplyListener onFirstReplyListener, OnSecondReplyListener onSecondReplyListener) {
        this.context = context;
        this.activity = activity;
        this.lists = lists;
        this.onFirstReplyListener = onFirstReplyListener;
        this.onSecondReplyListener = onSecondReplyListener;

    }

    /**
     * Leaves both reply listeners null, so reply taps do nothing until the setters are called.
     */
    public ConmmAdapter(Context context, Activity activity, List<StrategyDetailResponse.DataBean.CommentListBean> lists, SetReply setReply) {
        this.context = context;
        this.activity = activity;
        this.lists = lists;
        this.setReply = setReply;

    }

    @NonNull
    @Override
    public DataBindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemCommentNormalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_comment_normal, parent, false);
        return new DataBindViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final DataBindViewHolder holder, final int position) {
        // The holder stores the binding as a general type, so it is cast here; holders made in
        // onCreateViewHolder carry an ItemCommentNormalBinding.
        final ItemCommentNormalBinding binding = (ItemCommentNormalBinding) holder.binding;
        binding.ivHeadPortrait.setImageURI(lists.get(position).getAvatars());
        binding.tvUserName.setText(lists.get(position).getAuthor());
        binding.tvTime.setText(lists.get(position).getTime());
        binding.tvZanCount.setText(lists.get(position).getSupport());
        binding.tvComment.setText(lists.get(position).getContent());
        // Both branches set the left icon because the view may be recycled from a row in the other
        // state; 1 means liked.
        if (lists.get(position).getIs_support() == 1) {
            binding.tvZanCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.dianzan_comm), null, null, null);
            //点赞了
        } else {
            //未点赞
            binding.tvZanCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.dianzan_df), null, null, null);
        }
        binding.tvZanCount.setCompoundDrawablePadding(10);

//作者回复
        if (!lists.get(position).getIs_replied().equals("1")) {
            //描述的是否有回复
            binding.llAuthorWrite.setVisibility(View.GONE);
        } else if (lists.get(position).getValue().size() > 0) {
            // The author-reply block is visible only when getIs_replied is "1" and the reply list
            // is non-empty; "1" with an empty list, or "0" with three replies, both hide it.
            binding.llAuthorWrite.setVisibility(View.VISIBLE);
        } else {
            binding.llAuthorWrite.setVisibility(View.GONE);
        }
        binding.replyTv.setVisibility(View.VISIBLE);

        //点赞
        binding.tvZanCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored token is the only login check; without one, the tap opens LoginActivity
                // and sends no request.
                if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
                    // Disables the count while the request runs so repeated taps can't send
                    // overlapping toggles; it is enabled again only in the status 1 branch.
                    binding.tvZanCount.setClickable(false);
                    // Sends the comment id and its current is_support value as a string, with
                    // session id and token read from shared preferences; the response's is_support
                    // is the new state and is written back into the entry.
                    ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().clzan(
                            HeaderUtil.getHeaders(),
                            SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                            SharedPreferenceUtil.INSTANCE.read("token", ""),
                            lists.get(position).getId(),
                            lists.get(position).getIs_support() + ""
                    ), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            ContentZanResponse response = (ContentZanResponse) baseResponse;
                            if (response.getStatus() == 1) {
                                binding.tvZanCount.setClickable(true);
                                lists.get(position).setIs_support(response.getData().getIs_support());
                                // The count moves by one toward the new state, and only when
                                // Constants.isNumber accepts the stored text: "12" becomes "11"
                                // when the new state is 0 and "13" otherwise, while a non-numeric
                                // count stays as it is.
                                if (response.getData().getIs_support() == 0) {
                                    //取消点赞
                                    if (Constants.isNumber(lists.get(position).getSupport())) {
                                        lists.get(position).setSupport((Integer.parseInt(lists.get(position).getSupport()) - 1) + "");
                                    }
                                } else {
                                    //点赞
                                    if (Constants.isNumber(lists.get(position).getSupport())) {
                                        lists.get(position).setSupport((Integer.parseInt(lists.get(position).getSupport()) + 1) + "");
                                    }
                                }
                                // Rebinds every row, not just this one, which redraws the icon and
                                // count from the updated entry and rebuilds each row's nested
                                // reply adapter.
                                notifyDataSetChanged();
                            }
                            return null;
                        }
                    });

                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }


            }
        });
        //回复
        binding.replyTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onFirstReplyListener != null) {
                    // Passes the comment id as both the first and the third argument, its getAid
                    // as the second, and "0" as the last.
                    onFirstReplyListener.onFirstReply(lists.get(position).getId(),
                            lists.get(position).getAid(), lists.get(position).getId(), "0");
                }
            }
        });

//举报
        binding.reportTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the report screen with report type "3" and this comment's id as
                // evaluation_id.
                context.startActivity(new Intent(new Intent(context, ReportActivity.class)
                        .putExtra("report_type", "3")
                        .putExtra("evaluation_id", lists.get(position).getId())));

            }
        });
        // A new layout manager and nested adapter are built on every bind, because the holder may
        // have been showing another comment's replies.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recycler.setLayoutManager(layoutManager);
        final List<StrategyDetailResponse.DataBean.CommentListBean.ValueBean> tempValueBeanList = new ArrayList<>();
        List<StrategyDetailResponse.DataBean.CommentListBean.ValueBean> valueBeanList = lists.get(position).getValue();
        // Keeps at most the first three replies: for a list of five, indexes 0 to 2 are copied,
        // and a null list leaves the copy empty.
        if (valueBeanList != null && valueBeanList.size() > 3) {
//最多展示3条数据
            for (int i = 0; i < 3; i++) {
                tempValueBeanList.add(valueBeanList.get(i));
            }

        } else if (valueBeanList != null && valueBeanList.size() <= 3) {
            tempValueBeanList.addAll(valueBeanList);

        }
        secondCommentAdapter = new StrategySecondCommentAdapter(R.layout.item_second_comment, tempValueBeanList);

//二级回复
        secondCommentAdapter.setFirstUserId(lists.get(position).getAuthor_id());
        // The nested adapter gets the full reply list here alongside the trimmed list it displays.
        secondCommentAdapter.setTempData(valueBeanList);
        binding.recycler.setAdapter(secondCommentAdapter);
        secondCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (onSecondReplyListener != null) {
                    onSecondReplyListener.onSecondReply(tempValueBeanList.get(position).getId(),
                            tempValueBeanList.get(position).getAid(),
                            tempValueBeanList.get(position).getFid(),
                            tempValueBeanList.get(position).getAuthor_id()
                    );
                }
            }
        });
        binding.lsyReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnFirstReplyListener(OnFirstReplyListener onFirstReplyListener) {
        this.onFirstReplyListener = onFirstReplyListener;
    }

    public void setOnSecondReplyListener(OnSecondReplyListener onSecondReplyListener) {
        this.onSecondReplyListener = onSecondReplyListener;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public interface SetReply {
        void reply(String aid, String cid, String fid, String tid);
    }

    public interface OnFirstReplyListener {
        void onFirstReply(String aid, String cid, String fid, String tid);
    }

    public interface OnSecondReplyListener {
        void onSecondReply(String aid, String cid, String fid, String tid);
    }

}
