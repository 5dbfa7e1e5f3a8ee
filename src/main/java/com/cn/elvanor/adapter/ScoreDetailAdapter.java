/*
 * Supplies rows from the score_detail_item layout to a ListView, one per MobileRespone in the
 * given list. getView inflates a row when no recycled one is passed in and caches its three text
 * views in a ViewHolder kept as the row's tag. A recycled row gets its holder back from that tag.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.MobileRespone;

import java.util.List;

public class ScoreDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference and must be non-null, since getCount and getItem call it directly; getItem
     * throws for an index outside it.
     */
    private List<MobileRespone> listData;
    private Handler mHandler;

    public ScoreDetailAdapter(Context mContext, List<MobileRespone> list, Handler mHandler) {
        this.mContext = mContext;
        this.listData = list;
        this.mHandler = mHandler;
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.score_detail_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.score_detail_type = (TextView) convertView.findViewById(R.id.score_detail_type);
            mViewHolder.score_detail_time = (TextView) convertView.findViewById(R.id.score_detail_time);
            mViewHolder.score_detail_num = (TextView) convertView.findViewById(R.id.score_detail_num);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Holds the type, time and number text views of one row so they are found once per inflated
     * view.
     */
    private class ViewHolder {
        private TextView score_detail_type;
        private TextView score_detail_time;
        private TextView score_detail_num;
    }
}
