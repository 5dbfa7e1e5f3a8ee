/*
 * Binds the activity_release_strategy layout. It exposes a type selector row with its label, title
 * and content inputs, an image view, a release button and an included title bar. mapBindings fills
 * an eight-slot array from one include and six id entries, and the constructor casts each slot
 * into its field. Dirty bits, guarded by synchronizing on this, use 0x2 for full invalidation and
 * 0x1 for a title bar change. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each cascade into the title bar's binding. Instances are created only through
 * the static inflate and bind factories.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityReleaseStrategyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: root 0, title bar 1 and id-mapped views 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits directly under the root (slot 0) and its binding fills slot 1.
        sIncludes.setIncludes(
            0, new String[] {"title_bar"}, new int[] {1}, new int[] {com.cn.elvanor.R.layout.title_bar});
        // Slots follow the table, e.g. strategy_type to 2 and typeText to 3, giving strategyType
        // and typeText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.strategy_type, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.typeText, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.strategy_title, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.strategy_img, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.strategy_content, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.releaseBtn, 7);
    }

    // views
    @NonNull
    public final android.widget.Button releaseBtn;
    @NonNull
    public final android.widget.EditText strategyContent;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView strategyImg;
    @NonNull
    public final android.widget.EditText strategyTitle;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout strategyType;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView typeText;

    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    /**
     * Starts fully dirty; invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityReleaseStrategyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 1 covers the title bar as local field 0, matched by the case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        this.releaseBtn = (android.widget.Button) bindings[7];
        this.strategyContent = (android.widget.EditText) bindings[6];
        this.strategyImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.strategyTitle = (android.widget.EditText) bindings[4];
        this.strategyType = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Runs right after titleBar is assigned, marking this binding as the title bar's
        // container.
        setContainedBinding(this.titleBar);
        this.typeText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any separate 0x1, since a full rebind covers the title
                // bar change.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included layout also rebinds on the next pass.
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
        // Checked only after this binding's own bits are found clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on after the superclass stores it, so the title bar shares the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
     * Handles changes reported for the title bar as local field 0.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks 0x1 and reports the change; any other id is reported as no change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so the id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a concurrent invalidateAll from being
        // lost; it will schedule its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Apart from clearing bits, the pass only executes the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityReleaseStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityReleaseStrategyBinding)DataBindingUtil.<ActivityReleaseStrategyBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_release_strategy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReleaseStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then requires bind's tag check to pass.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_release_strategy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReleaseStrategyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseStrategyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry layout/activity_release_strategy_0; any other or null tag throws
        // before construction.
        if (!"layout/activity_release_strategy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseStrategyBinding(bindingComponent, view);
    }
}
