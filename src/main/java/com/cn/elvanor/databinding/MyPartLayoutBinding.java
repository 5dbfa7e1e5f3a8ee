/*
 * Wraps an inflated my_part_layout tree, exposing its SwipeLinearLayout root as layoutColl
 * together with a PercentLinearLayout layBtn, five TextViews and the del ImageView. The inflate
 * overloads and bind lead to the constructor, and bind first verifies this layout's root tag. The
 * constructor pulls each view from the array that mapBindings fills, using the slots in
 * sViewsWithIds. It then clears the root tag, registers the binding and requests a rebind that
 * executeBindings answers by resetting mDirtyFlags. That flag is the only mutable state and is
 * accessed under the instance monitor.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MyPartLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView collItemAddress;
    @NonNull
    public final TextView collItemName;
    @NonNull
    public final TextView collItemPrice;
    @NonNull
    public final TextView collItemTime;
    @NonNull
    public final TextView collItemType;
    @NonNull
    public final ImageView del;
    @NonNull
    public final PercentLinearLayout layBtn;
    @NonNull
    public final SwipeLinearLayout layoutColl;
    /**
     * -1 sets every bit; the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots follow the order of these put calls, not the field order: lay_btn is 1 and del is
        // 7, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_btn, 1);
        sViewsWithIds.put(R.id.coll_item_name, 2);
        sViewsWithIds.put(R.id.coll_item_price, 3);
        sViewsWithIds.put(R.id.coll_item_type, 4);
        sViewsWithIds.put(R.id.coll_item_address, 5);
        sViewsWithIds.put(R.id.coll_item_time, 6);
        sViewsWithIds.put(R.id.del, 7);
    }

    public MyPartLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the seven mapped ids plus the root; adding an id needs the next slot here and
        // a matching size increase.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout at that slot, for example slot 5 is a
        // TextView.
        this.collItemAddress = (TextView) bindings[5];
        this.collItemName = (TextView) bindings[2];
        this.collItemPrice = (TextView) bindings[3];
        this.collItemTime = (TextView) bindings[6];
        this.collItemType = (TextView) bindings[4];
        this.del = (ImageView) bindings[7];
        this.layBtn = (PercentLinearLayout) bindings[1];
        // Slot 0 is the root, and unlike the smaller bindings it is exposed publicly, as
        // layoutColl.
        this.layoutColl = (SwipeLinearLayout) bindings[0];
        // Clears the root's layout tag so a repeat bind on this view throws.
        this.layoutColl.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Moves the flags from all ones to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0, the only flag, under the lock; the rebind is requested after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flags are nonzero, that is between an invalidation and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags to 0 in the same locked step as the read; the mapped views keep
        // whatever values callers give them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MyPartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root, when non-null, provides layout params; the tree joins root only if attachToRoot is
        // true.
        return DataBindingUtil.<MyPartLayoutBinding>inflate(inflater, R.layout.my_part_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes give no LayoutParams, then
        // bind checks the tag.
        return bind(inflater.inflate(R.layout.my_part_layout, null, false), bindingComponent);
    }

    @NonNull
    public static MyPartLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPartLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, an already bound root, or a null tag all throw here.
        if (!"layout/my_part_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPartLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
