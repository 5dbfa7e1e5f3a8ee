package com.app.hubert.guide.model;

import android.view.View;

/**
 * Stand-in for the NewbieGuide library's HighlightOptions: what a tap on the highlighted view
 * does.
 */
public class HighlightOptions {
    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
