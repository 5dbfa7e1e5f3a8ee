/*
 * Lists the entries in one column; a tap reports that entry's id and name for this tab and closes
 * the popup. The result's childId stays 0 and its selectList stays null.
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
 * Single-choice popup (type 2) that shows its items in one column. Picking an item reports it
 * and closes the popup.
 */
public class SingleSelectPopupWindow extends BasePopupWindow {

    /**
     * Created in initView and read in initSelectData, which the base constructor calls afterwards.
     */
    private PopupSingleAdapter1 mAdapter;

    public SingleSelectPopupWindow(Context context, List<BaseFilterBean> data, int position, int popupType, OnFilterToViewListener viewClick) {
        super(context, data, position, popupType, viewClick);
    }

    @Override
    public View initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_single_select, null, false);
        RecyclerView rv_content = (RecyclerView) contentView.findViewById(R.id.rv_content);
        mAdapter = new PopupSingleAdapter1(getContext(), getData());
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rv_content.setAdapter(mAdapter);
        // A tap outside the list closes the popup without a pick.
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
        mAdapter.setOnItemClickListener(new PopupSingleAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A new bean is built on every tap, so the listener never sees one result object
                // reused.
                FilterResultBean bean = new FilterResultBean();
                bean.setPopupIndex(getPosition());
                bean.setPopupType(getFilterType());
                // The adapter was built on getData(), so its position is the index in that same
                // list.
                bean.setItemId(getData().get(position).getId());
                bean.setName(getData().get(position).getItemName());
                // Reported before dismiss; the tab view updates the tab text and then notifies its
                // own listener.
                getOnFilterToViewListener().onFilterToView(bean);
                dismiss();
            }
        });
    }
}
