/*
 * Wraps a view inflated from R.layout.index_text_layout, whose PercentLinearLayout root holds a
 * single id'd TextView exposed as name. Callers go through inflate or bind, and bind checks the
 * root's layout tag before the constructor maps the tree into a two-slot array. With no variables
 * or observed fields, the dirty flag is set on construction and by invalidateAll and cleared by
 * executeBindings, and no view value is ever written.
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
import com.zhy.android.percent.support.PercentLinearLayout;

public class IndexTextLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends R.id.name to slot 1 of the mapBindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView name;
    @NonNull
    private final PercentLinearLayout mboundView0;
    private long mDirtyFlags;

    public IndexTextLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 2 covers the root at slot 0 and name at slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes the layout marker tag checked in bind now that the binding exists.
        this.mboundView0.setTag((Object) null);
        this.name = (TextView) bindings[1];
        // Keeps this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flag to zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Resets the flag under the lock and writes nothing, so a pending rebind has no visible effect
     * on name.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static IndexTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates inflation and binding to DataBindingUtil; the result is cast, so the layout id
     * must stay R.layout.index_text_layout.
     */
    @NonNull
    public static IndexTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (IndexTextLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.index_text_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IndexTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is passed, so layout params a container would supply are not applied before bind
     * checks the tag.
     */
    @NonNull
    public static IndexTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.index_text_layout, (ViewGroup) null, false), component);
    }

    @NonNull
    public static IndexTextLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged "layout/index_text_layout_0" is accepted; any other tag, null included,
     * ends in a RuntimeException that prints the tag.
     */
    @NonNull
    public static IndexTextLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/index_text_layout_0".equals(view.getTag())) {
            return new IndexTextLayoutBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
    }
}
