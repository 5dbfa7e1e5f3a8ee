/*
 * Wraps the guide container layout, whose only view the binding knows about is its root percent
 * layout. The layout has no ids or variables, so the binding holds that one reference. The dirty
 * mask that invalidateAll sets is cleared by executeBindings without touching any view. Create it
 * with bind, which checks the root tag, or with an inflate overload.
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

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ViewGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null because no child view in the layout has an id that needs a slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only 1 (dirty) and 0 (clean) are written after construction, always under this object's
     * lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final PercentRelativeLayout mboundView0;

    public ViewGuideBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // A one-slot array holds just the root at index 0, which is read directly from the result
        // of mapBindings.
        this.mboundView0 = (PercentRelativeLayout)ViewDataBinding.mapBindings(bindingComponent, view, 1, ViewGuideBinding.sIncludes, ViewGuideBinding.sViewsWithIds)[0];
        // Removes the root's lookup tag once the reference is stored.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ViewGuideBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuideBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry the view_guide layout tag. Anything else, null included, ends in the
        // RuntimeException.
        if ("layout/view_guide_0".equals(view.getTag())) {
            return new ViewGuideBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent before bind validates the tag.
        return bind(layoutInflater.inflate(R.layout.view_guide, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil picks the binding class for view_guide, so the cast holds for that
        // layout.
        return (ViewGuideBinding)DataBindingUtil.inflate(layoutInflater, R.layout.view_guide, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True between construction or invalidateAll and the next rebind pass.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks dirty and requests a pass that changes nothing in the views.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
