/*
 * Binds the fragment_base_vlayout view tree to typed fields. The constructor takes the root frame,
 * the refresh container and the list from the slots that sViewsWithIds assigns, then attaches this
 * binding to the root so it can be found from the view again. Two inflate overloads go through
 * DataBindingUtil, and the other two inflate with the plain LayoutInflater and pass the view to
 * bind, which checks the root tag before constructing. The layout has no variables or observed
 * fields, so the dirty-flag methods only schedule and clear a rebind that writes nothing to the
 * views.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the fragment_base_vlayout layout: the pull-to-refresh container and the list
 * that BaseVlayoutFragment fills through a VirtualLayoutManager and a DelegateAdapter.
 */
public class FragmentBaseVlayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns: refresh_layout goes
        // to 1 and recycler to 2. Slot 0 is left for the root, which is found by its layout tag
        // rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.refresh_layout, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentBaseVlayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 must be one more than the highest slot in sViewsWithIds (root 0, refresh 1,
        // list 2), or the lookup would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root frame so it no longer marks an unbound layout root;
        // setRootTag below then ties this binding to the view.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones start value to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings, so a flag write cannot
        // interleave with a read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: after invalidateAll the flags are 0x1 and this returns true; once
        // executeBindings has zeroed them it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field stores a variable, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so no field change ever requests a rebind.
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
    public static FragmentBaseVlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseVlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding attached to its root; with
        // attachToRoot true the view is also added to root.
        return (FragmentBaseVlayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.fragment_base_vlayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaseVlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseVlayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Because the parent is null, the root's layout_ attributes are not resolved against any
        // parent, and bind then checks the inflated view.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.fragment_base_vlayout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBaseVlayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseVlayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. A view from another layout, or
        // one with a null tag, fails the equals check and throws with the tag in the message.
        if (!"layout/fragment_base_vlayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseVlayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
