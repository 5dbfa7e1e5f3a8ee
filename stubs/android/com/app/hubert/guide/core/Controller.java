package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * Stand-in for the NewbieGuide library's Controller: shows the first guide page over the
 * activity's content (its layout on a dimmed screen with the highlighted view left clear), at
 * most showCounts times per label, counted in SharedPreferences. A tap on the highlighted view
 * calls its options' click listener; a tap elsewhere, or remove(), takes the guide away.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout guideLayout;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.activity == null || builder.guidePages.isEmpty()) {
            return;
        }
        SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = sp.getInt(builder.label, 0);
        if (shown >= builder.showCounts) {
            return;
        }
        sp.edit().putInt(builder.label, shown + 1).apply();
        final ViewGroup content = (ViewGroup) builder.activity.findViewById(android.R.id.content);
        guideLayout = new GuideLayout(builder.activity, builder.guidePages.get(0));
        content.post(new Runnable() {
            @Override
            public void run() {
                if (guideLayout != null && guideLayout.getParent() == null) {
                    content.addView(guideLayout, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    public void remove() {
        if (guideLayout != null) {
            ViewGroup parent = (ViewGroup) guideLayout.getParent();
            if (parent != null) {
                parent.removeView(guideLayout);
            }
            guideLayout = null;
        }
    }

    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint dimPaint = new Paint();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            dimPaint.setColor(0xb2000000);
            if (page.getLayoutResId() != 0) {
                LayoutInflater.from(context).inflate(page.getLayoutResId(), this, true);
            }
        }

        // The highlighted view's bounds in this layout's coordinates, or null if not shown.
        private Rect highlightRect() {
            View target = page.getHighlightView();
            if (target == null || !target.isShown()) {
                return null;
            }
            int[] own = new int[2];
            int[] other = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(other);
            int left = other[0] - own[0];
            int top = other[1] - own[1];
            return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect r = highlightRect();
            if (r == null) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
                return;
            }
            canvas.drawRect(0, 0, getWidth(), r.top, dimPaint);
            canvas.drawRect(0, r.bottom, getWidth(), getHeight(), dimPaint);
            canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
            canvas.drawRect(r.right, r.top, getWidth(), r.bottom, dimPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Rect r = highlightRect();
                HighlightOptions options = page.getHighlightOptions();
                if (r != null && r.contains((int) event.getX(), (int) event.getY())
                        && options != null && options.onClickListener != null) {
                    options.onClickListener.onClick(page.getHighlightView());
                } else {
                    remove();
                }
            }
            return true;
        }
    }
}
