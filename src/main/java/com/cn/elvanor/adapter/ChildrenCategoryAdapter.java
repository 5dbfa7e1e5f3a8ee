/*
 * Shows one text row per entry of a sub-category list, using each entry's getVal text. The list
 * arrives through setDatas after construction, and until then the adapter reports zero rows.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.AuthResponse;

import java.util.List;

public class ChildrenCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<AuthResponse.DataBeanX.CityListBean.ValueBean> datas;

    public ChildrenCategoryAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Only replaces the reference; the list view redraws with the new entries once
     * notifyDataSetChanged is called, which this method does not do.
     */
    public void setDatas(List<AuthResponse.DataBeanX.CityListBean.ValueBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads entries straight from datas instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private TextView tvChildrenCategoryName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder saved in the tag lets a recycled row skip the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_children_category_item, null);
            holder.tvChildrenCategoryName = convertView.findViewById(R.id.tv_children_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvChildrenCategoryName.setText(datas.get(position).getVal());

        return convertView;
    }
}
