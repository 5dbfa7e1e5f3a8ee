/*
 * Lays out the first child at full width and places the remaining children one after another past
 * the right edge, then reveals or hides them by scrolling. On DOWN the interception code records
 * the start point and the current scroll. judge then decides the swipe's direction once, after the
 * finger passes the touch slop. A horizontal swipe is intercepted and followed by scrollTo,
 * clamped to the menu width, and on UP or CANCEL it settles fully open or fully closed.
 */
package com.cn.elvanor.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A row whose first child fills the width and whose second child (the action buttons) waits
 * off its right edge. Swiping left reveals the buttons, swiping right hides them; when a swipe's
 * direction is known the OnSwipeListener hears whether it is horizontal.
 */
public class SwipeLinearLayout extends LinearLayout {

    private OnSwipeListener mOnSwipeListener;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The scroll at DOWN lets a drag start from the open state as well as the closed one.
     */
    private int mDownScrollX;
    /**
     * mJudged means the direction has been decided for this gesture; mHorizontal is meaningful
     * only once it is set.
     */
    private boolean mJudged;
    private boolean mHorizontal;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The touch slop is the system's distance below which a move still counts as a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.mOnSwipeListener = onSwipeListener;
    }

    /**
     * 0 shows the buttons, 1 hides them.
     */
    public void scrollAuto(int state) {
        // Any state other than 0 hides the buttons.
        scrollTo(state == 0 ? menuWidth() : 0, 0);
    }

    private int menuWidth() {
        // Only the second child's width counts as the menu width; a missing second child gives 0,
        // so nothing can be revealed.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        // The content is forced to exactly this view's width.
        measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = content.getMeasuredHeight();
        // Height follows the content unless the parent fixed it exactly.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Button children get their natural width and exactly the row's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: width 1080 and a 200 px menu put the content at 0–1080 and the menu at
            // 1080–1280, so scrollX 200 shows the menu.
            int w = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(x, 0, x + w, b - t);
            x += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Every new gesture resets the direction decision.
                mDownScrollX = getScrollX();
                mJudged = false;
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                judge(ev);
                break;
            default:
                break;
        }
        // Interception starts only once a horizontal swipe is decided, so taps and vertical moves
        // still reach the children.
        return mJudged && mHorizontal;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN keeps later events coming when no child consumed the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                judge(ev);
                if (mJudged && mHorizontal) {
                    // Example: scroll 0 at DOWN and a finger 80 px to the left give x = 80,
                    // clamped to 0..menuWidth.
                    int x = mDownScrollX - (int) (ev.getX() - mDownX);
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mJudged && mHorizontal) {
                    // Past half the menu width it snaps open; otherwise it snaps closed.
                    scrollAuto(getScrollX() > menuWidth() / 2 ? 0 : 1);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void judge(MotionEvent ev) {
        if (mJudged) {
            return;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // Within the slop the direction stays undecided, and later moves check again.
        if (dx < mTouchSlop && dy < mTouchSlop) {
            return;
        }
        mJudged = true;
        // Equal movement on both axes counts as vertical.
        mHorizontal = dx > dy;
        if (mHorizontal) {
            // This stops a scrolling parent from taking the gesture over from this row.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onDirectionJudged(this, mHorizontal);
        }
    }

    public interface OnSwipeListener {
        /**
         * isHorizontal is true for a sideways swipe of this row, false for a vertical one.
         */
        void onDirectionJudged(SwipeLinearLayout thisSll, boolean isHorizontal);
    }
}
