/*
 * Supplies one block of rows to vlayout's DelegateAdapter. The given LayoutHelper arranges the
 * block, every row inflates the same layout resource and reports the same view type, and mCount
 * sets how many rows there are. Binding is handed to callbacks: mOnBindView gets the row's
 * position inside this block, and mOnBindViewOffset gets its position in the whole list.
 * BannerViewHolder holds a data binding when the row layout is a data-binding layout.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cn.elvanor.weight.VLayoutHelper;

/**
 * One section of a vlayout list: mCount rows of the layout res, laid out by its LayoutHelper.
 * Each row is bound by the OnBindView given to VLayoutHelper.Builder.
 */
public class VLayoutAdapter extends DelegateAdapter.Adapter<VLayoutAdapter.BannerViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private ViewGroup.LayoutParams mLayoutParams;
    private int mCount;
    /**
     * RecyclerView recycles holders by view type, so a holder made here can be reused for another
     * block that reports the same value.
     */
    private int mViewType;
    private int mRes;
    private VLayoutHelper.OnBindView mOnBindView;
    private VLayoutHelper.OnBindView mOnBindViewOffset;

    public VLayoutAdapter(Context context, LayoutHelper layoutHelper, int count, int viewType, int res,
                          ViewGroup.LayoutParams layoutParams, VLayoutHelper.OnBindView onBindView,
                          VLayoutHelper.OnBindView onBindViewOffset) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mViewType = viewType;
        this.mRes = res;
        this.mLayoutParams = layoutParams;
        this.mOnBindView = onBindView;
        this.mOnBindViewOffset = onBindViewOffset;
    }

    /**
     * The number of rows; call notifyDataSetChanged after it.
     */
    public void setMCount(int count) {
        this.mCount = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor's context is used to inflate when given; with null, the parent's context
        // is used.
        View view = LayoutInflater.from(mContext == null ? parent.getContext() : mContext).inflate(mRes, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Each bind sets a fresh VirtualLayoutManager.LayoutParams copy, so every row takes
            // the given size; with null params the row keeps the sizes from its layout file.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        if (mOnBindView != null) {
            mOnBindView.bindView(holder, position);
        }
    }

    /**
     * The offset listener gets the row's position in the whole list rather than in this section.
     */
    @Override
    protected void onBindViewHolderWithOffset(BannerViewHolder holder, int position, int offsetTotal) {
        if (mOnBindViewOffset != null) {
            mOnBindViewOffset.bindView(holder, offsetTotal);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored; every row of this block reports mViewType.
        return mViewType;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding dataBinding;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // Only a data-binding layout (root tag "layout/...") has a binding; others give null.
            if (itemView.getTag() instanceof String && ((String) itemView.getTag()).startsWith("layout/")) {
                dataBinding = DataBindingUtil.bind(itemView);
            }
        }

        public ViewDataBinding getDataBinding() {
            // Returns null for plain layouts, so callers that use the binding must check for null
            // first.
            return dataBinding;
        }
    }
}
