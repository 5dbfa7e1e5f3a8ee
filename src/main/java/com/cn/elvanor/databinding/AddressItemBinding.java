/*
 * Binds one address_item row to a ShopAddressResponse.DataBean. setAdd, or setVariable with id 1,
 * stores the bean, marks it dirty and asks for a rebind. A later executeBindings pass reads the
 * consignee and address_cn from the bean into the two bound text views, passing nulls when no bean
 * is set. The other row views, such as the swipe root, checkbox and delete parts, are only exposed
 * as fields for callers to wire up. No objects are observed, so only setAdd and invalidateAll
 * trigger updates.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.ShopAddressResponse;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AddressItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 hold views with ids but no expressions; slot 0 is the root and slots 1 and
        // 2 are the two text views bound to the bean.
        sViewsWithIds.put(R.id.btn_chose, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.mo_ad, 5);
        sViewsWithIds.put(R.id.data_update, 6);
        sViewsWithIds.put(R.id.but_chose, 7);
        sViewsWithIds.put(R.id.layout_delete, 8);
        sViewsWithIds.put(R.id.del, 9);
    }

    // views
    @NonNull
    public final PercentLinearLayout btnChose;
    @NonNull
    public final CheckBox butChose;
    @NonNull
    public final TextView dataUpdate;
    @NonNull
    public final ImageView del;
    @NonNull
    public final SwipeLinearLayout layoutColl;
    @NonNull
    public final LinearLayout layoutDelete;
    @NonNull
    public final TextView moAd;
    @NonNull
    public final TextView phone;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ShopAddressResponse.DataBean mAdd;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the add variable; any other id returns false so the caller knows this layout
        // lacks it.
        if (1 == variableId) {
            setAdd((ShopAddressResponse.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdd(@Nullable ShopAddressResponse.DataBean Add) {
        this.mAdd = Add;
        synchronized(this) {
            // OR keeps the invalidate-all bit, so a setAdd right after construction leaves the
            // flags at 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 1 changed, then schedules the rebind that runs
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ShopAddressResponse.DataBean getAdd() {
        return mAdd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observed fields passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the snapshot, so a setAdd during the pass takes effect on the next one.
        ShopAddressResponse.DataBean Add = mAdd;
        java.lang.String addAddressCn = null;
        java.lang.String addConsignee = null;

        // Mask 0x3 covers the add bit and the invalidate-all bit: flags of 0x1 after a setAdd give
        // 0x1 & 0x3 = 1, and the texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, and those nulls go to setText below.
                if (Add != null) {
                    // read Add.address_cn
                    addAddressCn = Add.getAddress_cn();
                    // read Add.consignee
                    addConsignee = Add.getConsignee();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Consignee goes to the first bound text view and address_cn to the second.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addConsignee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addAddressCn);
        }
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddressItemBinding)DataBindingUtil.<AddressItemBinding>inflate(inflater, R.layout.address_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Going through bind keeps the tag check for views inflated here.
        return bind(inflater.inflate(R.layout.address_item, null, false), bindingComponent);
    }
    @NonNull
    public static AddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of address_item carries this tag; any other view throws.
        if (!"layout/address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): add
        flag 1 (0x2L): null
    flag mapping end*/

    public AddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Ten slots, from the swipe root at 0 to del at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnChose = (PercentLinearLayout) bindings[3];
        this.butChose = (CheckBox) bindings[7];
        this.dataUpdate = (TextView) bindings[6];
        this.del = (ImageView) bindings[9];
        this.layoutColl = (SwipeLinearLayout) bindings[0];
        this.layoutColl.setTag(null);
        this.layoutDelete = (LinearLayout) bindings[8];
        this.mboundView1 = (TextView) bindings[1];
        // Slots 0 to 2 are cleared of the tags that mapBindings used to find them once the fields
        // hold them.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.moAd = (TextView) bindings[5];
        this.phone = (TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass writes the
        // texts even before setAdd is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, since 0x2 alone falls inside the 0x3 mask and forces every text
            // update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included layouts, pending work means only a nonzero flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
