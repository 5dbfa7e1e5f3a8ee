/*
 * Feeds a GridView with ScoreFragment.SignTask entries, one cell per entry. getView inflates
 * sign_grid_item only when no recycled view is given and caches the cell's two TextViews in a
 * ViewHolder kept as the view's tag. Each bind then sets the points text, a background picked by
 * is_sign, and a date label picked in order from is_day, date and day.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.fragment.ScoreFragment;

import java.util.List;

/**
 * The 7-day sign-in grid: each day shows its points, yellow once signed, and its date ("今天" for
 * today).
 */
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScoreFragment.SignTask> list;

    public GridViewAdapter(Context mContext, List<ScoreFragment.SignTask> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder as tag, so findViewById runs only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sign_grid_item, parent, false);
            holder = new ViewHolder();
            holder.points = (TextView) convertView.findViewById(R.id.sign_points);
            holder.date = (TextView) convertView.findViewById(R.id.sign_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScoreFragment.SignTask signTask = list.get(position);
        // The points get a plus sign in front, e.g. 10 points shows "+10".
        holder.points.setText("+" + signTask.getPoints());
        // 已签到的天为黄色，未签到为灰色
        if (signTask.getIs_sign() == 1) {
            holder.points.setBackgroundResource(R.drawable.bg_yellow_circle_corner);
        } else {
            holder.points.setBackgroundResource(R.drawable.bg_gray_circle_corner);
        }
        // The order decides the label: is_day 1 wins over any date, then a non-empty date, and
        // otherwise day 3 shows "3天".
        if (signTask.getIs_day() == 1) {
            holder.date.setText("今天");
        } else if (!TextUtils.isEmpty(signTask.getDate())) {
            holder.date.setText(signTask.getDate());
        } else {
            holder.date.setText(signTask.getDay() + "天");
        }
        return convertView;
    }

    /**
     * The two views of one grid cell, found once and reused while the cell is recycled.
     */
    class ViewHolder {
        TextView points;
        TextView date;
    }
}
