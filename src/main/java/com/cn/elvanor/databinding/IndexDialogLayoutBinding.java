/*
 * Wraps an inflated index_dialog_layout tree and exposes its closeBtn ImageView and listTask
 * RecyclerView as final fields that are looked up once, in the constructor. Each inflate overload
 * either goes through DataBindingUtil.inflate or inflates with no parent and calls bind, which
 * checks the root's layout tag before constructing. The constructor maps views by id, clears the
 * root tag, registers the binding and marks it dirty. The rebind that follows reaches
 * executeBindings, which only clears the flag. mDirtyFlags is the only mutable state, and each
 * method that reads or writes it does so under the instance monitor.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the index_dialog_layout layout: the list of recommended jobs and its close
 * mark.
 */
public class IndexDialogLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the two ids take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.closeBtn, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.list_task, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.support.v7.widget.RecyclerView listTask;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IndexDialogLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 3 must be the highest slot plus one: closeBtn lands in bindings[1], listTask
        // in bindings[2] and the root in bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeBtn = (android.widget.ImageView) bindings[1];
        this.listTask = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so calling bind again on this same
        // view fails the tag check and throws.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Narrows the initial all-ones flags to bit 0 and requests a rebind right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit 0x1 under the monitor, then calls requestRebind after the lock
        // is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for the initial all-ones value or for 0x1 after invalidateAll; false once
            // executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, so no observed change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that lands afterwards
        // leaves a fresh pending rebind. No view is written here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IndexDialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null; the overload it calls accepts null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexDialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout params to the inflated tree and becomes its parent only when
        // attachToRoot is true.
        return (IndexDialogLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.index_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IndexDialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexDialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout_ attributes produce no LayoutParams
        // until it is added to a parent. The result then goes through bind and its tag check.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.index_dialog_layout, null, false), bindingComponent);
    }
    @NonNull
    public static IndexDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexDialogLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a view from another layout, for an already bound root whose tag was cleared,
        // and for a null tag, because equals on the literal is false for null.
        if (!"layout/index_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexDialogLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
