/*
 * Binds the activity_strategy_type layout by exposing a search container, a TabLayout, a ViewPager
 * and an included title_bar layout, with the root PercentLinearLayout kept private. The static
 * block fixes the slot each view fills during mapBindings, and the constructor casts the five
 * slots into fields before marking everything dirty. One long, mDirtyFlags, guarded by the
 * instance lock, tracks pending work: invalidateAll and title-bar notifications set bits,
 * hasPendingBindings tests them together with the title bar's own state, and executeBindings
 * clears them and runs the title bar's bindings. The inflate overloads reach the constructor
 * either through DataBindingUtil or through bind's tag check.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityStrategyTypeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 the title_bar include, then 2 to 4 for the views with ids;
        // mapBindings is called with the same 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Declares that slot 0 contains one include, tagged title_bar, whose binding is built from
        // R.layout.title_bar into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.elvanor.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots in this order: part_search 2, strategy_tab 3, strategy_view 4; the
        // casts in the constructor must use the same indices.
        sViewsWithIds.put(com.cn.elvanor.R.id.part_search, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.strategy_tab, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.strategy_view, 4);
    }
    // views
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout partSearch;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout strategyTab;
    @NonNull
    public final android.support.v4.view.ViewPager strategyView;
    @Nullable
    public final TitleBarBinding titleBar;

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same owner, so its observers follow this screen's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityStrategyTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id is reserved; id 0 is routed to onChangeTitleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Drops the layout tag from the root once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        this.partSearch = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
        this.strategyTab = (android.support.design.widget.TabLayout) bindings[3];
        this.strategyView = (android.support.v4.view.ViewPager) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child of this binding; this has to happen before invalidateAll,
        // which calls titleBar.invalidateAll.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 (flag 1 in the mapping below), so the first rebind
                // runs even though no variable exists.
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
        // Reports pending work if the included title bar has unexecuted bindings, even when this
        // binding's flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every variable id as set but keeps nothing, since no variable fields are
        // declared.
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
     * Only field id 0 marks bit 0x1, turning flags of 0 into 0x1; other ids leave the flags alone
     * and return false.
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
            // Reading and zeroing under the lock keeps a change that lands mid-pass from being
            // lost; it sets bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the pending bindings of the included title bar, the only bound content this
        // layout has.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityStrategyTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStrategyTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityStrategyTypeBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.activity_strategy_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStrategyTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStrategyTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller adds the root view itself; bind then validates
        // the tag.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_strategy_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStrategyTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStrategyTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tag other than layout/activity_strategy_type_0, or no tag, makes bind throw a
        // RuntimeException quoting the tag.
        if (!"layout/activity_strategy_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStrategyTypeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
