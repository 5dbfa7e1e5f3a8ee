/*
 * Holds typed references to the views of the activity_turn_on layout and passes binding work on to
 * the included title bar. A static block fills two tables: one records the title_bar include at
 * index 1 under the root, the other maps the frame id to index 2. The constructor hands both
 * tables to mapBindings, which walks the inflated tree and returns the views and the nested
 * binding in an array at those indexes. Every inflate and bind factory ends in the constructor,
 * whose closing invalidateAll marks the binding dirty and schedules the first rebind. Dirty state
 * lives in mDirtyFlags and is guarded by the object's own lock.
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

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityTurnOnBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    private final PercentLinearLayout mboundView0;

    @Nullable
    public final TitleBarBinding titleBar;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it; bit
     * 0x1 marks a title bar change and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Size 3 matches the binding array: index 0 is the root, 1 is the included title bar and 2
        // is the frame; the include is registered under the root at index 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
    }

    public ActivityTurnOnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the include lets its pending bindings and lifecycle follow this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation already covers any earlier
                // title bar bit.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty state, so it must be invalidated too or its views
        // would not rebind.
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
        // Pending work in the include counts as pending here, so callers see the title bar's state
        // through this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that the values it observes follow the same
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
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2 full invalidation; returning true makes the base
                    // class schedule a rebind.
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
            // Reads and clears the flags under the lock, so changes made after this point set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the pass only runs the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityTurnOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTurnOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which checks the inflated root and wraps it in the
        // matching binding class.
        return DataBindingUtil.<ActivityTurnOnBinding>inflate(inflater, R.layout.activity_turn_on, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTurnOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTurnOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds, so layout_ attributes on the
        // root are not applied.
        return bind(inflater.inflate(R.layout.activity_turn_on, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTurnOnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTurnOnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks which layout the root came from; a view from another layout fails here,
        // and so does a view already bound, because the constructor cleared its tag.
        if (!"layout/activity_turn_on_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTurnOnBinding(bindingComponent, view);
    }
}
