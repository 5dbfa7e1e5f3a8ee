/*
 * Binds offline part-time job entries into BaseQuickAdapter rows, where each entry is either a job
 * listing or an advertisement, chosen by its adtype. For adtype "1", convert fills the job fields,
 * an audit badge and a strip of small tag views built by addView. For adtype "2", it hides the job
 * block and loads the entry's content into an image view with Glide. Every row except the first
 * shows its separator line.
 */
package com.cn.elvanor.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.OfflinePartTimeListResponse;
import com.cn.elvanor.tools.DisplayUtil;

import java.util.List;

public class PartTimeListAdapter extends BaseQuickAdapter<OfflinePartTimeListResponse.DataBean.JobsListBean, BaseViewHolder> {
    /**
     * Holds the audit type of the last job entry bound. It is only read inside the same convert
     * call that sets it.
     */
    String auditType = "";

    public PartTimeListAdapter(int layoutResId, @Nullable List<OfflinePartTimeListResponse.DataBean.JobsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflinePartTimeListResponse.DataBean.JobsListBean item) {
        TextView jobNameTv = helper.getView(R.id.job_name_tv);
        TextView lineTv = helper.getView(R.id.line_tv);
        TextView jobMoneyTv = helper.getView(R.id.job_money_tv);
        TextView jobMoneyUnitTv = helper.getView(R.id.job_money_unit_tv);
        TextView addressTv = helper.getView(R.id.address_tv);
        TextView jobTimeTv = helper.getView(R.id.job_time_tv);
        TextView updateTimeTv = helper.getView(R.id.update_time_tv);
        ImageView certificationImage = helper.getView(R.id.certification_image);
        ImageView advertisingIv = helper.getView(R.id.advertising_iv);
        LinearLayout tagLinear = helper.getView(R.id.tag_linear);
        LinearLayout linearLayout = helper.getView(R.id.linear_layout);

        // INVISIBLE rather than GONE hides the first row's line while keeping its space, so the
        // first row keeps the same layout as the others.
        if (helper.getAdapterPosition() == 0) {
            lineTv.setVisibility(View.INVISIBLE);
        } else {
            lineTv.setVisibility(View.VISIBLE);
        }
        // Each branch sets both the job block and the ad image because recycled rows keep the
        // visibility of their previous entry. An adtype other than "1" or "2" changes neither.
        if (TextUtils.equals("1", item.getAdtype())) {
            linearLayout.setVisibility(View.VISIBLE);
            advertisingIv.setVisibility(View.GONE);
            jobNameTv.setText(item.getJobs_name());
            auditType = item.getAudit_type();
            if (TextUtils.equals("1", auditType)) {
                certificationImage.setVisibility(View.VISIBLE);
                certificationImage.setImageResource(R.mipmap.qyrz);
            } else if (TextUtils.equals("2", auditType)) {
                certificationImage.setVisibility(View.VISIBLE);
                certificationImage.setImageResource(R.mipmap.grrz);
            } else {
                certificationImage.setVisibility(View.GONE);
            }
            // Cleared before adding because a recycled row still holds the tags of the entry it
            // showed before. For an entry with prop "3" and refresh "1", the row ends with three
            // tags: settlement type, 推荐 and 最新. A prop that is empty or "0" drops 推荐.
            tagLinear.removeAllViews();
            addressTv.setText(item.getDistrict_cn());
            jobTimeTv.setText(item.getSedate());
            jobMoneyTv.setText(item.getDatewage());
            jobMoneyUnitTv.setText(item.getUnit());
            addView(tagLinear, item.getSettlement_type_cn(), 1);
            if (!TextUtils.isEmpty(item.getProp()) && !TextUtils.equals(item.getProp(), "0")) {
                addView(tagLinear, "推荐", 2);
            }
            if (TextUtils.equals(item.getRefresh(), "1")) {
                addView(tagLinear, "最新", 2);
            }
            updateTimeTv.setText(item.getRefreshtime());
        } else if (TextUtils.equals("2", item.getAdtype())) {
            linearLayout.setVisibility(View.GONE);
            advertisingIv.setVisibility(View.VISIBLE);
            // mContext is the adapter's context supplied by BaseQuickAdapter. The image source
            // comes from the entry's content field.
            Glide.with(mContext)
                    .load(item.getContent())
                    .into(advertisingIv);
        }
    }

    /**
     * Builds one tag as a plain TextView at 9 sp. Type 1 gets the shape_tag_bg1 background and
     * text colour #FF9A04; any other type gets shape_tag_bg2 and #FF6B57.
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
            // The cast holds because LinearLayout.addView gives a child without params the default
            // LinearLayout.LayoutParams. The child count is at least one after the add, so every
            // tag, the first included, gets a 10 dp left margin converted to pixels by
            // DisplayUtil.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(mContext, 10), 0, 0, 0);
            tv.setLayoutParams(layoutParams);
        }
    }
}
