package com.app.hubert.guide.model;

import android.view.View;

/**
 * Stand-in for the NewbieGuide library's GuidePage: the view to highlight, with its options,
 * and the layout shown over the screen.
 */
public class GuidePage {
    private View highlightView;
    private HighlightOptions highlightOptions;
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlightView = view;
        highlightOptions = options;
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        layoutResId = resId;
        return this;
    }

    public View getHighlightView() {
        return highlightView;
    }

    public HighlightOptions getHighlightOptions() {
        return highlightOptions;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
