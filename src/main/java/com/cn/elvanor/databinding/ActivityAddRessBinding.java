/*
 * Binds the add-address form layout, giving typed access to its name, phone and address inputs,
 * the checkbox, the save button and the included title bar. mapBindings fills an array of slots
 * from the static include and id tables, and the constructor casts each slot into a field. With no
 * declared variables, the dirty bits only record full invalidations or title bar changes, and
 * executeBindings hands all work to the title bar. Instances come from inflate or bind, which
 * verify the root tag first.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.elvanor.BR;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityAddRessBinding extends ViewDataBinding {
    /**
     * Declares one include: inside the root at slot 0, title_bar is bound into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns the ids for the name, phone and address inputs, the checkbox and the save button to
     * slots 2 through 10, giving 11 slots with the root and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentLinearLayout addAddressLayout;
    @NonNull
    public final TextView aresAddress;
    @NonNull
    public final EditText aresAddressDetails;
    @NonNull
    public final TextView aresChose;
    @NonNull
    public final EditText aresName;
    @NonNull
    public final EditText aresPhone;
    @NonNull
    public final CheckBox butChose;
    @NonNull
    public final TextView coAd;
    @NonNull
    public final Button saveAddress;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout rootLayout;
    /**
     * All bits set at first, so pending work is reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{com.cn.elvanor.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.ares_name, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.ares_phone, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.add_address_layout, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.ares_address, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.ares_chose, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.ares_address_details, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.co_ad, 8);
        sViewsWithIds.put(com.cn.elvanor.R.id.but_chose, 9);
        sViewsWithIds.put(com.cn.elvanor.R.id.save_address, 10);
    }

    public ActivityAddRessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the title bar, tracked as local field 0.
        super(bindingComponent, root, 1);
        // 11 matches the highest slot number plus one; each view found in the tree is stored in
        // its slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addAddressLayout = (PercentLinearLayout) bindings[4];
        this.aresAddress = (TextView) bindings[5];
        this.aresAddressDetails = (EditText) bindings[7];
        this.aresChose = (TextView) bindings[6];
        this.aresName = (EditText) bindings[2];
        this.aresPhone = (EditText) bindings[3];
        this.butChose = (CheckBox) bindings[9];
        this.coAd = (TextView) bindings[8];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag below stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.saveAddress = (Button) bindings[10];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child binding, so rebinding this layout also rebinds it.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than combines, leaving only the full-invalidation bit set.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so a full refresh covers the included layout.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any own bit is set or the child title bar reports pending work.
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
        // The layout has no variables; any id is accepted, nothing is stored, and the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A BR._all notice from the title bar sets bit 0x1 and returns true; any specific
            // field id returns false.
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
            // Reading and clearing inside the lock keeps changes that arrive while bindings run
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates the pass to the included title bar, the only part with bindings.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityAddRessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddRessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_add_ress and returns this binding type for it.
        return DataBindingUtil.<ActivityAddRessBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_add_ress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddRessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddRessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through the tag check in bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_add_ress, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddRessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddRessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag identifies this layout; any other root would make the slot casts
        // invalid, so a mismatch throws a RuntimeException showing the actual tag.
        if (!"layout/activity_add_ress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddRessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
