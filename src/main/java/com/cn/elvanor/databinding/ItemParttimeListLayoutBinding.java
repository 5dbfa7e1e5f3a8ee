/*
 * Gives typed access to the twelve views of item_parttime_list_layout, with the root
 * PercentLinearLayout exposed as layAll. The inflate overloads either let DataBindingUtil build
 * the binding or inflate by hand and pass the view to bind, which checks the root's layout tag
 * before constructing. The constructor fills one array through mapBindings and casts each slot
 * into a final field. Only the dirty mask is shared mutable state; it is guarded by the instance
 * lock and updated by invalidateAll and executeBindings, and no view content is ever set by this
 * class.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemParttimeListLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the eleven views with ids, using slots 1 to 11. The root has no entry
     * because it takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_tv, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.job_name_tv, 3);
        sViewsWithIds.put(R.id.job_money_tv, 4);
        sViewsWithIds.put(R.id.job_money_unit_tv, 5);
        sViewsWithIds.put(R.id.address_tv, 6);
        sViewsWithIds.put(R.id.job_time_tv, 7);
        sViewsWithIds.put(R.id.certification_image, 8);
        sViewsWithIds.put(R.id.tag_linear, 9);
        sViewsWithIds.put(R.id.update_time_tv, 10);
        sViewsWithIds.put(R.id.advertising_iv, 11);
    }

    @NonNull
    public final TextView addressTv;
    @NonNull
    public final ImageView advertisingIv;
    @NonNull
    public final ImageView certificationImage;
    @NonNull
    public final TextView jobMoneyTv;
    @NonNull
    public final TextView jobMoneyUnitTv;
    @NonNull
    public final TextView jobNameTv;
    @NonNull
    public final TextView jobTimeTv;
    @NonNull
    public final PercentLinearLayout layAll;
    @NonNull
    public final TextView lineTv;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout tagLinear;
    @NonNull
    public final TextView updateTimeTv;
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ItemParttimeListLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots cover the root plus eleven ids. For example, R.id.address_tv was put at 6,
        // so addressTv is bindings[6].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[6];
        this.advertisingIv = (ImageView) bindings[11];
        this.certificationImage = (ImageView) bindings[8];
        this.jobMoneyTv = (TextView) bindings[4];
        this.jobMoneyUnitTv = (TextView) bindings[5];
        this.jobNameTv = (TextView) bindings[3];
        this.jobTimeTv = (TextView) bindings[7];
        // The root always lands in slot 0, which has no entry in sViewsWithIds.
        this.layAll = (PercentLinearLayout) bindings[0];
        // Clears the root's layout tag after bind has checked it.
        this.layAll.setTag(null);
        this.lineTv = (TextView) bindings[1];
        this.linearLayout = (LinearLayout) bindings[2];
        this.tagLinear = (LinearLayout) bindings[9];
        this.updateTimeTv = (TextView) bindings[10];
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so a pass runs even though there is nothing to
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1 only, because the class has no variables that would need bits of their
            // own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until the next executeBindings zeroes
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever the id or value, and keeps nothing.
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
        // The read and the reset of mDirtyFlags happen together under the lock, so no invalidation
        // slips in between. The local copy is not used afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemParttimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParttimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and the new root is added to it only when
        // attachToRoot is true.
        return (ItemParttimeListLayoutBinding) DataBindingUtil.<ItemParttimeListLayoutBinding>inflate(inflater, R.layout.item_parttime_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemParttimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParttimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false yields a detached root, which is then checked by bind.
        return bind(inflater.inflate(R.layout.item_parttime_list_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemParttimeListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParttimeListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this exact string, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/item_parttime_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemParttimeListLayoutBinding(bindingComponent, view);
    }

}
