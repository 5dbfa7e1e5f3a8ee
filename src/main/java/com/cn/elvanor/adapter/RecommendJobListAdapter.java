/*
 * Binds recommended job entries into BaseQuickAdapter rows showing the name, wage with unit, stop
 * time, an optional district, an audit badge and a strip of tag views. The tag strip is rebuilt on
 * each bind. It starts with a settlement label chosen from the settlement type code, followed by
 * the 推荐 and 最新 tags when the entry's prop and refresh fields call for them. addView builds and
 * styles each tag.
 */
package com.cn.elvanor.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.RecommendJobListResponse;
import com.cn.elvanor.tools.DisplayUtil;

import java.util.List;

public class RecommendJobListAdapter extends BaseQuickAdapter<RecommendJobListResponse.DataBean.ListBean, BaseViewHolder> {

    public RecommendJobListAdapter(int layoutResId, @Nullable List<RecommendJobListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendJobListResponse.DataBean.ListBean item) {
        ImageView certificationImage = helper.getView(R.id.certification_image);
        LinearLayout tagLinear = helper.getView(R.id.tag_linear);
        TextView addressTv = helper.getView(R.id.address_tv);
        TextView jobTimeTv = helper.getView(R.id.job_time_tv);
        TextView updateTimeTv = helper.getView(R.id.update_time_tv);
        TextView jobMoneyTv = helper.getView(R.id.job_money_tv);
        TextView jobMoneyUnitTv = helper.getView(R.id.job_money_unit_tv);
        TextView jobNameTv = helper.getView(R.id.job_name_tv);

        jobNameTv.setText(item.getJobs_name());
        jobMoneyTv.setText(item.getDatewage());
        jobMoneyUnitTv.setText(item.getUnit());
        jobTimeTv.setText(item.getStoptime());
        // The district is shown only when jtype is exactly "jobs". Other values, null included,
        // hide the address view, so a recycled row does not keep a stale district.
        if (TextUtils.equals("jobs",item.getJtype())) {
            addressTv.setText(item.getDistrict_cn());
            addressTv.setVisibility(View.VISIBLE);
        } else {
            addressTv.setVisibility(View.GONE);
        }

        // Sets the same name as jobNameTv above, this time through the BaseViewHolder helper.
        helper.setText(R.id.job_name_tv, item.getJobs_name());
        // Audit types "1" and "2" each pick their own badge image; anything else, null included,
        // hides the badge. TextUtils.equals handles null without throwing.
        if (TextUtils.equals("1", item.getAudit_type())) {
            certificationImage.setVisibility(View.VISIBLE);
            certificationImage.setImageResource(R.mipmap.qyrz);
        } else if (TextUtils.equals("2", item.getAudit_type())) {
            certificationImage.setVisibility(View.VISIBLE);
            certificationImage.setImageResource(R.mipmap.grrz);
        } else {
            certificationImage.setVisibility(View.GONE);
        }
        // Removes the previous entry's tags from a recycled row before the new ones go in.
        tagLinear.removeAllViews();
        // Only codes 301, 303, 304 and 305 produce a settlement tag, each with its own label in
        // style 1; any other code adds none. For example, code 303 with prop "0" and refresh "1"
        // gives two tags: 日结 then 最新.
        if (TextUtils.equals("301", item.getSettlement_type())) {
            addView(tagLinear, "小时结", 1);
        } else if (TextUtils.equals("303", item.getSettlement_type())) {
            addView(tagLinear, "日结", 1);
        } else if (TextUtils.equals("304", item.getSettlement_type())) {
            addView(tagLinear, "周结", 1);
        } else if (TextUtils.equals("305", item.getSettlement_type())) {
            addView(tagLinear, "完工结", 1);
        }
        if (!TextUtils.isEmpty(item.getProp()) && !TextUtils.equals(item.getProp(), "0")) {
            addView(tagLinear, "推荐", 2);
        }
        if (TextUtils.equals(item.getRefresh(), "1")) {
            addView(tagLinear, "最新", 2);
        }
    }

    /**
     * Same tag builder as in PartTimeListAdapter: 9 sp text, style 1 with shape_tag_bg1 and
     * #FF9A04, and any other style with shape_tag_bg2 and #FF6B57. Each tag gets a 10 dp left
     * margin, since the child count is at least one after the add.
     */
    private void addView(LinearLayout linearLayout, String text, int type) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(9);
        if (1 == type) {
            tv.setBackgroundResource(R.drawable.shape_tag_bg1);
            tv.setTextColor(Color.parseColor("#FF9A04"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_tag_bg2);
            tv.setTextColor(Color.parseColor("#FF6B57"));
        }
        linearLayout.addView(tv);
        if (linearLayout.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(mContext, 10), 0, 0, 0);
            tv.setLayoutParams(layoutParams);
        }
    }
}
