/*
 * Binds recommended online job entries into BaseQuickAdapter rows that show a thumbnail, name,
 * wage, stop time, an audit badge and up to two tags. It reads the same ListBean type as
 * RecommendJobListAdapter but uses the wage and small image fields. It adds no settlement tag, so
 * every tag it creates uses style 2.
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
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendOnlineListAdapter extends BaseQuickAdapter<RecommendJobListResponse.DataBean.ListBean, BaseViewHolder> {

    public RecommendOnlineListAdapter(int layoutResId, @Nullable List<RecommendJobListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendJobListResponse.DataBean.ListBean item) {
        ImageView certificationImage = helper.getView(R.id.certification_image);
        LinearLayout tagLinear = helper.getView(R.id.tag_linear);
        SimpleDraweeView indexNewsImg = helper.getView(R.id.index_news_img);


        // These text views are set through the BaseViewHolder helper by id; only the image, badge
        // and tag strip are fetched as views.
        helper.setText(R.id.index_news_name, item.getJobs_name());
        helper.setText(R.id.index_news_price, item.getWage());
        helper.setText(R.id.index_news_time, item.getStoptime());
        // SimpleDraweeView is a Fresco view, and the string is loaded as an image URI.
        indexNewsImg.setImageURI(item.getSmall_img());
        // "1" and "2" pick different badge images; any other value, null included, hides the
        // badge, so a recycled row does not show the previous entry's badge.
        if (TextUtils.equals("1", item.getAudit_type())) {
            certificationImage.setVisibility(View.VISIBLE);
            certificationImage.setImageResource(R.mipmap.qyrz);
        } else if (TextUtils.equals("2", item.getAudit_type())) {
            certificationImage.setVisibility(View.VISIBLE);
            certificationImage.setImageResource(R.mipmap.grrz);
        } else {
            certificationImage.setVisibility(View.GONE);
        }
        // Emptied first so recycled rows lose their old tags. A prop that is non-empty and not "0"
        // adds 推荐, and refresh "1" adds 最新; an entry with neither ends with an empty strip.
        tagLinear.removeAllViews();
        if (!TextUtils.isEmpty(item.getProp()) && !TextUtils.equals(item.getProp(), "0")) {
            addView(tagLinear, "推荐", 2);
        }
        if (TextUtils.equals(item.getRefresh(), "1")) {
            addView(tagLinear, "最新", 2);
        }
    }

    /**
     * Styles the tag by type as in the other list adapters. It uses 9 sp text, and shape_tag_bg2
     * with #FF6B57 for the type 2 passed here. Each added tag gets a 10 dp left margin from
     * DisplayUtil.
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
