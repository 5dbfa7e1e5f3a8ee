/*
 * Binds the dialog_layout view tree, a LinearLayout root holding a StackCardsView and four
 * TextViews, to typed fields. Every inflate and bind path ends in the constructor, which reads six
 * slots from one array and then invalidates. There are no includes and no observed fields, so the
 * flag word has only bit 0x1, meaning invalidated. onFieldChange never asks for a rebind, and
 * executeBindings just clears the word.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the dialog_layout layout: the stack of job cards that CardListView shows and
 * the four buttons that take the top card off to the left, right, top or bottom.
 */
public class DialogLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * No include tags exist in this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. cards, left, up, down and right take slots 1 to 5, and the
        // constructor casts by these same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.cards, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.left, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.up, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.down, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.right, 5);
    }
    // views
    @NonNull
    public final com.beyondsw.lib.widget.StackCardsView cards;
    @NonNull
    public final android.widget.TextView down;
    @NonNull
    public final android.widget.TextView left;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView right;
    @NonNull
    public final android.widget.TextView up;

    public DialogLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange has nothing to match.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cards = (com.beyondsw.lib.widget.StackCardsView) bindings[1];
        this.down = (android.widget.TextView) bindings[4];
        this.left = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag so a later bind() on this root throws instead of building a
        // second binding.
        this.mboundView0.setTag(null);
        this.right = (android.widget.TextView) bindings[5];
        this.up = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, standing for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the word is the whole effect of a pass here, because no view has bound
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached before bind checks its tag.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.dialog_layout, null, false), bindingComponent);
    }
    @NonNull
    public static DialogLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/dialog_layout_0. Any other tag, including null, throws
        // a RuntimeException.
        if (!"layout/dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
