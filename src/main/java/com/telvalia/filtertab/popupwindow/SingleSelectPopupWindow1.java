/*
 * Popup window that lists filter options in a three-column grid and reports the tapped option back
 * to the owning filter view. initView inflates the layout, builds the adapter and closes the
 * window on taps in the outside area. initSelectData uses mAdapter, so initView must already have
 * run. Each item click builds a FilterResultBean, passes it to the listener and then dismisses.
 */
package com.telvalia.filtertab.popupwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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

public class SingleSelectPopupWindow1 extends BasePopupWindow {

    private RecyclerView rv_content;
    private PopupSingleAdapter1 mAdapter;

    public SingleSelectPopupWindow1(Context context, List<BaseFilterBean> data, int position, int popupType, OnFilterToViewListener viewClick) {
        super(context, data, position, popupType, viewClick);
    }

    @Override
    public View initView() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_single_select, null, false);
        rv_content = (RecyclerView) contentView.findViewById(R.id.rv_content);
        mAdapter = new PopupSingleAdapter1(getContext(), getData());
        // Three columns per row, so for example seven options fill three rows, the last holding
        // one item.
        rv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_content.setAdapter(mAdapter);

        //屏幕外区域关闭PopupWindow
        View view_outside = contentView.findViewById(R.id.v_outside);
        // Taps on the v_outside area close the popup, and only if it is still showing.
        view_outside.setOnClickListener(new View.OnClickListener() {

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
        mAdapter.setOnItemClickListener(new PopupSingleAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same getData() list the adapter was built with, so the
                // id and name match the tapped cell.
                int itemId = getData().get(position).getId();
                String itemName = getData().get(position).getItemName();

                FilterResultBean bean = new FilterResultBean();
                // The window's own position and filter type go into the bean so the receiver can
                // tell which popup produced the choice.
                bean.setPopupIndex(getPosition());
                bean.setPopupType(getFilterType());
                bean.setItemId(itemId);
                bean.setName(itemName);

                getOnFilterToViewListener().onFilterToView(bean);
                // Dismissed only after the listener returns, so the selection is delivered before
                // the window closes.
                dismiss();
            }
        });
    }
}
