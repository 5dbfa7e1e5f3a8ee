/*
 * Holds what every filter popup needs (data, tab position, popup type and the listener that gets
 * the pick) and sets up the window. The constructor runs in a fixed order: store the fields, build
 * the content in initView, size and configure the window, then call initSelectData.
 */
package com.telvalia.filtertab.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telvalia.filtertab.listener.OnFilterToViewListener;

import java.util.List;

/**
 * The popup a filter tab opens. Subclasses build their content in initView (which runs first)
 * and hook up their item clicks in initSelectData.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    private List<BaseFilterBean> mData;
    private int mPosition;
    private int mFilterType;
    private OnFilterToViewListener mOnFilterToViewListener;

    public BasePopupWindow(Context context, List<BaseFilterBean> data, int position, int popupType, OnFilterToViewListener listener) {
        super(context);
        this.mContext = context;
        this.mData = data;
        this.mPosition = position;
        this.mFilterType = popupType;
        this.mOnFilterToViewListener = listener;
        // Runs while the superclass is being constructed, before the subclass constructor body and
        // before its field initializers; subclass fields set here must have no initializer, or it
        // would overwrite them after this returns.
        setContentView(initView());
        // Full-screen size; the subclasses' layouts each carry a v_outside view whose tap
        // dismisses the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background together with outside touch lets taps outside the content close
        // the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Called last so that the views built by initView exist when the clicks are wired.
        initSelectData();
    }

    public abstract View initView();

    public abstract void initSelectData();

    public Context getContext() {
        return mContext;
    }

    public List<BaseFilterBean> getData() {
        return mData;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getFilterType() {
        return mFilterType;
    }

    public OnFilterToViewListener getOnFilterToViewListener() {
        return mOnFilterToViewListener;
    }
}
