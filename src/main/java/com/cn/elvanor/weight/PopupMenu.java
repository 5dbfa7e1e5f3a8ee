/*
 * Wraps a ViewGroup in a focusable PopupWindow and turns each direct child into a menu item. The
 * constructor attaches one click listener and one pressed/normal background to every child present
 * at that time. The colour setters rebuild those backgrounds, and the listener can be set or
 * replaced at any time because clicks read it when they happen. show measures the menu and places
 * it so that its right edge lines up with the given x.
 */
package com.cn.elvanor.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down menu whose items are the direct children of the given view. Tapping an item
 * reports that item's view; items show the background colour, and the hover colour while
 * pressed.
 */
public class PopupMenu extends PopupWindow {

    private ViewGroup mMenuView;
    private int mBackgroundColor = 0xFFFFFFFF;
    private int mHoverColor = 0x22000000;
    private OnMenuItemSelectedListener mListener;

    public PopupMenu(Activity activity, ViewGroup menuView) {
        // Passing focusable true lets the popup take touch focus. Together with
        // setOutsideTouchable and a non-null background, a tap outside dismisses it.
        super(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mMenuView = menuView;
        setOutsideTouchable(true);
        // A transparent drawable is enough for outside-touch dismissal, and it leaves the items'
        // own backgrounds as the only ones visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        for (int i = 0; i < menuView.getChildCount(); i++) {
            // item is final and captured, so the listener reports the child view itself.
            final View item = menuView.getChildAt(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMenuItemSelected(item);
                    }
                }
            });
        }
        // Listeners and backgrounds go only to the children present now; children added later get
        // neither.
        applyItemBackground();
    }

    public void setMenuItemBackgroundColor(int color) {
        this.mBackgroundColor = color;
        applyItemBackground();
    }

    public void setMenuItemHoverBackgroundColor(int color) {
        this.mHoverColor = color;
        applyItemBackground();
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the menu below the anchor, its right edge x pixels right of the anchor's left edge.
     */
    public void show(View anchor, int x, int y) {
        // Measuring with UNSPECIFIED gives the menu's natural width even before the popup has ever
        // been laid out.
        mMenuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mMenuView.getMeasuredWidth();
        // Example: x = 300 and width = 200 give an x offset of 100, so the menu's left edge is 100
        // px right of the anchor's left edge and its right edge is at 300.
        showAsDropDown(anchor, x - width, y);
    }

    private void applyItemBackground() {
        for (int i = 0; i < mMenuView.getChildCount(); i++) {
            // Each child gets its own drawable instances, since one drawable shared by several
            // views would share its pressed state among them.
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mHoverColor));
            // The empty state set matches every state, so it must come after the pressed entry;
            // StateListDrawable uses the first entry that matches.
            states.addState(new int[]{}, new ColorDrawable(mBackgroundColor));
            mMenuView.getChildAt(i).setBackgroundDrawable(states);
        }
    }

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(View view);
    }
}
