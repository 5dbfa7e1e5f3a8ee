/*
 * Gives typed access to the name, price and price-unit TextViews of the task_index_item layout and
 * to its root PercentLinearLayout. mapBindings fills a four-slot array from the inflated tree
 * using the static ID-to-slot table, and the constructor casts each slot into its field and then
 * schedules a rebind. Callers get an instance through the inflate overloads or bind. bind accepts
 * only a view whose tag names this layout. The dirty flag is the only state that changes after
 * construction.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class TaskIndexItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs take slots 1 to 3, with slot 0 reserved for the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero while a rebind is outstanding; guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final TextView taskName;
    @NonNull
    public final TextView taskPrice;
    @NonNull
    public final TextView taskPriceUnit;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_name, 1);
        sViewsWithIds.put(R.id.task_price, 2);
        sViewsWithIds.put(R.id.task_price_unit, 3);
    }

    public TaskIndexItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 4 slots = root plus three IDs; e.g. R.id.task_price_unit maps to slot 3, so bindings[3]
        // becomes taskPriceUnit.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the marker tag on the root after bind() has checked it.
        this.mboundView0.setTag(null);
        this.taskName = (TextView) bindings[1];
        this.taskPrice = (TextView) bindings[2];
        this.taskPriceUnit = (TextView) bindings[3];
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // Final step: mark dirty and request the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs once the lock has been released.
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flags back to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flags under the lock and writes nothing to the three text views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static TaskIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in when the caller does not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil returning this class for R.layout.task_index_item;
        // attachToRoot controls whether the view joins root.
        return (TaskIndexItemBinding) DataBindingUtil.inflate(inflater, R.layout.task_index_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaskIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.task_index_item, null, false), bindingComponent);
    }

    @NonNull
    public static TaskIndexItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskIndexItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this test, so bind throws a RuntimeException that reports
        // the tag it found instead of building the binding.
        if ("layout/task_index_item_0".equals(view.getTag())) {
            return new TaskIndexItemBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
