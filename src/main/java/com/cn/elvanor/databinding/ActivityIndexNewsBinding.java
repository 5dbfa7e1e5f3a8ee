/*
 * Wraps a layout tree with a back button, a search image, a tab indicator and a pager. The
 * constructor finds them by id once and keeps them as final fields. sViewsWithIds fixes their
 * slots 1 to 4, with the root at 0. Nothing is observed and no variables are stored, so the dirty
 * bit only records whether a pass is pending, and executeBindings resets it. Callers wire the
 * indicator and pager themselves, and every path into the constructor passes the root-tag check in
 * bind.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityIndexNewsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;
        // Slots 1 to 4 in table order. Adding a view means a new index, a matching field and cast,
        // and a larger count for mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.serch, 3);
        sViewsWithIds.put(R.id.ts_view, 4);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final ImageView serch;
    @NonNull
    public final ViewPager tsView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityIndexNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Five slots: root plus four id'd views. The casts below must match the layout's view
        // types or construction throws.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the plain root tag that bind checked.
        this.mboundView0.setTag(null);
        this.serch = (ImageView) bindings[3];
        this.tsView = (ViewPager) bindings[4];
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single bit 0x1 marks a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes, this flag alone decides whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock. No expressions follow, so the pass only clears the
            // flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is given, the default component is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.cn.elvanor.databinding.ActivityIndexNewsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_index_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then routed through the tag check in bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_index_news, null, false), bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted. Anything else throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_index_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cn.elvanor.databinding.ActivityIndexNewsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
