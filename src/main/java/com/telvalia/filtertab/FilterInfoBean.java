package com.telvalia.filtertab;

import com.telvalia.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * One tab of a FilterTabView: its name, the type of popup it opens and the entries it shows.
 */
public class FilterInfoBean {

    private String tabName;
    private int popupType;
    private List<? extends BaseFilterBean> filterData;

    public FilterInfoBean(String tabName, int popupType, List<? extends BaseFilterBean> filterData) {
        this.tabName = tabName;
        this.popupType = popupType;
        this.filterData = filterData;
    }

    public String getTabName() {
        return tabName;
    }

    public int getPopupType() {
        return popupType;
    }

    public List<? extends BaseFilterBean> getFilterData() {
        return filterData;
    }
}
