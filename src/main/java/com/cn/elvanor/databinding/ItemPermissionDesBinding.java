/*
 * Binds the item_permission_des layout, a RelativeLayout root holding an icon, a line container
 * and two text views. The static factories inflate the layout or accept an existing root, check
 * its tag in bind, and construct the binding. The constructor resolves every view in one
 * mapBindings pass over a five-slot array. The root is held privately as mboundView0 and the four
 * id'd views are public. Dirty tracking marks a pending rebind, but executeBindings only clears
 * the mask, because nothing is bound.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;

public class ItemPermissionDesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 4; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.icon_iv, 2);
        sViewsWithIds.put(R.id.per_name_tv, 3);
        sViewsWithIds.put(R.id.per_des_tv, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final LinearLayout line;
    @NonNull
    public final TextView perDesTv;
    @NonNull
    public final TextView perNameTv;
    /**
     * All bits are set at first. After construction the mask only holds 1 or 0, and it is touched
     * only under the instance lock.
     */
    private long mDirtyFlags = -1;

    public ItemPermissionDesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root plus four ids. For example, R.id.per_name_tv maps to 3, so
        // perNameTv is bindings[3].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconIv = (ImageView) bindings[2];
        this.line = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root now that bind has matched it.
        this.mboundView0.setTag(null);
        this.perDesTv = (TextView) bindings[4];
        this.perNameTv = (TextView) bindings[3];
        setRootTag(root);
        // Ensures hasPendingBindings reports true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as set, though the class keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the mask to zero under the lock. No view is touched afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPermissionDesBinding) DataBindingUtil.<ItemPermissionDesBinding>inflate(inflater, R.layout.item_permission_des, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent or layout params, and then validates the root through
        // bind.
        return bind(inflater.inflate(R.layout.item_permission_des, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPermissionDesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPermissionDesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException, so this binding is never built
        // over another layout's views.
        if (!"layout/item_permission_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPermissionDesBinding(bindingComponent, view);
    }

}
