package com.cn.elvanor.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A card of CardListView's stack: its view, and the directions it may be swiped off in
 * (StackCardsView SWIPE_* bits).
 */
public abstract class BaseCardItem {
    protected Context mContext;
    private int dismissDir;
    private boolean fastDismissAllowed;

    public BaseCardItem(Context context) {
        this.mContext = context;
    }

    public abstract View getView(View convertView, ViewGroup parent);

    public int getDismissDir() {
        return dismissDir;
    }

    public void setDismissDir(int dismissDir) {
        this.dismissDir = dismissDir;
    }

    public boolean isFastDismissAllowed() {
        return fastDismissAllowed;
    }

    public void setFastDismissAllowed(boolean fastDismissAllowed) {
        this.fastDismissAllowed = fastDismissAllowed;
    }
}
