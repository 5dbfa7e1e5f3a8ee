/*
 * Binds reply comments under a strategy comment through BaseQuickAdapter, showing author, content
 * and, when the reply targets someone, the related name. It swaps between the list given at
 * construction and a fuller list set through setTempData. The isExpand flag tracks which list is
 * showing, and a toggle on the last row flips it.
 */
package com.cn.elvanor.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.StrategyDetailResponse;
import com.cn.elvanor.tools.OnMultiClickListener;

import java.util.List;

public class StrategySecondCommentAdapter extends BaseQuickAdapter<StrategyDetailResponse.DataBean.CommentListBean.ValueBean, BaseViewHolder> {
    /**
     * The fuller reply list. The toggle appears only when this is set and holds more than three
     * replies.
     */
    private List<StrategyDetailResponse.DataBean.CommentListBean.ValueBean> tempData = null;
    /**
     * The constructor's list, shown again when collapsing.
     */
    private List<StrategyDetailResponse.DataBean.CommentListBean.ValueBean> data = null;
    /**
     * Starts false, so the first tap switches to tempData; this treats the constructor's list as
     * the short one.
     */
    private boolean isExpand = false;
    private String firstUserId;

    public StrategySecondCommentAdapter(int layoutResId, @Nullable List<StrategyDetailResponse.DataBean.CommentListBean.ValueBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    public List<StrategyDetailResponse.DataBean.CommentListBean.ValueBean> getTempData() {
        return tempData;
    }

    public void setTempData(List<StrategyDetailResponse.DataBean.CommentListBean.ValueBean> tempData) {
        this.tempData = tempData;
    }

    public String getFirstUserId() {
        return firstUserId;
    }

    public void setFirstUserId(String firstUserId) {
        this.firstUserId = firstUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StrategyDetailResponse.DataBean.CommentListBean.ValueBean bean) {

        TextView user_recomment_name = helper.getView(R.id.respondent_tv1);
        TextView user_notice_name = helper.getView(R.id.respondent_tv2);
        TextView comment_content = helper.getView(R.id.reply_content_tv);
        TextView expand_collapse_tv = helper.getView(R.id.expand_collapse_tv);
        user_recomment_name.setText(bean.getAuthor());
        comment_content.setText(bean.getContent());
        // A related_id equal to the string 0 means the reply names no one, so the related name is
        // hidden.
        if (!TextUtils.equals("0", bean.getRelated_id())) {
            user_notice_name.setText(bean.getRelated_name());
            user_notice_name.setVisibility(View.VISIBLE);
        } else {
            user_notice_name.setVisibility(View.GONE);
        }

        // Only the last row carries the toggle, and only when tempData holds over three replies.
        if (tempData != null && tempData.size() > 3 && getItemCount() == (helper.getAdapterPosition() + 1)) {
            expand_collapse_tv.setVisibility(View.VISIBLE);
        } else {
            expand_collapse_tv.setVisibility(View.GONE);
        }

        // The label follows the row count shown now. With 5 replies in tempData and 3 in data, 3
        // rows give the 展开 label and up_c icon, and 5 rows give the 收起 label and up_b icon.
        if (getItemCount() > 3) {
            expand_collapse_tv.setText("收起");
            expand_collapse_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_b, 0);
        } else {
            expand_collapse_tv.setText("展开");
            expand_collapse_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_c, 0);
        }
        expand_collapse_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // setNewData replaces the adapter's rows with the chosen list.
                // notifyDataSetChanged then redraws every row, so the toggle moves to the new last
                // row.
                if (isExpand) {
                    isExpand = false;
                    setNewData(data);
                } else {
                    isExpand = true;
                    setNewData(tempData);
                }
                notifyDataSetChanged();
            }
        });
    }
}
