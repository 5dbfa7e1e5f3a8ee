/*
 * Wraps an inflated activity_permission_settings tree, exposing five id-bearing text views and the
 * nested TitleBarBinding of its included title_bar. Work on the outer binding is forwarded to the
 * nested one: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each call
 * through to titleBar. Two dirty bits are used. 0x1 marks a full change reported by the title bar
 * through onFieldChange, and 0x2 marks invalidateAll; executeBindings resets both before the
 * nested pass. The constructor finds the views once, from the slot table in the static block, and
 * the static inflate and bind methods build instances only after checking the root's tag.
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
import android.widget.TextView;
import com.cn.elvanor.BR;
import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binding for activity_permission_settings. It exposes the included title_bar binding and the views that carry ids,
 * and binds nothing else.
 */
public class ActivityPermissionSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bookTv;
    @NonNull
    public final TextView cameraTv;
    @NonNull
    public final TextView fileTv;
    @NonNull
    public final TextView locationTv;
    @NonNull
    public final TextView phoneTv;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, 1 the included title_bar, and 2 to 6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is attached to slot 0, the root, and its binding fills slot 1, inflated from
        // R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These slots are not in field order: location_tv takes 2 and book_tv takes 6, and the
        // constructor's casts must use the same numbers.
        sViewsWithIds.put(R.id.location_tv, 2);
        sViewsWithIds.put(R.id.camera_tv, 3);
        sViewsWithIds.put(R.id.file_tv, 4);
        sViewsWithIds.put(R.id.phone_tv, 5);
        sViewsWithIds.put(R.id.book_tv, 6);
    }

    public ActivityPermissionSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, 0, which onFieldChange hands to onChangeTitleBar.
        super(bindingComponent, root, 1);
        // The size 7 covers the root, the include and the five text views, and it must exceed the
        // highest slot, 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bookTv = (TextView) bindings[6];
        this.cameraTv = (TextView) bindings[3];
        this.fileTv = (TextView) bindings[4];
        this.locationTv = (TextView) bindings[2];
        this.phoneTv = (TextView) bindings[5];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // With the root's plain tag cleared, calling bind again on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Adopting titleBar routes any rebind it requests to this binding.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 records the full invalidate, and bit 0 stays reserved for title bar changes.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too; this relies on slot 1 having been filled by the
        // include.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The answer is true if either this binding or its title bar still has work queued.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding is given the same owner, so both observe under one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Any field id other than BR._all is ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Marks the title bar as changed; the next executeBindings resets the mark.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding's own flags are reset first, and then the title bar's pending bindings
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent and returns the binding made for the
        // new root.
        return DataBindingUtil.<ActivityPermissionSettingsBinding>inflate(inflater, R.layout.activity_permission_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the inflated root goes straight to bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_permission_settings, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPermissionSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag, throws instead of being bound.
        if (!"layout/activity_permission_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPermissionSettingsBinding(bindingComponent, view);
    }
}
