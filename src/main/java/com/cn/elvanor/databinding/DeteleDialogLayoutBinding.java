/*
 * Wraps the detele_dialog_layout views: a private root PercentLinearLayout and one Button,
 * updatePwd. The factories either inflate the layout or check an existing root for the
 * "layout/detele_dialog_layout_0" tag. The constructor then reads both views from the array that
 * mapBindings builds. The layout has no variables, so rebinding only clears the dirty flag.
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
import android.widget.Button;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class DeteleDialogLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one mapping, update_pwd to slot 1, because slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final PercentLinearLayout mboundView0;
    public final Button updatePwd;
    /**
     * Begins at -1, so the binding reads as pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.update_pwd, 1);
    }

    public DeteleDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are enough: one for the root and one for the button.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Once the marker tag is gone, bind on this root throws.
        this.mboundView0.setTag(null);
        this.updatePwd = (Button) bindings[1];
        this.setRootTag(root);
        // Called last, so the requested pass sees every field already assigned.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Reads the flag under the same lock that guards its writes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * There are no variables to set, so every id gets true and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // A pass only zeroes the flag; the button is left as inflated.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DeteleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeteleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DeteleDialogLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.detele_dialog_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeteleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeteleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the tag.
        return bind(inflater.inflate(R.layout.detele_dialog_layout, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static DeteleDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeteleDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, passing a root from data_null, tagged "layout/data_null_0", throws with
        // that tag in the message.
        if (!"layout/detele_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DeteleDialogLayoutBinding(bindingComponent, view);
        }
    }

    /**
     * Returns false because no field is observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
