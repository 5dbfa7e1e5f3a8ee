/*
 * Turns one job record into a card view. Each getView call inflates a fresh binding, fills the
 * logo and the text fields from the record, and tags the root view with a ViewHolder. Code that
 * holds only the view can read the job id back from that tag and reach the four direction marks.
 * All four marks start fully transparent.
 */
package com.cn.elvanor.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.MapJobsResponse;
import com.cn.elvanor.databinding.ItemImagecardBinding;

/**
 * A job card (item_imagecard). Its view carries a ViewHolder tag with the job id and the four
 * direction marks that CardListView fades in while the card is dragged.
 */
public class ImageCardItem extends BaseCardItem {
    private MapJobsResponse.DataBean data;

    public ImageCardItem(Context context, MapJobsResponse.DataBean data) {
        super(context);
        this.data = data;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // convertView is never reused: every call inflates a new layout, and parent is used only
        // for layout params (attachToRoot is false).
        ItemImagecardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_imagecard, parent, false);
        binding.image.setImageURI(data.getCompany_logo());//logo
        binding.itemName.setText(data.getJobs_name());//职位名称
        binding.title.setText(data.getCategory_cn());//职位类型
        binding.imItem.setText(data.getCompanyname());//公司名称
        //公司认证图标
        if ("1".equals(data.getCompany_audit())) {
            // The badge is drawn at the right end of the company name with 20 px padding. Other
            // audit values leave no badge, because the binding is always newly inflated.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.auth);
            binding.imItem.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            binding.imItem.setCompoundDrawablePadding(20);
        }
        binding.timeItem.setText(data.getSedate());//截止日期
        binding.itemAddress.setText(data.getMap_cn());//地点
        // The wage value is joined as it is with the per-day suffix, with no formatting or
        // rounding.
        binding.itemMoney.setText(data.getDatewage() + "元/天");//薪资

        // The holder is the only link between the returned view and its job record; it is read
        // back through getTag() and cast to ImageCardItem.ViewHolder.
        ViewHolder holder = new ViewHolder();
        holder.id = data.getId();
        holder.left = binding.left;
        holder.right = binding.right;
        holder.up = binding.up;
        holder.down = binding.down;
        // Alpha 0 keeps the marks laid out but invisible until other code raises their alpha.
        holder.left.setAlpha(0f);
        holder.right.setAlpha(0f);
        holder.up.setAlpha(0f);
        holder.down.setAlpha(0f);
        binding.getRoot().setTag(holder);
        return binding.getRoot();
    }

    /**
     * A field holder with no behaviour: id comes from the record, and the four views come from the
     * same binding as the card.
     */
    public static class ViewHolder {
        public String id;
        public View left;
        public View right;
        public View up;
        public View down;
    }
}
