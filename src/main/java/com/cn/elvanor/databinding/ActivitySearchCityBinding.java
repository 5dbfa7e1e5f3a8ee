/*
 * Ties the search-city screen's views to fields. A static table gives the slot that each view with
 * an id, and the included title bar, takes in the mapped array. The constructor fills the public
 * fields from one walk of the inflated tree, and the static inflate and bind methods are the ways
 * in. The layout declares no variables, so the only binding work is the nested title bar.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll and onChangeTitleBar, checked
 * by hasPendingBindings and emptied by executeBindings.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySearchCityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included title bar, and 2 to 5 the views with ids listed
        // below. The constructor passes the same count to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 holds one include tagged title_bar; its binding fills slot 1 and is
        // built from the title_bar layout.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.elvanor.R.layout.title_bar});
        // Maps view ids to slot numbers; for example, et_search maps to 2, which the constructor
        // reads back as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.et_search, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.country_lvcountry, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.dialog, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.sidrbar, 5);
    }
    // views
    @NonNull
    public final android.widget.ListView countryLvcountry;
    @NonNull
    public final android.widget.TextView dialog;
    @NonNull
    public final com.cn.elvanor.weight.EditTextWithDel etSearch;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final com.cn.elvanor.weight.SideBar sidrbar;
    @Nullable
    public final com.cn.elvanor.databinding.TitleBarBinding titleBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchCityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One walk of the tree fills the slots. Each cast below throws ClassCastException if the
        // layout puts a different view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.countryLvcountry = (android.widget.ListView) bindings[3];
        this.dialog = (android.widget.TextView) bindings[4];
        this.etSearch = (com.cn.elvanor.weight.EditTextWithDel) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sidrbar = (com.cn.elvanor.weight.SideBar) bindings[5];
        this.titleBar = (com.cn.elvanor.databinding.TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding, so its pending bindings run during this
        // binding's pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the result is exactly 0x2 even if the title bar bit
                // was already set.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is not stored and true is returned for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.elvanor.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.elvanor.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 marks a change to the whole bar object. After invalidateAll leaves 0x2, this
        // step makes it 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change that arrives mid-pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static ActivitySearchCityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchCityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySearchCityBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_search_city, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchCityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchCityBinding inflate(android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_search_city, null, false), bindingComponent);
    }
    public static ActivitySearchCityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchCityBinding bind(android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, or an untagged one,
        // throws RuntimeException showing the tag it found.
        if (!"layout/activity_search_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
