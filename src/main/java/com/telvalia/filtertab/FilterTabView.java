/*
 * Builds a row of tabs, one per addFilterItem call, and opens a fresh popup over a tab's data each
 * time it is tapped. The popup reports its pick back through onFilterToView, which finds the tab
 * again by the position it was added with, updates its text and passes the pick on. Three parallel
 * lists keep each tab's data, position and view at the same index, and removeViews empties them
 * together with the child views.
 */
package com.telvalia.filtertab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalia.filtertab.base.BaseFilterBean;
import com.telvalia.filtertab.base.BasePopupWindow;
import com.telvalia.filtertab.listener.OnFilterToViewListener;
import com.telvalia.filtertab.listener.OnSelectResultListener;
import com.telvalia.filtertab.popupwindow.AreaSelectPopupWindow;
import com.telvalia.filtertab.popupwindow.MulSelectPopupWindow;
import com.telvalia.filtertab.popupwindow.SingleSelectPopupWindow;
import com.telvalia.filtertab.popupwindow.SingleSelectPopupWindow1;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs. Tapping a tab opens the popup of its type below the row: 0 area (two
 * levels), 2 single-choice list, 3 multi-choice groups, 4 single-choice grid. A pick sets the
 * tab's text (the multi-choice tab keeps its name) and goes on to the OnSelectResultListener.
 */
public class FilterTabView extends LinearLayout implements OnFilterToViewListener {

    /**
     * mInfos, mPositions and mTabs are parallel: index n of each belongs to the nth tab added, so
     * any change to one list must be made to all three.
     */
    private List<FilterInfoBean> mInfos = new ArrayList<>();
    /**
     * Holds the caller's position rather than the view index; onFilterToView maps back with
     * indexOf, so when two tabs share a position the first one added gets the text.
     */
    private List<Integer> mPositions = new ArrayList<>();
    private List<TextView> mTabs = new ArrayList<>();
    private String mCity;
    private OnSelectResultListener mOnSelectResultListener;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The city the area tab shows when its first entry (the whole city) is picked.
     */
    public void setCity(String city) {
        this.mCity = city;
    }

    public void setOnSelectResultListener(OnSelectResultListener onSelectResultListener) {
        this.mOnSelectResultListener = onSelectResultListener;
    }

    public void removeViews() {
        removeAllViews();
        mInfos.clear();
        mPositions.clear();
        mTabs.clear();
    }

    /**
     * Appends one tab; the click listener captures this call's info and position, and the popup
     * later reports that same position as its popup index.
     */
    public void addFilterItem(String tabName, List<? extends BaseFilterBean> data, int popupType, final int position, int selected) {
        final FilterInfoBean info = new FilterInfoBean(tabName, popupType, data);
        TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.filter_tab_item, this, false);
        tab.setText(tabName);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(info, position);
            }
        });
        mInfos.add(info);
        mPositions.add(position);
        mTabs.add(tab);
        addView(tab);
    }

    private void showPopup(FilterInfoBean info, int position) {
        List<BaseFilterBean> data = (List<BaseFilterBean>) info.getFilterData();
        // A tab with null or empty data opens nothing, so every popup that does open has at least
        // one entry.
        if (data == null || data.isEmpty()) {
            return;
        }
        BasePopupWindow popupWindow;
        // A new popup is built on each tap; only state kept in the data beans, such as the
        // multi-choice selected flags, carries over to the next opening. Type 1 and any other
        // unlisted type fall to default and open nothing.
        switch (info.getPopupType()) {
            case 0:
                popupWindow = new AreaSelectPopupWindow(getContext(), data, position, 0, this);
                break;
            case 2:
                popupWindow = new SingleSelectPopupWindow(getContext(), data, position, 2, this);
                break;
            case 3:
                popupWindow = new MulSelectPopupWindow(getContext(), data, position, 3, this);
                break;
            case 4:
                popupWindow = new SingleSelectPopupWindow1(getContext(), data, position, 4, this);
                break;
            default:
                return;
        }
        // Anchored to the whole row, so the popup opens below all the tabs, not below the tapped
        // one.
        popupWindow.showAsDropDown(this);
    }

    @Override
    public void onFilterToView(FilterResultBean resultBean) {
        int index = mPositions.indexOf(resultBean.getPopupIndex());
        // Multi-choice picks leave the tab text as the tab name. When the position is not found
        // (index -1) the text is skipped, but the listener below still gets the pick.
        if (index >= 0 && resultBean.getPopupType() != 3) {
            String text = resultBean.getName();
            List<? extends BaseFilterBean> data = mInfos.get(index).getFilterData();
            // Example: the area tab's first entry has id 100 and mCity is set; picking id 100
            // shows mCity on the tab instead of that entry's name, while any other id shows the
            // picked name.
            if (resultBean.getPopupType() == 0 && !TextUtils.isEmpty(mCity)
                    && data.get(0).getId() == resultBean.getItemId()) {
                text = mCity;
            }
            mTabs.get(index).setText(text);
        }
        // Runs after the tab text is set, so the listener sees the updated tab.
        if (mOnSelectResultListener != null) {
            mOnSelectResultListener.onSelectResult(resultBean);
        }
    }
}
