/*
 * Binds the fragment_index view tree, a root FrameLayout with seven identified children, to typed
 * public fields. The constructor fills one slot per view through mapBindings, clears the root's
 * layout tag and stores this binding on the root, then marks it dirty. Callers reach it through
 * the inflate overloads, which inflate either through DataBindingUtil or with LayoutInflater and
 * then bind, or through bind on an existing view; bind checks the root tag before constructing.
 * With no variables or observed fields, a rebind only clears mDirtyFlags.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the fragment_index layout: the frame that hosts the home feed, the search and
 * sign-in bar over it, and the floating activity button with its close mark.
 */
public class FragmentIndexBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null: this layout includes no other bound layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the puts: frame_home 1, layout_ss 2, index_search 3,
        // index_sign 4, layout_dis 5, swim_red 6, red_delete 7. Slot 0 is the root, found by its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.frame_home, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.layout_ss, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.index_search, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.index_sign, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.layout_dis, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.swim_red, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.red_delete, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameHome;
    @NonNull
    public final android.widget.TextView indexSearch;
    @NonNull
    public final android.widget.TextView indexSign;
    @NonNull
    public final android.widget.FrameLayout layoutDis;
    @NonNull
    public final android.widget.LinearLayout layoutSs;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView redDelete;
    @NonNull
    public final android.widget.ImageView swimRed;

    public FragmentIndexBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root plus the seven id-mapped views; each cast below must match the view
        // type the layout puts in that slot, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order; for example layoutSs comes from slot
        // 2 and redDelete from slot 7.
        this.frameHome = (android.widget.FrameLayout) bindings[1];
        this.indexSearch = (android.widget.TextView) bindings[3];
        this.indexSign = (android.widget.TextView) bindings[4];
        this.layoutDis = (android.widget.FrameLayout) bindings[5];
        this.layoutSs = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag so that setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        this.redDelete = (android.widget.ImageView) bindings[7];
        this.swimRed = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with the flag reads elsewhere in the class, so setting and clearing
        // cannot overlap.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, either the initial all-ones value or the 0x1 set by invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and true is returned whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 in the super call), so this has nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock; no view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding that matches this layout
        // resource.
        return (FragmentIndexBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.fragment_index, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are
        // not resolved; bind then validates the view.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.fragment_index, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the tag written on this layout's root; any other tag, or none, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
