/*
 * Exposes the settings screen's rows and text entries as fields of a binding object. The
 * constructor gets every view from one mapBindings walk, using a static id-to-slot table and an
 * include table that puts the title bar in slot 1. The layout declares no variables, so the
 * binding only tracks whether the nested title bar binding needs a pass. The flag word
 * mDirtyFlags, locked on the instance, links invalidateAll and onChangeTitleBar (writers) to
 * hasPendingBindings (reader) and executeBindings (which clears it).
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the title bar at 1, and the eight views with ids at 2 to 9.
        // The constructor's mapBindings call must use the same size.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // Declares that the root view includes title_bar, whose binding goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.elvanor.R.layout.title_bar});
        // Each entry gives the slot for a view id; for example, set_qut maps to 9, which becomes
        // setQut.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.update_phone, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.update_pwd, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.lay_vis, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.set_vis, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.lay_clear, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.set_clear, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.per_tv, 8);
        sViewsWithIds.put(com.cn.elvanor.R.id.set_qut, 9);
    }
    // views
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layClear;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layVis;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView perTv;
    @NonNull
    public final android.widget.TextView setClear;
    @NonNull
    public final android.widget.TextView setQut;
    @NonNull
    public final android.widget.TextView setVis;
    /**
     * Binding for the included bar; changes to it arrive as local field 0.
     */
    @Nullable
    public final com.cn.elvanor.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView updatePhone;
    @NonNull
    public final android.widget.TextView updatePwd;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, hence the 1.
        super(bindingComponent, root, 1);
        // Looks up all ten slots in one traversal. The casts that follow throw ClassCastException
        // if a view at an id has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layClear = (com.zhy.android.percent.support.PercentLinearLayout) bindings[6];
        this.layVis = (com.zhy.android.percent.support.PercentLinearLayout) bindings[4];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Drops the layout tag from the slot-0 view after mapping.
        this.mboundView0.setTag(null);
        this.perTv = (android.widget.TextView) bindings[8];
        this.setClear = (android.widget.TextView) bindings[7];
        this.setQut = (android.widget.TextView) bindings[9];
        this.setVis = (android.widget.TextView) bindings[5];
        this.titleBar = (com.cn.elvanor.databinding.TitleBarBinding) bindings[1];
        // Registered as a child right after assignment, so its pending work runs inside this
        // binding's pass.
        setContainedBinding(this.titleBar);
        this.updatePhone = (android.widget.TextView) bindings[2];
        this.updatePwd = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Starts with every flag dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, so a previously set 0x1 is cleared here.
                mDirtyFlags = 0x2L;
        }
        // Full invalidation also covers the included bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; only if they are zero does the child decide the result.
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
        // The value is neither stored nor checked, and true is returned whatever the id, since the
        // layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.elvanor.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.elvanor.databinding.TitleBarBinding TitleBar, int fieldId) {
        // A whole-object change (field id 0) ORs in 0x1, turning 0x2 into 0x3; other field ids are
        // ignored.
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
            // The copy and reset happen in one locked step, so a change that arrives while
            // bindings run is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is running the included bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout id; root gives layout parameters, and
        // attachToRoot decides whether the view is added.
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates and binds the result through bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag is refused with a RuntimeException that names the tag
        // it has.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
