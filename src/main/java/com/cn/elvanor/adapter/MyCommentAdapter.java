/*
 * Renders one evaluation per row: avatar, nickname, date, star rating, tag labels, optional text
 * and like count, plus job and reply sections whose layout depends on evatype. With evatype "2",
 * the report and reply buttons are hidden, the second job block is used, and the reply box shows
 * whenever reply text exists. With any other evatype, the report button and first job block are
 * used, and the reply box shows only when reply_status is 1; otherwise the reply button appears. A
 * change to evatype affects only rows bound after it.
 */
package com.cn.elvanor.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.CommentResponse;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;

import java.util.List;

/**
 * 我的评论适配器
 */
public class MyCommentAdapter extends BaseQuickAdapter<CommentResponse.DataBean.EvaluationBean, BaseViewHolder> {

    /**
     * Defaults to "1", so rows use the non-"2" layout until setEvatype changes it.
     */
    private String evatype = "1";

    public MyCommentAdapter(int layoutResId, @Nullable List<CommentResponse.DataBean.EvaluationBean> data) {
        super(layoutResId, data);
    }

    public String getEvatype() {
        return evatype;
    }

    public void setEvatype(String evatype) {
        this.evatype = evatype;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentResponse.DataBean.EvaluationBean item) {
        //兼职头像
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        //回复头像
        ImageView replyAvatarIv = helper.getView(R.id.reply_avatar_iv);
        //昵称
        TextView nickNameTv = helper.getView(R.id.niak_name_tv);
        //评论日期
        TextView dateTv = helper.getView(R.id.date_tv);
        //星级
        RatingBar ratingBar = helper.getView(R.id.rating);
        //标签
        TagLayout tagLayout = helper.getView(R.id.all_tags);
        //评论内容
        TextView commentContentTv = helper.getView(R.id.comment_content_tv);

        TextView likesTv = helper.getView(R.id.likes_tv);
        TextView reportTv = helper.getView(R.id.report_tv);
        TextView replyTv = helper.getView(R.id.reply_tv);
        TextView replyNameTv = helper.getView(R.id.reply_name_tv);
        TextView replyNameTv1 = helper.getView(R.id.reply_name_tv1);

        //对应职位
        LinearLayout jobAdLayout = helper.getView(R.id.job_ad_layout);
        ConstraintLayout jobAdLayout2 = helper.getView(R.id.job_ad_layout2);
        TextView jobAdNameTv = helper.getView(R.id.job_ad_name_tv);
        TextView jobSalaryTv = helper.getView(R.id.job_salary_tv);
        TextView jobSalaryUnitTv = helper.getView(R.id.job_salary_unit_tv);

        TextView jobAdNameTv1 = helper.getView(R.id.job_ad_name_tv1);
        TextView jobSalaryTv1 = helper.getView(R.id.job_salary_tv1);
        TextView jobSalaryUnitTv1 = helper.getView(R.id.job_salary_unit_tv1);
        //回复内容
        TextView replyContentTv = helper.getView(R.id.reply_content_tv);
        LinearLayout replyLayout = helper.getView(R.id.reply_layout);

        // Registered on every bind so BaseQuickAdapter's item-child click listener receives taps
        // on these four views. The second job block has no click registered.
        helper.addOnClickListener(R.id.likes_tv);
        helper.addOnClickListener(R.id.report_tv);
        helper.addOnClickListener(R.id.reply_tv);
        helper.addOnClickListener(R.id.job_ad_layout);

        //兼职头像
        Glide.with(mContext).load(item.getComment_avatars())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang))
                .into(avatarIv);
        //昵称
        nickNameTv.setText(item.getComment_nickname());
        //时间
        dateTv.setText(item.getAddtime());
        //星级
        ratingBar.setStar(item.getGeval_scores());
        //标签
        addViews(tagLayout, item.getGeval_category_cn());
        //评论内容
        if (!TextUtils.isEmpty(item.getComment())) {
            // Empty or null comment text hides the view, so a recycled row does not keep another
            // item's text.
            commentContentTv.setText(item.getComment());
            commentContentTv.setVisibility(View.VISIBLE);
        } else {
            commentContentTv.setVisibility(View.GONE);
        }
        //点赞
        likesTv.setText("" + item.getLike_num());
        // The like count is turned into text by concatenating it with "". An is_like of 1 shows
        // the filled like icon, and any other value shows the plain one.
        if (item.getIs_like() == 1) {
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
        } else {
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
        }
        if (TextUtils.equals(evatype, "2")) {//我的评论
            //举报
            reportTv.setVisibility(View.GONE);
            //对应职位
            jobAdLayout.setVisibility(View.GONE);
            // This is reset just below by the jobs_name check, so that check decides the block's
            // final visibility.
            jobAdLayout2.setVisibility(View.VISIBLE);
            //回复
            replyTv.setVisibility(View.GONE);
            //我的评论回复区域
            if (!TextUtils.isEmpty(item.getJobs_name())) {
                // The reply name and avatar in this branch are set only when jobs_name is
                // non-empty.
                jobAdLayout2.setVisibility(View.VISIBLE);
                jobAdNameTv1.setText(item.getJobs_name());
                jobSalaryTv1.setText(item.getDatewage() + "");
                jobSalaryUnitTv1.setText(item.getUnit());
                replyNameTv1.setText(item.getReply_nickname());
                //回复头像
                Glide.with(mContext).load(item.getReply_avatars())
                        .apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang))
                        .into(replyAvatarIv);

            } else {
                jobAdLayout2.setVisibility(View.GONE);
            }
            // In this branch the reply box depends only on the response text being non-empty, not
            // on reply_status.
            if (!TextUtils.isEmpty(item.getResponse_content())) {
                replyLayout.setVisibility(View.VISIBLE);
                replyContentTv.setText(item.getResponse_content());
                replyTv.setVisibility(View.GONE);
                replyNameTv.setText(item.getReply_nickname());
            } else {
                replyLayout.setVisibility(View.GONE);
            }

        } else { //评论他人
            reportTv.setVisibility(View.VISIBLE);

            //对应职位
            jobAdLayout.setVisibility(View.VISIBLE);
            // The first job block is reset just below by the jobs_name check, while the second
            // block stays hidden.
            jobAdLayout2.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.getJobs_name())) {
                jobAdLayout.setVisibility(View.VISIBLE);
                jobAdNameTv.setText(item.getJobs_name());
                jobSalaryTv.setText(item.getDatewage() + "");
                jobSalaryUnitTv.setText(item.getUnit());
            } else {
                jobAdLayout.setVisibility(View.GONE);
            }
            //回复
            if (item.getReply_status() == 1) {
                // A reply_status of 1 shows the reply box with the response text and hides the
                // reply button; the text itself is not checked for emptiness.
                replyLayout.setVisibility(View.VISIBLE);
                replyContentTv.setText(item.getResponse_content());
                replyTv.setVisibility(View.GONE);
            } else {
                replyLayout.setVisibility(View.GONE);
                // Inside this branch evatype is never "2", so this test always passes and the
                // reply button shows whenever there is no reply.
                if (!TextUtils.equals("2", evatype)) {
                    replyTv.setVisibility(View.VISIBLE);
                }

            }
        }


    }

    /**
     * Clears old tags first, since the TagLayout may come from a recycled row. It then inflates
     * one item_label TextView per label, in order. Inflating against the parent without attaching
     * gives each label the parent's layout params before addView. An empty list leaves no tags,
     * and a null list would throw at size().
     */
    private void addViews(TagLayout tagLayout, List<String> labels) {
        tagLayout.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView labelTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, tagLayout, false);
            labelTv.setText(labels.get(i));
            tagLayout.addView(labelTv);
        }
    }
}
