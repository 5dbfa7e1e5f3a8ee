package com.telvalia.filtertab.listener;

import com.telvalia.filtertab.FilterResultBean;

/**
 * The tab view hands each pick on to its user through this listener.
 */
public interface OnSelectResultListener {

    void onSelectResult(FilterResultBean resultBean);
}
