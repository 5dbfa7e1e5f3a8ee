/*
 * Feeds a ListView of cities grouped by sort letter, showing a letter header above the first city
 * of each group and reporting a tapped city name through the setonclick callback. Grouping rests
 * on the SectionIndexer pair. getSectionForPosition turns a row into its letter's char code, and
 * getPositionForSection finds the first row with that code. getView shows the header only where
 * the two agree. The list must already be ordered by sort letter for each group to sit together
 * under one header.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.CitySortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<CitySortModel> list = null;
    private Context mContext;
    private SortAdapter.setonclick setonclick;

    public SortAdapter(Context mContext, List<CitySortModel> list, SortAdapter.setonclick setonclick) {
        this.mContext = mContext;
        this.list = list;
        this.setonclick = setonclick;
    }

    /**
     * Swaps in the given list reference and redraws; the adapter keeps whatever list it is handed.
     */
    public void updateListView(List<CitySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final CitySortModel mContent = list.get(position);
        // A row is inflated only when the ListView offers no recycled view. The holder is stored
        // in the view's tag so later calls skip the findViewById lookups.
        if (view == null) {
            //获取ViewHolder对象
            viewHolder = new ViewHolder();
            //导入布局并赋值给convertview
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_city, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
            view.setTag(viewHolder);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
        } else {
            //复用已保存的ViewHolder
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position索引该城市名称所对应的char值
        int section = getSectionForPosition(position);
        //如果当前位置是该分类首字母第一次出现的位置
        if (position == getPositionForSection(section)) {
            //显示首字母控件，并设置它的值为name的首字母
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            // For sort letters A, A, B: row 1 has section 65, whose first row is 0, so its header
            // is hidden. Row 2 maps to 66, first found at row 2, so B shows.
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            //否则隐藏首字母控件
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        //设置name的值
        viewHolder.tvTitle.setText(this.list.get(position).getName());
        // Only a tap on the city name, not the whole row, reports that row's name.
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setonclick.cityChose(list.get(position).getName());
            }
        });
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }


    /**
     * 根据ListView的当前位置获取分类的首字母char ASCII值
     */
    @Override
    public int getSectionForPosition(int position) {
        // The first sort character is returned as its int code, e.g. 66 for B, and that code is
        // the section value getPositionForSection searches for.
        return list.get(position).getSortLetters().charAt(0);
    }


    /**
     * 根据分类的首字母的Char ASCII值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Stays -1 when no row matches, or when reading a row throws before a match, since the
        // catch ends the scan. The scan runs from the top, so the first matching row wins.
        int returnPosition = -1;
        try {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();
                char strUpper = sortStr.toUpperCase().charAt(0);
                if (strUpper == section) {
                    returnPosition = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnPosition;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public interface setonclick {
        void cityChose(String cityname);
    }

}
