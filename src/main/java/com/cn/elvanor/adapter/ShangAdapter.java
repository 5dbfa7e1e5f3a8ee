/*
 * Shows a row of selectable point amounts in a RecyclerView, inflating a data-bound shang_item
 * layout for each entry. Each entry's chose flag sets its text colour and background. A click
 * makes that entry the only chosen one, redraws every row and passes its points to the SetOnClick
 * callback given by the caller.
 */
package com.cn.elvanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.ShangBeanResponse;
import com.cn.elvanor.databinding.ShangItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ShangAdapter extends RecyclerView.Adapter<DataBindViewHolder> {
    private Context context;
    private Activity activity;
    /**
     * The constructor replaces this with the caller's list, so the chose flags set on click are
     * written onto the caller's own beans.
     */
    private List<ShangBeanResponse.DataBean.PointslistBean> lists = new ArrayList<>();
    /**
     * Suffix appended after the points number in each label.
     */
    private String pr;
    private SetOnClick setOnClick;

    public ShangAdapter(Context context, Activity activity, List<ShangBeanResponse.DataBean.PointslistBean> lists, String pr, SetOnClick setOnClick) {
        this.context = context;
        this.activity = activity;
        this.lists = lists;
        this.pr = pr;
        this.setOnClick = setOnClick;
    }

    @Override
    public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShangItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shang_item, parent, false);
        return new DataBindViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(DataBindViewHolder holder, final int position) {
        ShangItemBinding binding = (ShangItemBinding) holder.binding;
        // A points value of 0 gets the fixed label 自定义 instead of a number; any other value shows
        // as the number followed by pr.
        if (lists.get(position).getPoints() == 0) {
            binding.shangTip.setText("自定义");
        } else {
            binding.shangTip.setText(lists.get(position).getPoints() + pr);
        }

        if (lists.get(position).isChose()) {
            binding.shangTip.setTextColor(context.getResources().getColor(R.color.zhidou_tv_color));
            binding.shangTip.setBackground(context.getResources().getDrawable(R.mipmap.zhidou_xuanzhong));
        } else {
            binding.shangTip.setTextColor(context.getResources().getColor(R.color.black));
            binding.shangTip.setBackground(context.getResources().getDrawable(R.mipmap.zhidou_weixuanzhong));
        }
        binding.shangTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: the loop sets chose on the clicked index and clears it on every
                // other index, so only the clicked entry is left chosen, whatever was chosen
                // before.
                for (int i = 0; i < lists.size(); i++) {
                    if (position == i) {
                        lists.get(i).setChose(true);
                    } else {
                        lists.get(i).setChose(false);
                    }
                }
                // Every row is rebound, not only the clicked one, because the row chosen before
                // must lose its highlight too.
                notifyDataSetChanged();
                // The callback runs after the flags are updated, so it receives the clicked
                // entry's chose flag as just set.
                setOnClick.onClick(lists.get(position).getPoints(), lists.get(position).isChose());
            }
        });
        // Each bind resets the row root to full width and content height, overriding the params
        // the inflater gave it.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public interface SetOnClick {
        void onClick(int points, boolean istrue);
    }
}
