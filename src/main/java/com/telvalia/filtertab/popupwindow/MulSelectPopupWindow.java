/*
 * Shows all groups in a three-column grid, each title on its own full row, and keeps the picks in
 * the item beans' selected flags. Because the tab view reopens the popup over the same data list,
 * flags set by taps or by 重置 stay in place after the popup closes, even without 确定. Only 确定
 * reports: it collects the chosen item of each group that has items, passes the list to the tab
 * view and closes.
 */
package com.telvalia.filtertab.popupwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.telvalia.filtertab.FilterResultBean;
import com.telvalia.filtertab.R;
import com.telvalia.filtertab.adapter.PopupMulAdapter;
import com.telvalia.filtertab.base.BaseFilterBean;
import com.telvalia.filtertab.base.BasePopupWindow;
import com.telvalia.filtertab.listener.OnFilterToViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice popup (type 3): one choice in each group. 重置 selects each group's first item
 * again; 确定 reports one MulTypeBean per group, in group order, and closes the popup.
 */
public class MulSelectPopupWindow extends BasePopupWindow {

    private RecyclerView rv_content;
    private PopupMulAdapter mAdapter;
    private View tv_reset;
    private View tv_confirm;

    public MulSelectPopupWindow(Context context, List<BaseFilterBean> data, int position, int popupType, OnFilterToViewListener viewClick) {
        super(context, data, position, popupType, viewClick);
    }

    @Override
    public View initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_mul_select, null, false);
        rv_content = (RecyclerView) contentView.findViewById(R.id.rv_content);
        tv_reset = contentView.findViewById(R.id.tv_reset);
        tv_confirm = contentView.findViewById(R.id.tv_confirm);
        mAdapter = new PopupMulAdapter(getContext(), getData());
        // Three columns; a title row takes all three spans, so each group starts on a fresh line.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a title followed by four items fills one full row, then three items,
                // then one item on the next row.
                return mAdapter.getItemViewType(position) == PopupMulAdapter.TYPE_TITLE ? 3 : 1;
            }
        });
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(mAdapter);
        // Closing this way reports nothing, but flags the taps already changed stay in the beans.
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
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only marks the beans and redraws; nothing is reported until 确定 is pressed.
                for (BaseFilterBean group : getData()) {
                    List<? extends BaseFilterBean> items = group.getChildList();
                    for (int j = 0; items != null && j < items.size(); j++) {
                        // Example: items [a, b, c] with c selected become a 1, b 0, c 0.
                        items.get(j).setSelected(j == 0 ? 1 : 0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FilterResultBean.MulTypeBean> selectList = new ArrayList<>();
                for (BaseFilterBean group : getData()) {
                    List<? extends BaseFilterBean> items = group.getChildList();
                    // Groups without items are left out, so selectList can be shorter than the
                    // group list and its indices need not match the group indices.
                    if (items == null || items.isEmpty()) {
                        continue;
                    }
                    // A group with nothing marked counts as its first item.
                    BaseFilterBean chosen = items.get(0);
                    // When several items carry flag 1, the first of them in list order wins.
                    for (BaseFilterBean item : items) {
                        if (item.getSelected() == 1) {
                            chosen = item;
                            break;
                        }
                    }
                    FilterResultBean.MulTypeBean mulTypeBean = new FilterResultBean.MulTypeBean();
                    // The group's item name is used as the type name; getSortkey is not read.
                    mulTypeBean.setTypeName(group.getItemName());
                    mulTypeBean.setItemId(chosen.getId());
                    mulTypeBean.setItemName(chosen.getItemName());
                    selectList.add(mulTypeBean);
                }
                // Only index, type and the list are set, so itemId and childId stay 0 and name
                // stays null; the tab view leaves a type 3 tab's text unchanged.
                FilterResultBean bean = new FilterResultBean();
                bean.setPopupIndex(getPosition());
                bean.setPopupType(getFilterType());
                bean.setSelectList(selectList);
                getOnFilterToViewListener().onFilterToView(bean);
                dismiss();
            }
        });
    }
}
