package com.beyondsw.lib.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the StackCardsView library: shows the adapter's first cards stacked, the first on
 * top. Dragging the top card reports its progress and direction (1 left, 2 right, 4 up, 8 down);
 * dragged far enough, or removed with removeCover(direction), the top card is taken off and the
 * listeners are told (onCardDismiss). The listener removes the card's data from the adapter,
 * whose notifyDataSetChanged shows the next cards.
 */
public class StackCardsView extends FrameLayout {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;
    public static final int SWIPE_ALL = SWIPE_LEFT | SWIPE_RIGHT | SWIPE_UP | SWIPE_DOWN;

    private static final int MAX_VISIBLE = 3;

    private Adapter mAdapter;
    private final List<OnCardSwipedListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mDirection;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCards();
        }
    };

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        showCards();
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        mListeners.remove(listener);
    }

    // Lays out the first cards, the first one added last so it is drawn on top.
    private void showCards() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = Math.min(mAdapter.getCount(), MAX_VISIBLE);
        float step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = count - 1; i >= 0; i--) {
            View card = mAdapter.getView(i, null, this);
            card.setScaleX(1f - 0.05f * i);
            card.setScaleY(1f - 0.05f * i);
            card.setTranslationY(step * i);
            addView(card);
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private boolean canDismiss(int direction) {
        return mAdapter != null && mAdapter.getCount() > 0
                && (mAdapter.getDismissDirection(0) & direction) != 0;
    }

    /** Takes the top card off towards the given direction, as a full swipe would. */
    public void removeCover(int direction) {
        View top = topCard();
        if (top == null || !canDismiss(direction)) {
            return;
        }
        for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
            l.onCardScrolled(top, 1f, direction);
        }
        dismissTop(top, direction);
    }

    private void dismissTop(View top, int direction) {
        removeView(top);
        for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
            l.onCardDismiss(direction);
        }
    }

    private static int directionOf(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        }
        return dy < 0 ? SWIPE_UP : SWIPE_DOWN;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (topCard() != null && Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        float threshold = Math.max(1, Math.min(getWidth(), getHeight()) / 3f);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                mDirection = directionOf(dx, dy);
                float progress = Math.min(1f, (float) Math.hypot(dx, dy) / threshold);
                for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
                    l.onCardScrolled(top, progress, mDirection);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int direction = directionOf(dx, dy);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(dx, dy) >= threshold && canDismiss(direction)) {
                    dismissTop(top, direction);
                } else {
                    top.setTranslationX(0);
                    top.setTranslationY(0);
                    for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
                        l.onCardScrolled(top, 0f, mDirection);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnCardSwipedListener {

        void onCardDismiss(int direction);

        void onCardScrolled(View view, float progress, int direction);
    }

    /**
     * The cards, first one on top. Call notifyDataSetChanged after changing them.
     */
    public abstract static class Adapter {
        private final DataSetObservable mObservable = new DataSetObservable();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** The directions (SWIPE_* bits) the card at this position may be swiped off in. */
        public int getDismissDirection(int position) {
            return SWIPE_ALL;
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }
}
