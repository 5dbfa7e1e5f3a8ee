/*
 * Shows one evaluation chosen by the did and jtype intent extras: author avatar, name, time, star
 * score, tag labels, text, like count and, when present, a reply and the related job. initData
 * runs from onResume, so the screen reloads each time it returns to view, for example after coming
 * back from MyCommentsActivity. Tapping the like count calls comLikes with the current is_like
 * value. A successful answer runs initData again, which redraws the like icon and count from the
 * server. Both requests send the token and session_id kept in SharedPreferenceUtil.
 */
package com.cn.elvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ComLikesResponse;
import com.cn.elvanor.api.bean.response.LookCommentResponse;
import com.cn.elvanor.databinding.ActivityLookCommentBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 查看评论
 */
@EnableDragToClose()
public class LookCommentActivity extends BaseActivity<ActivityLookCommentBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity with Snake so that the @EnableDragToClose annotation takes
        // effect.
        Snake.host(LookCommentActivity.this);
        initBinding(R.layout.activity_look_comment);
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("查看评论");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        binding.lookMoreTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, MyCommentsActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Missing did or jtype extras are passed on as null.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().lookComment(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                getIntent().getStringExtra("did"),
                getIntent().getStringExtra("jtype")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                LookCommentResponse response = (LookCommentResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // The error drawable is shown in place of the avatar when loading fails.
                    Glide.with(mContext).load(response.getData().getComment_avatars())
                            .apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang))
                            .into(binding.avatarIv);
                    binding.niakNameTv.setText(response.getData().getComment_nickname());
                    binding.addTimeTv.setText(response.getData().getAddtime());
                    binding.rating.setStar(response.getData().getGeval_scores());

                    // The tag list is rebuilt on each load by addViews.
                    addViews(response.getData().getGeval_category_cn());
                    // The comment text is made visible only when it is non-empty; otherwise its
                    // visibility is left as it was.
                    if (!TextUtils.isEmpty(response.getData().getComment())) {
                        binding.commentContentTv.setVisibility(View.VISIBLE);
                        binding.commentContentTv.setText(response.getData().getComment());
                    }
                    // is_like 1 picks the zan icon, and any other value picks dianzan.
                    if (response.getData().getIs_like() == 1) {
                        binding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
                    } else {
                        binding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
                    }
                    // Concatenating with "" makes a string, so the count is never taken for a
                    // string resource ID as TextView.setText(int) would take it.
                    binding.likesTv.setText(response.getData().getLike_num() + "");
                    if (!TextUtils.isEmpty(response.getData().getResponse_content())) {
                        binding.replyLayout.setVisibility(View.VISIBLE);
                        binding.replyNameTv.setText(response.getData().getReply_nickname());
                        binding.replyContentTv.setText(response.getData().getResponse_content());
                    } else {
                        binding.replyLayout.setVisibility(View.GONE);
                    }
                    // The job card reuses the reply author's avatar and nickname as the company
                    // logo and name.
                    if (!TextUtils.isEmpty(response.getData().getJobs_name())) {
                        binding.jobLayout.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(response.getData().getReply_avatars())
                                .apply(new RequestOptions().circleCrop().error(R.mipmap.icon_deft))
                                .into(binding.companyLogoIv);
                        binding.companyNameTv.setText(response.getData().getReply_nickname());
                        binding.jobNameTv.setText(response.getData().getJobs_name());
                        binding.jobSalaryTv.setText(response.getData().getDatewage());
                        binding.jobSalaryUnitTv.setText(response.getData().getUnit());
                    } else {
                        binding.jobLayout.setVisibility(View.GONE);
                    }
                    // A new listener is set on every load and captures that load's response. The
                    // like request therefore sends the is_like state last fetched, for example "1"
                    // when already liked.
                    binding.likesTv.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            comLikes(response.getData().getId(), response.getData().getIs_like() + "", response.getData().getEvatype());
                        }
                    });
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Sends the evaluation id, its current like state as a string and its evatype, then reloads
     * the whole screen on success.
     */
    private void comLikes(String id, String is_like, String evatype) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().comLikes(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                id, is_like, evatype), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ComLikesResponse response = (ComLikesResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    // Reloading updates the icon and count from the server rather than toggling
                    // them locally.
                    initData();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private void addViews(List<String> types) {
        // A null or empty list returns before clearing, so tags from an earlier load stay on
        // screen.
        if (types == null || types.size() == 0) return;
        // Clearing first keeps repeated onResume loads from duplicating tags.
        binding.allTags.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            // Inflating with attachToRoot false returns the label view itself, which is then added
            // explicitly below.
            TextView linearLayout = (TextView) LayoutInflater.from(mContext).
                    inflate(R.layout.item_label, binding.allTags, false);
            linearLayout.setText(types.get(i));
            binding.allTags.addView(linearLayout);
        }
    }
}
