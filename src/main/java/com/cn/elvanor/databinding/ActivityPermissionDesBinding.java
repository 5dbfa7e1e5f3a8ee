/*
 * Wraps an inflated activity_permission_des tree: a confirm button plus five rows. Each row is the
 * same item_permission_des layout, included with its own nested ItemPermissionDesBinding. The five
 * nested bindings are handled together: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each visit per1 through per5 in order. The dirty flags give bits 0 to 4 to the
 * rows, each set when its row reports a full change, and bit 5 (0x20) to invalidateAll.
 * executeBindings clears every bit and then runs each row's pass. The static inflate and bind
 * methods reach the constructor only after the root's layout tag matches.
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
import android.widget.Button;
import com.cn.elvanor.BR;
import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binding for activity_permission_des. It exposes the five included item_permission_des bindings
 * (per1 to per5) and confirmBtn, and binds nothing else.
 */
public class ActivityPermissionDesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button confirmBtn;
    @Nullable
    public final ItemPermissionDesBinding per1;
    @Nullable
    public final ItemPermissionDesBinding per2;
    @Nullable
    public final ItemPermissionDesBinding per3;
    @Nullable
    public final ItemPermissionDesBinding per4;
    @Nullable
    public final ItemPermissionDesBinding per5;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * All 64 bits are set until the constructor's invalidateAll narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, 1 to 5 the included rows (all children of the root), and 6 the
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The five includes share one layout resource, so only their slots 1 to 5 tell them apart;
        // the constructor assigns those slots to per1 to per5 in that order.
        sIncludes.setIncludes(0,
                new String[]{"item_permission_des", "item_permission_des", "item_permission_des", "item_permission_des", "item_permission_des"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.item_permission_des, R.layout.item_permission_des, R.layout.item_permission_des, R.layout.item_permission_des, R.layout.item_permission_des});
        sViewsWithIds = new SparseIntArray();
        // The button takes slot 6, after the five include slots.
        sViewsWithIds.put(R.id.confirm_btn, 6);
    }

    public ActivityPermissionDesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields, one per included row (ids 0 to 4 in onFieldChange).
        super(bindingComponent, root, 5);
        // The size 7 covers the root, the five rows and the button, and it must exceed the highest
        // slot, 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[6];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clearing the root's plain tag makes a second bind on this root fail the tag check.
        this.mboundView0.setTag(null);
        this.per1 = (ItemPermissionDesBinding) bindings[1];
        // Each row is adopted right after it is assigned, so a rebind requested inside any row is
        // routed up to this binding.
        this.setContainedBinding(this.per1);
        this.per2 = (ItemPermissionDesBinding) bindings[2];
        this.setContainedBinding(this.per2);
        this.per3 = (ItemPermissionDesBinding) bindings[3];
        this.setContainedBinding(this.per3);
        this.per4 = (ItemPermissionDesBinding) bindings[4];
        this.setContainedBinding(this.per4);
        this.per5 = (ItemPermissionDesBinding) bindings[5];
        this.setContainedBinding(this.per5);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 means a full invalidate, which keeps bits 0 to 4 free for the rows; for
            // example, a change from per3 sets 1 << 2 = 0x4.
            mDirtyFlags = 0x20L;
        }
        // Each row is invalidated as well, so all five rewrite their views on their next pass.
        per1.invalidateAll();
        per2.invalidateAll();
        per3.invalidateAll();
        per4.invalidateAll();
        per5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the rows in order and returns at the first one with pending work, so one dirty
        // row is enough for true.
        if (per1.hasPendingBindings()) {
            return true;
        }
        if (per2.hasPendingBindings()) {
            return true;
        }
        if (per3.hasPendingBindings()) {
            return true;
        }
        if (per4.hasPendingBindings()) {
            return true;
        }
        if (per5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every row gets the same lifecycle owner as this binding.
        per1.setLifecycleOwner(lifecycleOwner);
        per2.setLifecycleOwner(lifecycleOwner);
        per3.setLifecycleOwner(lifecycleOwner);
        per4.setLifecycleOwner(lifecycleOwner);
        per5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is row per(n + 1); a change to any of them marks its own dirty bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized (this) {
                // Worked case: localFieldId 4 (per5) sets 1 << 4 = 0x10; an id outside 0 to 4, or
                // a field id other than BR._all, leaves the flags alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset before the rows run, so a row change reported during the nested
            // passes sets its bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Rows run one after another, per1 first and per5 last.
        executeBindingsOn(per1);
        executeBindingsOn(per2);
        executeBindingsOn(per3);
        executeBindingsOn(per4);
        executeBindingsOn(per5);
    }

    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent and returns the binding built for the
        // new root.
        return DataBindingUtil.<ActivityPermissionDesBinding>inflate(inflater, R.layout.activity_permission_des, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the tag before the binding is built.
        return bind(inflater.inflate(R.layout.activity_permission_des, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPermissionDesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionDesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws, with the tag's value at the end of the message.
        if (!"layout/activity_permission_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPermissionDesBinding(bindingComponent, view);
    }
}
