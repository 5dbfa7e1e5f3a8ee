/*
 * Ties the activity_web_shop_details view tree to typed fields and records pending rebind work in
 * a bit word. All inflate and bind routes build the object through the constructor. The
 * constructor fills the root, the title bar include and the WebView from an indexed array and then
 * calls invalidateAll. Bit 0x2 marks this binding as wholly stale and bit 0x1 marks a change in
 * the title bar. A pass clears the word under the lock and then executes the title bar's bindings.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the activity_web_shop_details layout: the included title_bar binding and the
 * WebView of a mall item page.
 */
public class ActivityWebShopDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: root at 0, title bar binding at 1 and details_web at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 says the include lives inside the root view; the arrays pair the tag title_bar
        // with slot 1 and layout R.layout.title_bar.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.elvanor.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.details_web, 2);
    }
    // views
    @NonNull
    public final android.webkit.WebView detailsWeb;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityWebShopDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // super receives 1 because this binding observes one local field, the title bar at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.detailsWeb = (android.webkit.WebView) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Drops the matched layout marker tag from the root; setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit. Assigning it replaces every other pending bit,
                // including 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child must be invalidated here too, because the parent's own bits say nothing about
        // the title bar's state.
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
        // A parent with a clean word of 0 still reports pending work while its title bar has some.
        if (titleBar.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // BR._all stands for every property of the title bar at once. Only that id sets 0x1
            // and returns true.
            case com.cn.elvanor.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings inside this pass, since setContainedBinding made it a
        // child.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityWebShopDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebShopDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWebShopDetailsBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.activity_web_shop_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebShopDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebShopDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated root is never attached. bind then
        // verifies its tag.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_web_shop_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebShopDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebShopDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag has to read layout/activity_web_shop_details_0. A null tag or another layout's
        // tag throws.
        if (!"layout/activity_web_shop_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebShopDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
