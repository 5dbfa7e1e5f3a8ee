/*
 * Gives typed access to the two id'd children, an image and a text view, of a view tree inflated
 * from R.layout.index_type_btn_item. Construction goes through inflate or bind, which confirm the
 * root's layout tag. The constructor then fills a three-slot array through mapBindings, using the
 * ids set up in the static block. Nothing is bound to data: invalidateAll marks the binding dirty
 * and executeBindings just clears the mark.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class IndexTypeBtnItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource-id-to-slot table for mapBindings: index_us_img takes slot 1 and index_news takes
     * slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView indexNews;
    @NonNull
    public final SimpleDraweeView indexUsImg;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Dirty mark; -1 briefly after super, then 1 from invalidateAll, then 0 after executeBindings.
     */
    private long mDirtyFlags;

    public IndexTypeBtnItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the PercentLinearLayout root at 0, indexUsImg at 1 and indexNews at 2,
        // matching the casts that follow.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indexNews = (TextView) bindings[2];
        this.indexUsImg = (SimpleDraweeView) bindings[1];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Drops the layout marker tag after bind has validated it.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock before asking for a rebind, so hasPendingBindings reports
     * true until the rebind runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the flag and nothing else; neither child view receives a value here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Any variable id is answered with true and nothing is kept, as this class has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static IndexTypeBtnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and binding are handed to DataBindingUtil; the returned binding is cast to this
     * class.
     */
    @NonNull
    public static IndexTypeBtnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (IndexTypeBtnItemBinding) DataBindingUtil.inflate(inflater, R.layout.index_type_btn_item, root, attachToRoot, component);
    }

    @NonNull
    public static IndexTypeBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, so no container layout params apply, then runs the same
     * tag check as bind.
     */
    @NonNull
    public static IndexTypeBtnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.index_type_btn_item, (ViewGroup) null, false), component);
    }

    @NonNull
    public static IndexTypeBtnItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects a view whose tag is not "layout/index_type_btn_item_0", null included, with a
     * RuntimeException carrying the tag it found.
     */
    @NonNull
    public static IndexTypeBtnItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/index_type_btn_item_0".equals(view.getTag())) {
            return new IndexTypeBtnItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns false since zero observable fields were passed to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_us_img, 1);
        sViewsWithIds.put(R.id.index_news, 2);
    }
}
