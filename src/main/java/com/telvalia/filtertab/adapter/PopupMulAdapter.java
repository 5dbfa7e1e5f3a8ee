/*
 * Flattens the groups into one list of rows when it is built: a title row for every group, then a
 * row for each of its items. The selection lives in the item beans' selected flags, which a tap
 * rewrites for the whole group before the list is redrawn. The rows are computed only in the
 * constructor, so items added to or removed from a group afterwards are not shown.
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

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of the multi-choice popup: each group's title on a full row, then its items. A tap
 * selects the item and unselects the rest of its group.
 */
public class PopupMulAdapter extends RecyclerView.Adapter<PopupMulAdapter.ViewHolder> {

    /**
     * MulSelectPopupWindow reads these view types to give title rows the full grid width.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    private Context mContext;
    private List<BaseFilterBean> mGroups;
    // One row per title or item: {group index, item index}, item index -1 for the title.
    private List<int[]> mRows = new ArrayList<>();

    public PopupMulAdapter(Context context, List<BaseFilterBean> groups) {
        this.mContext = context;
        this.mGroups = groups;
        // Example: group A with two items and group B with a null child list give rows {0,-1},
        // {0,0}, {0,1}, {1,-1}; a group without items still gets its title.
        for (int i = 0; i < groups.size(); i++) {
            mRows.add(new int[]{i, -1});
            List<? extends BaseFilterBean> items = groups.get(i).getChildList();
            for (int j = 0; items != null && j < items.size(); j++) {
                mRows.add(new int[]{i, j});
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position)[1] < 0 ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res = viewType == TYPE_TITLE ? R.layout.popup_item_title : R.layout.popup_item_single;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(res, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int[] row = mRows.get(position);
        final BaseFilterBean group = mGroups.get(row[0]);
        TextView tv = (TextView) holder.itemView;
        // Title rows get no click listener and no background change; their view type keeps them
        // from being recycled as item rows.
        if (row[1] < 0) {
            tv.setText(group.getItemName());
            return;
        }
        BaseFilterBean item = group.getChildList().get(row[1]);
        tv.setText(item.getItemName());
        // Flag 1 draws shape_yell and anything else draws text_background, so the row mirrors the
        // bean after every bind.
        tv.setBackgroundResource(item.getSelected() == 1 ? R.drawable.shape_yell : R.drawable.text_background);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<? extends BaseFilterBean> items = group.getChildList();
                // Sets the tapped item to 1 and its siblings to 0; beans that keep the default
                // setSelected ignore the call and always read 0.
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setSelected(j == row[1] ? 1 : 0);
                }
                // The whole list is redrawn because the item that lost its selection may sit in
                // any row of the group.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
