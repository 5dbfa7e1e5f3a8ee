/*
 * Wraps the first guide page layout, keeping a reference to its image view and its root percent
 * layout. With no variables in the layout, the dirty mask set by the constructor and invalidateAll
 * is simply cleared by executeBindings. Instances come from bind, which checks the root tag, or
 * from an inflate overload.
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
import android.widget.ImageView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ViewGuide1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the image view has an id entry, at slot 1, and the constructor reads it from that
        // same slot.
        sViewsWithIds = new SparseIntArray();
        ViewGuide1Binding.sViewsWithIds.put(R.id.img_user_auth, 1);
    }

    @NonNull
    public final ImageView imgUserAuth;
    /**
     * Written as 1 by invalidateAll and reset to 0 by each rebind pass, and guarded by this
     * object's lock.
     */
    private long mDirtyFlags;
    /**
     * Root view at slot 0. It is private because it has no id entry.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;

    public ViewGuide1Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Size 2 gives the root slot 0 plus the image view's slot 1.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, ViewGuide1Binding.sIncludes, ViewGuide1Binding.sViewsWithIds);
        this.imgUserAuth = (ImageView)mapBindings[1];
        this.mboundView0 = (PercentLinearLayout)mapBindings[0];
        // Drops the root's lookup tag now that the reference is kept.
        this.mboundView0.setTag((Object)null);
        // Attaches this binding to the root so DataBindingUtil can retrieve it from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ViewGuide1Binding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuide1Binding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only the root tag of view_guide1 is accepted. A null or different tag throws.
        if ("layout/view_guide1_0".equals(view.getTag())) {
            return new ViewGuide1Binding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ViewGuide1Binding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuide1Binding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent so no container layout params apply, then checks the tag in
        // bind.
        return bind(layoutInflater.inflate(R.layout.view_guide1, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ViewGuide1Binding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuide1Binding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for view_guide1.
        return (ViewGuide1Binding)DataBindingUtil.inflate(layoutInflater, R.layout.view_guide1, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first rebind pass.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that will only reset the mask.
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
