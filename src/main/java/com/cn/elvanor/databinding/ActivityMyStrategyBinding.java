/*
 * Binds the activity_my_strategy layout to typed fields for its views with IDs and for an included
 * title bar. A static table of slots drives mapBindings in the constructor, which stores each view
 * at its index and then marks the binding dirty. Rebinding is tracked by one flag word.
 * invalidateAll sets it, onFieldChange raises it when the title bar changes, and executeBindings
 * clears it before running the title bar's own bindings. The static inflate and bind methods are
 * the usual ways in.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityMyStrategyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, title bar 1, then 2 to 4 for the three views with IDs mapped below.
        // mapBindings is called with the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view ID to its slot. For example, the view with R.id.strategy_count is
        // stored at index 3 and cast to TextView in the constructor.
        sViewsWithIds.put(R.id.strategy_count_layout, 2);
        sViewsWithIds.put(R.id.strategy_count, 3);
        sViewsWithIds.put(R.id.se_frame, 4);
    }
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final FrameLayout seFrame;
    @NonNull
    public final TextView strategyCount;
    @NonNull
    public final PercentLinearLayout strategyCountLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    public ActivityMyStrategyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the included title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clearing the layout tag on the root after mapping makes another bind on this view fail
        // its tag check.
        this.mboundView0.setTag(null);
        this.seFrame = (FrameLayout) bindings[4];
        this.strategyCount = (TextView) bindings[3];
        this.strategyCountLayout = (PercentLinearLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child of this binding, so its changes reach onFieldChange here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word with flag 1 alone (0x2). Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so the scheduled rebind covers both bindings.
        titleBar.invalidateAll();
        requestRebind();
    }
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes with the same lifecycle owner as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is watched. Any other id returns false and schedules nothing.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observed object changed. It ORs in 0x1 and returns true.
            // Other field ids leave the flags untouched and return false.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a flag set during the work
            // below is kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        // Runs the nested title bar binding's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_my_strategy under root, attaching only when
        // attachToRoot is true, and returns its binding.
        return DataBindingUtil.<ActivityMyStrategyBinding>inflate(inflater, R.layout.activity_my_strategy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached. bind then checks the root's tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.activity_my_strategy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyStrategyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyStrategyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's marker tag. A null or other tag throws, with
        // that tag's text in the message.
        if (!"layout/activity_my_strategy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyStrategyBinding(bindingComponent, view);
    }
}
