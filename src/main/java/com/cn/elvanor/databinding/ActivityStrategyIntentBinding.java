/*
 * Binds the activity_strategy_intent layout by finding its root PercentLinearLayout, a
 * RecyclerView and an included title_bar layout, and exposing the RecyclerView and title bar as
 * fields. Static tables tell mapBindings which array slot each view lands in, and the constructor
 * casts those slots into fields. Dirty bits live in mDirtyFlags under the instance lock:
 * invalidateAll and title-bar change callbacks set them, hasPendingBindings reads them, and
 * executeBindings clears them and runs the title bar's bindings. Every static inflate and bind
 * path ends in the constructor, and bind first checks the root tag.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityStrategyIntentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included title bar and 2 the RecyclerView,
        // matching the count later passed to mapBindings. setIncludes(0, ...) puts the include
        // tagged title_bar under slot 0 and sends its binding, inflated from R.layout.title_bar,
        // to slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.elvanor.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by resource id go here; in_recycler lands in slot 2.
        sViewsWithIds.put(com.cn.elvanor.R.id.in_recycler, 2);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView inRecycler;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included title bar too, so both bindings observe one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityStrategyIntentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local field id for change tracking, which onFieldChange handles as id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, since bind has already checked it.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child of this binding before invalidateAll reaches into it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so from any state, including the initial all-ones
                // value, the flags become exactly 0x2 before the child is invalidated and a rebind
                // requested.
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
        // Even when this binding's own flags are 0, pending work in the included title bar still
        // counts.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as this class declares no variable
        // fields.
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
    /**
     * Field id 0 on the title bar sets bit 0x1, so flags of 0x2 become 0x3; any other field id
     * changes nothing and returns false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // Snapshot and clear happen under one lock, so a change arriving afterwards sets bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included title bar has bindings to run; nothing in this layout is written from
        // the flags.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityStrategyIntentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStrategyIntentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityStrategyIntentBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.activity_strategy_intent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStrategyIntentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStrategyIntentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the tag check
        // applies here as well.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_strategy_intent, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStrategyIntentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStrategyIntentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_strategy_intent_0; any other tag, null
        // included, throws a RuntimeException naming the tag found.
        if (!"layout/activity_strategy_intent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStrategyIntentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
