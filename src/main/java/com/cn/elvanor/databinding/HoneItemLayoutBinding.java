/*
 * Binds the hone_item_layout view tree, a root PercentLinearLayout with eleven identified
 * children, to typed public fields. The constructor fills twelve slots through mapBindings, casts
 * each one to its field type, clears the root's layout tag, stores this binding on the root and
 * marks it dirty. Callers create it through the inflate overloads, which inflate either through
 * DataBindingUtil or with LayoutInflater and then bind, or through bind on an existing view; bind
 * checks the root tag first. No variables or observed fields exist, so the dirty flags only track
 * whether a rebind, which writes nothing to the views, is still due.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the hone_item_layout layout: one row of the offline job list (title, favourite
 * mark, category, district, date and wage) and the advertisement image shown instead of it.
 */
public class HoneItemLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null: no layouts are included, so there are no nested bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the puts, from lin_v at 1 to ivAdvUnderLinePT at 11; for
        // example home_address is 7 and home_money_unit is 10. Slot 0 is the root, found by its
        // tag rather than an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.lin_v, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.llNormalPT, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.layout_but, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.home_job, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.home_coll, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.home_type, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.home_address, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.home_time, 8);
        sViewsWithIds.put(com.cn.elvanor.R.id.home_money, 9);
        sViewsWithIds.put(com.cn.elvanor.R.id.home_money_unit, 10);
        sViewsWithIds.put(com.cn.elvanor.R.id.ivAdvUnderLinePT, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView homeAddress;
    @NonNull
    public final android.widget.ImageView homeColl;
    @NonNull
    public final android.widget.TextView homeJob;
    @NonNull
    public final android.widget.TextView homeMoney;
    @NonNull
    public final android.widget.TextView homeMoneyUnit;
    @NonNull
    public final android.widget.TextView homeTime;
    @NonNull
    public final android.widget.TextView homeType;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivAdvUnderLinePT;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutBut;
    @NonNull
    public final android.view.View linV;
    @NonNull
    public final android.widget.LinearLayout llNormalPT;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;

    public HoneItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 12 is the root plus the eleven id-mapped views. A new id with slot 12 would also
        // require raising this size, or the lookup would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are filled in name order, each from its id's slot; for example homeAddress reads
        // slot 7 and homeJob reads slot 4. A wrong slot would attach a field to a different view
        // or fail the cast.
        this.homeAddress = (android.widget.TextView) bindings[7];
        this.homeColl = (android.widget.ImageView) bindings[5];
        this.homeJob = (android.widget.TextView) bindings[4];
        this.homeMoney = (android.widget.TextView) bindings[9];
        this.homeMoneyUnit = (android.widget.TextView) bindings[10];
        this.homeTime = (android.widget.TextView) bindings[8];
        this.homeType = (android.widget.TextView) bindings[6];
        this.ivAdvUnderLinePT = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.layoutBut = (com.zhy.android.percent.support.PercentLinearLayout) bindings[3];
        // linV is cast only to View, so any view type is accepted in slot 1.
        this.linV = (android.view.View) bindings[1];
        this.llNormalPT = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag from the root so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings, so a write and a
        // read-and-clear cannot overlap.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: all ones before construction ends, 0x1 after
            // invalidateAll, and 0 only after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field holds a variable, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the super call, no field change makes this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; no view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HoneItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HoneItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the row is only sized against root and is not added to it;
        // DataBindingUtil returns the binding on the new root.
        return (HoneItemLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.hone_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HoneItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HoneItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes are not resolved, then
        // validates the view through bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.hone_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static HoneItemLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HoneItemLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from hone_item_layout passes. A view from another layout, or with a
        // null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/hone_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HoneItemLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
