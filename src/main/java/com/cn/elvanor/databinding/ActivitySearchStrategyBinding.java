/*
 * Maps the search-strategy screen onto public view fields: tabs, a search box with its delete
 * icon, data and history panels, and two tag layouts. The static tables place each view with an
 * id, plus the included title bar, at a fixed index in the array that mapBindings returns, and the
 * constructor casts those entries into the fields. No variables exist, so a binding pass only
 * forwards to the title bar binding. Dirty state sits in mDirtyFlags behind the instance lock; it
 * is written by invalidateAll and the title bar change hook, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySearchStrategyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the title bar, and 2 to 13 the twelve views with ids
        // listed below. mapBindings in the constructor uses the same size.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // The root's single include, title_bar, is bound into slot 1 from the title_bar layout.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.elvanor.R.layout.title_bar});
        // Id-to-slot table; for example, hot_g maps to 13, which is read back as bindings[13] for
        // hotG.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.lay_hight, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.search_context, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.search_del, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.search_contexts, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.data_layout, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.br_tab, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.count, 8);
        sViewsWithIds.put(com.cn.elvanor.R.id.se_frame, 9);
        sViewsWithIds.put(com.cn.elvanor.R.id.his_data_layout, 10);
        sViewsWithIds.put(com.cn.elvanor.R.id.delete_his, 11);
        sViewsWithIds.put(com.cn.elvanor.R.id.tags, 12);
        sViewsWithIds.put(com.cn.elvanor.R.id.hot_g, 13);
    }
    // views
    @NonNull
    public final android.support.design.widget.TabLayout brTab;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout dataLayout;
    @NonNull
    public final android.widget.TextView deleteHis;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout hisDataLayout;
    @NonNull
    public final com.cn.elvanor.weight.TagLayout hotG;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layHight;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout seFrame;
    @NonNull
    public final android.widget.EditText searchContext;
    @NonNull
    public final android.widget.TextView searchContexts;
    @NonNull
    public final android.widget.ImageView searchDel;
    @NonNull
    public final com.cn.elvanor.weight.TagLayout tags;
    /**
     * Binding of the included bar, observed as local field 0 through onFieldChange.
     */
    @Nullable
    public final com.cn.elvanor.databinding.TitleBarBinding titleBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchStrategyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; here that is only the title bar.
        super(bindingComponent, root, 1);
        // Fills the array by walking the inflated tree once. A view whose type differs from its
        // cast below raises ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.brTab = (android.support.design.widget.TabLayout) bindings[7];
        this.count = (android.widget.TextView) bindings[8];
        this.dataLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[6];
        this.deleteHis = (android.widget.TextView) bindings[11];
        this.hisDataLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[10];
        this.hotG = (com.cn.elvanor.weight.TagLayout) bindings[13];
        this.layHight = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag on the slot-0 view once it has been mapped.
        this.mboundView0.setTag(null);
        this.seFrame = (android.widget.FrameLayout) bindings[9];
        this.searchContext = (android.widget.EditText) bindings[3];
        this.searchContexts = (android.widget.TextView) bindings[5];
        this.searchDel = (android.widget.ImageView) bindings[4];
        this.tags = (com.cn.elvanor.weight.TagLayout) bindings[12];
        this.titleBar = (com.cn.elvanor.databinding.TitleBarBinding) bindings[1];
        // Makes the bar a child binding, so executeBindings can run its pending work.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the flags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is set by assignment, which discards any earlier title bar bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind reaches the included bar.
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
        // With no bits of its own set, pending work is whatever the title bar still has.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is reported as accepted and nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included bar observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the bar; any other id falls through to false.
            case 0 :
                return onChangeTitleBar((com.cn.elvanor.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.elvanor.databinding.TitleBarBinding TitleBar, int fieldId) {
        // A whole-object change (field id 0) sets bit 0x1. Other field ids return false and leave
        // the flags as they are.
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
            // Snapshot and reset happen under the lock, so bits set during the pass are kept for
            // the next one. For example, 0x3 is read and the field becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate; the pass only runs the bar's pending
        // bindings.
        executeBindingsOn(titleBar);
    }

    public static ActivitySearchStrategyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchStrategyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; root also supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivitySearchStrategyBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_search_strategy, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchStrategyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchStrategyBinding inflate(android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds through the tag check.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_search_strategy, null, false), bindingComponent);
    }
    public static ActivitySearchStrategyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchStrategyBinding bind(android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, throwing RuntimeException with the tag
        // it found.
        if (!"layout/activity_search_strategy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchStrategyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
