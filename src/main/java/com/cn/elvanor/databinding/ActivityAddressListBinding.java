/*
 * Binds the address-list layout, exposing its empty-state and data panels, the address
 * RecyclerView, its buttons and the included title bar. The constructor fills a slot array with
 * mapBindings, using the static include and id tables, and casts each slot into a field. No
 * variables are declared, so rebinding only clears dirty bits and runs the title bar's bindings.
 * Instances come from inflate or bind, and both paths check the root's layout tag before
 * construction.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cn.elvanor.BR;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityAddressListBinding extends ViewDataBinding {
    /**
     * One include: title_bar inside the root at slot 0, bound into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the ids at slots 2 through 8, so with the root and the include this layout uses 9
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button addAddress;
    @NonNull
    public final Button addAres;
    @NonNull
    public final PercentLinearLayout addressData;
    @NonNull
    public final PercentLinearLayout addressNull;
    @NonNull
    public final RecyclerView addressRecyler;
    @NonNull
    public final TextView addressUpdate;
    @NonNull
    public final PercentLinearLayout layoutVis;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout rootLayout;
    /**
     * Initialised to all bits set, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{com.cn.elvanor.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.address_null, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.add_address, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.address_data, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.address_recyler, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.address_update, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.layout_vis, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.add_ares, 8);
    }

    public ActivityAddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The title bar is the sole observed local field, at id 0.
        super(bindingComponent, root, 1);
        // 9 equals the highest slot number plus one, and the tables above decide which view lands
        // in each slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addAddress = (Button) bindings[3];
        this.addAres = (Button) bindings[8];
        this.addressData = (PercentLinearLayout) bindings[4];
        this.addressNull = (PercentLinearLayout) bindings[2];
        this.addressRecyler = (RecyclerView) bindings[5];
        this.addressUpdate = (TextView) bindings[6];
        this.layoutVis = (PercentLinearLayout) bindings[7];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar as a child so it rebinds together with this layout.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any title bar bit, keeping only the full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included title bar along with this binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending while own bits remain set or the title bar still has work.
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
        // With no variables in this layout, every id is ignored and the call always reports
        // success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this binding's lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; no other local field is observed.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all from the title bar sets bit 0x1; any specific field id returns false
            // with the flags unchanged.
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            // Bits are taken and reset under the lock, so changes that arrive mid-pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar holds the only bindings, so the pass just runs them.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_address_list and returns this binding type for it.
        return DataBindingUtil.<ActivityAddressListBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_address_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_address_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, or the slot casts would not fit the views; a
        // mismatch throws a RuntimeException reporting the tag found.
        if (!"layout/activity_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
