/*
 * Binds the data_null layout: a private root PercentLinearLayout holding a description TextView
 * and a Button. inflate and bind check the "layout/data_null_0" root tag before the constructor
 * takes the two views from the slots that mapBindings filled. The layout has no variables, so a
 * binding pass only clears the dirty flag that invalidateAll sets.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class DataNullBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds data_null_des in slot 1 and fbBtn in slot 2; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dataNullDes;
    public final Button fbBtn;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * The value -1 keeps the binding marked pending from field initialisation onward.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.data_null_des, 1);
        sViewsWithIds.put(R.id.fbBtn, 2);
    }

    public DataNullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root and the two ids above. A slot of another view type would make
        // its cast throw.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dataNullDes = (TextView) bindings[1];
        this.fbBtn = (Button) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes the marker tag, so bind fails if it is called again on this root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value set here, and any non-zero value reads as pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The id and value are unused; true comes back for any input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is all a pass does here. The views keep whatever the layout gave
            // them.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DataNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DataNullBinding) DataBindingUtil.inflate(inflater, R.layout.data_null, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DataNullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and not attached, then handed to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.data_null, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static DataNullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataNullBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag from another layout, or a missing tag, throws a RuntimeException with the tag in
        // the message.
        if (!"layout/data_null_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DataNullBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
