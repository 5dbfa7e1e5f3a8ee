/*
 * Gives typed access to the five ID'd child views of the strategy_item_layout layout and to its
 * root PercentLinearLayout. The static table gives each view ID a slot number. The constructor
 * passes that table to mapBindings, which walks the inflated view tree and returns an array whose
 * slot 0 is the root; each field is then cast from its own slot. The inflate overloads choose the
 * layout and the binding component, and bind refuses any view whose tag does not name this layout.
 * No values are bound, so a rebind only clears the dirty flag.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class StrategyItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ID to array slot for mapBindings; slot 0 is kept for the root, so the numbers here
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView homeItemColl;
    @NonNull
    public final SimpleDraweeView homeItemImage;
    @NonNull
    public final TextView homeItemName;
    @NonNull
    public final TextView homeLookNum;
    @NonNull
    public final ImageView lookIv;
    /**
     * Any nonzero value means a rebind is pending; it is read and written only inside
     * synchronized(this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final PercentLinearLayout mboundView0;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_item_image, 1);
        sViewsWithIds.put(R.id.home_item_name, 2);
        sViewsWithIds.put(R.id.look_iv, 3);
        sViewsWithIds.put(R.id.home_look_num, 4);
        sViewsWithIds.put(R.id.home_item_coll, 5);
    }

    public StrategyItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts nonzero so the binding counts as pending from the moment it exists.
        this.mDirtyFlags = -1;
        // Size 6 is the root plus the five IDs above. Each cast below uses the slot the table gave
        // its ID, e.g. R.id.home_look_num maps to 4, so bindings[4] becomes homeLookNum.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.homeItemColl = (TextView) bindings[5];
        this.homeItemImage = (SimpleDraweeView) bindings[1];
        this.homeItemName = (TextView) bindings[2];
        this.homeLookNum = (TextView) bindings[4];
        this.lookIv = (ImageView) bindings[3];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout marker string that bind() matched, leaving the root's plain tag empty.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the data binding library can look it up from
        // the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind as the last step, once every field is
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, so scheduling the rebind does not hold this object's
        // monitor.
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * Only consumes the pending state: the flags are reset under the lock, and no view is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static StrategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StrategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for
        // R.layout.strategy_item_layout; with attachToRoot true the inflated view is added to
        // root.
        return (StrategyItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.strategy_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StrategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StrategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.strategy_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static StrategyItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StrategyItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing a NullPointerException; a
        // null or different tag falls through to the RuntimeException, whose message includes the
        // tag that was found.
        if ("layout/strategy_item_layout_0".equals(view.getTag())) {
            return new StrategyItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
