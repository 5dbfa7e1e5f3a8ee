/*
 * Draws five star outlines in a row, sized from the view's height, and fills each one by the
 * fraction of mStar that falls on it. setStar clamps the score and redraws.
 * setOnRatingChangeListener also turns on clickability, which onTouchEvent needs before it maps a
 * finger's x position to a whole star. starSize and gap are read from the laid-out height, so
 * drawing and hit testing both use the same geometry.
 */
package com.cn.elvanor.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score from 0 to 5 (halves and other fractions are filled in part). Once
 * a change listener is set, tapping or dragging over the stars picks a whole score (1 to 5),
 * unless the bar has been made unclickable.
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    private static final int FILLED = 0xFFFFB400;
    private static final int EMPTY = 0xFFDDDDDD;

    /**
     * The score, held in 0..5 by setStar. It is a float, so a value like 2.5 fills half of the
     * third star.
     */
    private float mStar;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Out-of-range values are clamped: 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.mOnRatingChangeListener = onRatingChangeListener;
        // Picking works only while the bar is clickable; calling setClickable(false) after this
        // call turns touch picking off again.
        setClickable(true);
    }

    private int starSize() {
        // Each star is a square as tall as the content height, and the gap between stars is a
        // quarter of that.
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int gap() {
        return starSize() / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height the stars fill it minus the padding; otherwise each star is 16 dp.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                : (int) (16 * getResources().getDisplayMetrics().density);
        // Example: size 40 gives 5 × 40 + 4 × 10 = 240 px plus the horizontal padding.
        int width = COUNT * size + (COUNT - 1) * (size / 4) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        // Before layout, or when the padding exceeds the height, there is nothing to draw.
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap());
            starPath(left, getPaddingTop(), size);
            mPaint.setColor(EMPTY);
            canvas.drawPath(mPath, mPaint);
            // Example: mStar = 2.5 gives fills of 1, 1, 0.5, 0 and 0, so the third star is clipped
            // to half its width.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                // save and restore keep the clip from spreading to the stars drawn after this one.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                mPaint.setColor(FILLED);
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, int size) {
        mPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The ten points alternate between the outer radius and 0.4 of it, 36° apart, starting
        // straight up at -90°.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || mOnRatingChangeListener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int step = starSize() + gap();
            // Example: size 40 and gap 10 give a step of 50; a touch 120 px into the content gives
            // 120 / 50 = 2, so star 3. A gap counts toward the star on its left.
            int star = step <= 0 ? COUNT : (int) ((event.getX() - getPaddingLeft()) / step) + 1;
            star = Math.max(1, Math.min(COUNT, star));
            // The listener fires only when the score changes, so dragging within one star reports
            // it once.
            if (star != mStar) {
                setStar(star);
                mOnRatingChangeListener.onRatingChange(star);
            }
        }
        // Returning true for every event keeps the MOVE and UP events coming after DOWN.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
