/*
 * Wraps one inflated inde_new_item tree and hands callers four views: a SimpleDraweeView for the
 * picture and three TextViews for name, price and price unit. All four are found by id during the
 * constructor's single mapBindings pass, which also picks up the root LinearLayout at slot 0. No
 * variable feeds them, so the binding writes nothing into them, and the dirty flag only tracks
 * whether a pass is pending.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the inde_new_item layout: one new-media job with its picture, name and wage.
 */
public class IndeNewItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 4 and the root takes 0, so mapBindings is asked for 5 entries
        // below.
        sViewsWithIds.put(com.cn.elvanor.R.id.index_news_image, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.name, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.new_price, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.new_price_unit, 4);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView indexNewsImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView newPrice;
    @NonNull
    public final android.widget.TextView newPriceUnit;

    public IndeNewItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Field order differs from slot order; each field reads the slot its id was given above,
        // so changing a slot number needs both places updated.
        this.indexNewsImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.newPrice = (android.widget.TextView) bindings[3];
        this.newPriceUnit = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Starts with the invalidate bit set, so hasPendingBindings reports true until the first
        // scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock that invalidateAll also takes, so a concurrent
        // invalidation is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IndeNewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndeNewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // SimpleDraweeView is a Fresco view, so inflating this layout needs Fresco to be
        // initialized first.
        return (IndeNewItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.inde_new_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IndeNewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndeNewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned root is not in any container; adding it to one is left to the caller.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.inde_new_item, null, false), bindingComponent);
    }
    @NonNull
    public static IndeNewItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndeNewItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout, or a child of this one, carries a different tag and is
        // refused here.
        if (!"layout/inde_new_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndeNewItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
