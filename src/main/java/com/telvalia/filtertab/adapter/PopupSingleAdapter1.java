/*
 * Binds each entry's name and, on a tap, passes the adapter position to the listener; the caller
 * reads the entry from the same list by that position. The area popup uses it for both of its
 * columns and the single-choice popup for its list.
 */
package com.telvalia.filtertab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvalia.filtertab.R;
import com.telvalia.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * Shows the names of a list of filter entries and reports the position of the one tapped.
 */
public class PopupSingleAdapter1 extends RecyclerView.Adapter<PopupSingleAdapter1.ViewHolder> {

    private Context mContext;
    private List<BaseFilterBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public PopupSingleAdapter1(Context context, List<BaseFilterBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_item_single, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position is captured at bind time; it matches the entry only while the list stays
        // unchanged, which holds for the popups that use this adapter.
        holder.tv_name.setText(mData.get(position).getItemName());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            // The inflated popup_item_single layout must contain a view with id tv_name.
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
