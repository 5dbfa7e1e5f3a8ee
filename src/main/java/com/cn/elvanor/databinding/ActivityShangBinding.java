/*
 * Binds a small screen holding a recycler list, a button and the shared title bar. The static
 * tables decide the slot in the mapped array for each view with an id and for the included title
 * bar, and the constructor fills the public fields from one mapBindings walk. Because the layout
 * has no variables, binding only concerns the nested title bar binding. That state lives in
 * mDirtyFlags under the instance lock: invalidateAll and onChangeTitleBar set it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityShangBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the title bar, 2 the list and 3 the button, matching the
        // size passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root holds one include, title_bar, placed in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.elvanor.R.layout.title_bar});
        // Slot table: shang_rv goes to 2 and btn_shang to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.shang_rv, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.btn_shang, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnShang;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView shangRv;
    /**
     * Included bar binding, observed as local field 0.
     */
    @Nullable
    public final com.cn.elvanor.databinding.TitleBarBinding titleBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShangBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills all four slots in one walk; a cast below throws ClassCastException if the view
        // type at an id differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnShang = (android.widget.Button) bindings[3];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Removes the layout tag from the slot-0 view once mapped.
        this.mboundView0.setTag(null);
        this.shangRv = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleBar = (com.cn.elvanor.databinding.TitleBarBinding) bindings[1];
        // Registers the bar as a child so its pending work runs with this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves exactly 0x2, clearing any title bar bit.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first; otherwise the title bar's pending state decides.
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
        // No variables exist, so the value is discarded and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included bar.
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
        // Field id 0 is a whole-object change and sets 0x1 (so 0x2 becomes 0x3); other ids leave
        // the flags unchanged.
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
            // The locked read-and-reset lets changes made during the pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass consists only of running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    public static ActivityShangBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShangBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShangBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_shang, root, attachToRoot, bindingComponent);
    }
    public static ActivityShangBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShangBinding inflate(android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation with no parent, then bind and its tag check.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_shang, null, false), bindingComponent);
    }
    public static ActivityShangBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShangBinding bind(android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views without this layout's tag are rejected with a RuntimeException naming the tag
        // found.
        if (!"layout/activity_shang_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShangBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
