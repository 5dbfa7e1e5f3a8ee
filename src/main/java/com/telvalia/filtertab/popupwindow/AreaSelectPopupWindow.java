/*
 * Shows the areas in a left column and, after an area with a second level is tapped, that level in
 * a right column built for that tap. Either kind of tap ends in select, which reports the area id,
 * the child id and the name to the tab view and then closes the popup.
 */
package com.telvalia.filtertab.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.telvalia.filtertab.FilterResultBean;
import com.telvalia.filtertab.R;
import com.telvalia.filtertab.adapter.PopupSingleAdapter1;
import com.telvalia.filtertab.base.BaseFilterBean;
import com.telvalia.filtertab.base.BasePopupWindow;
import com.telvalia.filtertab.listener.OnFilterToViewListener;

import java.util.List;

/**
 * Area popup (type 0), two levels. Tapping an area without a second level picks it (child id 0);
 * tapping one with a second level lists that level on the right, where a tap picks the area and
 * the child.
 */
public class AreaSelectPopupWindow extends BasePopupWindow {

    private RecyclerView rv_left;
    private RecyclerView rv_right;
    /**
     * Set in initView, since initSelectData runs later in the base constructor and attaches its
     * listener to this adapter.
     */
    private PopupSingleAdapter1 mLeftAdapter;

    public AreaSelectPopupWindow(Context context, List<BaseFilterBean> data, int position, int popupType, OnFilterToViewListener viewClick) {
        super(context, data, position, popupType, viewClick);
    }

    @Override
    public View initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_area_select, null, false);
        rv_left = (RecyclerView) contentView.findViewById(R.id.rv_left);
        rv_right = (RecyclerView) contentView.findViewById(R.id.rv_right);
        mLeftAdapter = new PopupSingleAdapter1(getContext(), getData());
        rv_left.setLayoutManager(new LinearLayoutManager(mContext));
        rv_left.setAdapter(mLeftAdapter);
        rv_right.setLayoutManager(new LinearLayoutManager(mContext));
        // A tap outside the lists closes the popup without reporting anything.
        contentView.findViewById(R.id.v_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        return contentView;
    }

    @Override
    public void initSelectData() {
        mLeftAdapter.setOnItemClickListener(new PopupSingleAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final BaseFilterBean area = getData().get(position);
                final List<BaseFilterBean> children = (List<BaseFilterBean>) area.getChildList();
                // An area with a null or empty second level is picked at once. Example: area id 5
                // named "A" reports itemId 5, childId 0, name "A".
                if (children == null || children.isEmpty()) {
                    select(area.getId(), 0, area.getItemName());
                    return;
                }
                // Each tap on an area replaces the right column with a new adapter; the listener
                // captures this area and its children, so a right tap always reports the area it
                // was opened from.
                PopupSingleAdapter1 rightAdapter = new PopupSingleAdapter1(getContext(), children);
                rightAdapter.setOnItemClickListener(new PopupSingleAdapter1.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Example: area id 5 with child id 51 named "B" reports itemId 5, childId
                        // 51, name "B", and "B" becomes the tab text.
                        select(area.getId(), children.get(position).getId(), children.get(position).getItemName());
                    }
                });
                rv_right.setAdapter(rightAdapter);
            }
        });
    }

    private void select(int itemId, int childId, String name) {
        FilterResultBean bean = new FilterResultBean();
        bean.setPopupIndex(getPosition());
        bean.setPopupType(getFilterType());
        bean.setItemId(itemId);
        bean.setChildId(childId);
        bean.setName(name);
        // There is no null check, so the popup must be given a listener; it is called before
        // dismiss, so the tab text changes while the popup is still up.
        getOnFilterToViewListener().onFilterToView(bean);
        dismiss();
    }
}
