/*
 * Feeds a list of job entries into card views, one card per entry, for any AdapterView that asks
 * through the BaseAdapter methods. Each getView call reuses a recycled view when one is offered,
 * finding its child views only once through a ViewHolder kept in the view's tag. It then fills the
 * logo, job name, category, company, end date, place and daily wage from the entry at that
 * position.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.MapJobsResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CardsAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so the count and the rows follow whatever this list holds
     * when the framework asks.
     */
    private List<MapJobsResponse.DataBean> listData;
    private Context mContext;

    public CardsAdapter(Context mContext, List<MapJobsResponse.DataBean> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is inflated and its children looked up only when no recycled view is passed in;
        // the holder stored with setTag lets later calls skip the findViewById lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.drag_card_item, parent, false);
            viewHolder = new ViewHolder();
            //获取控件实例
            viewHolder.image = (SimpleDraweeView) convertView.findViewById(R.id.image);
            viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.im_item = (TextView) convertView.findViewById(R.id.im_item);
            viewHolder.time_item = (TextView) convertView.findViewById(R.id.time_item);
            viewHolder.item_address = (TextView) convertView.findViewById(R.id.item_address);
            viewHolder.item_money = (TextView) convertView.findViewById(R.id.item_money);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //绑定数据
        viewHolder.image.setImageURI(listData.get(position).getCompany_logo());//logo
        viewHolder.item_name.setText(listData.get(position).getJobs_name());//职位名称
        viewHolder.title.setText(listData.get(position).getCategory_cn());//职位类型
        viewHolder.im_item.setText(listData.get(position).getCompanyname());//公司名称
        //公司认证图标
        if (listData.get(position).getCompany_audit().equals("1")) {
            // "1" shows the badge on the right with 20 px of padding, and the else branch clears
            // it, because a recycled view may still carry the badge from an earlier entry.
            Drawable drawable= mContext.getResources().getDrawable(R.mipmap.auth);
            viewHolder.im_item.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            viewHolder.im_item.setCompoundDrawablePadding(20);
        }else {
            viewHolder.im_item.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        viewHolder.time_item.setText(listData.get(position).getSedate());//截止日期
        viewHolder.item_address.setText(listData.get(position).getMap_cn());//地点
        // The wage text gets a per-day currency suffix, so a wage of "150" shows as "150元/天".
        viewHolder.item_money.setText(listData.get(position).getDatewage()+"元/天");//薪资
        return convertView;

    }

    private class ViewHolder{
        SimpleDraweeView image;
        TextView item_name,title,im_item,time_item,item_address,item_money;
    }


}
