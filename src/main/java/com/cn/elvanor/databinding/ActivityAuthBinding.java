/*
 * Holds the views of the activity_auth layout: a button and an included title bar, reached through
 * fields that are filled once bind confirms the root's layout tag. The constructor maps three
 * slots, links the title bar as a child binding and invalidates everything. mDirtyFlags is shared
 * under a lock by the invalidate, change, pending-check and execute methods. executeBindings
 * zeroes it before delegating to the title bar's own rebind.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Each rebind request passes through this binding first and is then delegated to the included
 * title bar.
 */
public class ActivityAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button authWx;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * All bits are set initially, so a new instance reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root layout, 1 is the included title_bar and 2 is auth_wx. The
        // include is registered under slot 0's view.
        IncludedLayouts _sIncludes = new IncludedLayouts(3);
        String[] includeNames = new String[]{"title_bar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayouts = new int[]{R.layout.title_bar};
        _sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sIncludes = _sIncludes;
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        _sViewsWithIds.put(R.id.auth_wx, 2);
        sViewsWithIds = _sViewsWithIds;
    }

    public ActivityAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes local field tracking for the single title bar field that onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.authWx = (Button)bindings[2];
        this.mboundView0 = (PercentLinearLayout)bindings[0];
        // After this call the root no longer carries the layout tag, so bind would reject it on a
        // second attempt.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding)bindings[1];
        // Makes this binding the title bar's parent, so title bar field changes arrive in
        // onFieldChange.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 2 and discards other bits, for example turning 1 into 2.
            this.mDirtyFlags = 2L;
        }

        // Without this step the title bar would keep its old values even after this binding
        // rebinds.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Only checked after this binding's own flags are found to be 0.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Applies the owner to the title bar too, so both use the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 1, so flags of 0 become 1. Other ids return false with no change.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroed while holding the lock, so a title bar change arriving later sets its bit
            // again rather than being lost.
            this.mDirtyFlags = 0L;
        }

        // Runs the title bar's pending bindings only after this binding's flags have been cleared.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthBinding)DataBindingUtil.<ActivityAuthBinding>inflate(inflater, R.layout.activity_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is built without a parent and then passed through bind, so the tag check
        // applies here as well.
        View view = inflater.inflate(R.layout.activity_auth, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Tags from other layouts, and a missing tag, fail with a RuntimeException that includes
        // the tag found.
        if (!"layout/activity_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAuthBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }
}
