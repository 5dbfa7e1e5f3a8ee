package com.telvalia.filtertab.listener;

import com.telvalia.filtertab.FilterResultBean;

/**
 * A popup hands its pick to the tab view through this listener.
 */
public interface OnFilterToViewListener {

    void onFilterToView(FilterResultBean resultBean);
}
