/*
 * Collects the settings for one VLayoutAdapter through chained setters and passes them all to its
 * constructor in creatAdapter. Settings that are never set reach the adapter at their defaults, 0
 * or null. Both bind callbacks are handed over as given.
 */
package com.cn.elvanor.weight;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.cn.elvanor.adapter.VLayoutAdapter;

/**
 * Builds one VLayoutAdapter section: new Builder().setContext(..).setCount(..).setLayoutHelper(..)
 * .setViewType(..).setRes(..).setParams(..).setOnBindView(..).creatAdapter().
 */
public class VLayoutHelper {

    public interface OnBindView {
        /**
         * Called with the adapter's view holder and a position, to fill in one row.
         */
        void bindView(VLayoutAdapter.BannerViewHolder holder, int position);
    }

    public static class Builder {
        private Context context;
        private int count;
        private LayoutHelper layoutHelper;
        private int viewType;
        private int res;
        private ViewGroup.LayoutParams params;
        private OnBindView onBindView;
        /**
         * Stored apart from onBindView, and both are passed to the adapter.
         */
        private OnBindView onBindViewOffset;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setLayoutHelper(LayoutHelper layoutHelper) {
            this.layoutHelper = layoutHelper;
            return this;
        }

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setRes(int res) {
            this.res = res;
            return this;
        }

        public Builder setParams(ViewGroup.LayoutParams params) {
            this.params = params;
            return this;
        }

        public Builder setOnBindView(OnBindView onBindView) {
            this.onBindView = onBindView;
            return this;
        }

        /**
         * Like setOnBindView, but the position given is the row's position in the whole list.
         */
        public Builder setOnBindViewOffset(OnBindView onBindViewOffset) {
            this.onBindViewOffset = onBindViewOffset;
            return this;
        }

        public VLayoutAdapter creatAdapter() {
            // No setting is checked here; the values go to VLayoutAdapter in this argument order
            // exactly as they were set.
            return new VLayoutAdapter(context, layoutHelper, count, viewType, res, params, onBindView, onBindViewOffset);
        }
    }
}
