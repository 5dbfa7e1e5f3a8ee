/*
 * Binds second-level replies into BaseQuickAdapter rows showing the author, the reply text and,
 * when present, the name of the person replied to.
 */
package com.cn.elvanor.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.MoreDataReplyResponse;

import java.util.List;

public class SecondCommentAdapter extends BaseQuickAdapter<MoreDataReplyResponse.DataBean.ListBean.ValueBean, BaseViewHolder> {


    public SecondCommentAdapter(int layoutResId, @Nullable List<MoreDataReplyResponse.DataBean.ListBean.ValueBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreDataReplyResponse.DataBean.ListBean.ValueBean item) {
        TextView respondentTv1 = helper.getView(R.id.respondent_tv1);
        TextView respondentTv2 = helper.getView(R.id.respondent_tv2);
        TextView replyContentTv = helper.getView(R.id.reply_content_tv);
        //二级评论
        respondentTv1.setText(item.getAuthor());
        replyContentTv.setText(item.getContent());
        // An empty or null related name hides respondent_tv2, so a recycled row does not keep the
        // previous reply's name; otherwise the view shows that name.
        if (!TextUtils.isEmpty(item.getRelated_name())) {
            respondentTv2.setText(item.getRelated_name());
            respondentTv2.setVisibility(View.VISIBLE);
        } else {
            respondentTv2.setVisibility(View.GONE);
        }
    }
}
