/*
 * Wraps an inflated online_item_layout tree and exposes thirteen views as final fields. They
 * include the SwipeLinearLayout root layoutColl, a RelativeLayout, a PercentLinearLayout, eight
 * TextViews and two ImageViews. Callers obtain it from the inflate overloads or from bind, which
 * requires this layout's root tag. The constructor reads each view from the slot that
 * sViewsWithIds assigns in the array filled by mapBindings. It then clears the root tag, registers
 * itself and requests a rebind, and executeBindings answers by resetting mDirtyFlags. That flag is
 * touched only under the instance monitor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class OnlineItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView applyAddtimeTv;
    @NonNull
    public final TextView codeStatueTv;
    @NonNull
    public final ImageView del;
    @NonNull
    public final TextView evaluate;
    @NonNull
    public final PercentLinearLayout layoutBtn;
    @NonNull
    public final SwipeLinearLayout layoutColl;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView moneyTv;
    @NonNull
    public final TextView phoneWx;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final TextView timeCollTv;
    @NonNull
    public final TextView titleCollTv;
    @NonNull
    public final ImageView tzImg;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 12 come from the order of these calls: relative is 1, message is 10 and del
        // is 12. Slot 0 is held back for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.apply_addtime_tv, 2);
        sViewsWithIds.put(R.id.code_statue_tv, 3);
        sViewsWithIds.put(R.id.title_coll_tv, 4);
        sViewsWithIds.put(R.id.money_tv, 5);
        sViewsWithIds.put(R.id.tz_img, 6);
        sViewsWithIds.put(R.id.time_coll_tv, 7);
        sViewsWithIds.put(R.id.layout_btn, 8);
        sViewsWithIds.put(R.id.phone_wx, 9);
        sViewsWithIds.put(R.id.message, 10);
        sViewsWithIds.put(R.id.evaluate, 11);
        sViewsWithIds.put(R.id.del, 12);
    }

    public OnlineItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 13 is the twelve id slots plus the root; the array length must be one more than the
        // highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast depends on the view at that slot in the layout; slot 2, apply_addtime_tv, must
        // be a TextView.
        this.applyAddtimeTv = (TextView) bindings[2];
        this.codeStatueTv = (TextView) bindings[3];
        this.del = (ImageView) bindings[12];
        this.evaluate = (TextView) bindings[11];
        this.layoutBtn = (PercentLinearLayout) bindings[8];
        // The root comes from slot 0 and is public here, unlike the root of the smaller bindings.
        this.layoutColl = (SwipeLinearLayout) bindings[0];
        // Clearing the tag in the middle of the assignments is harmless because only the root's
        // tag changes; a later bind on this view then throws.
        this.layoutColl.setTag(null);
        this.message = (TextView) bindings[10];
        this.moneyTv = (TextView) bindings[5];
        this.phoneWx = (TextView) bindings[9];
        this.relative = (RelativeLayout) bindings[1];
        this.timeCollTv = (TextView) bindings[7];
        this.titleCollTv = (TextView) bindings[4];
        this.tzImg = (ImageView) bindings[6];
        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
        // Narrows the flags from all ones to 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists, so every invalidation writes the same value; requestRebind
            // follows once the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is owed; for example 0x1 stays set until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, so no observed field triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags as one locked step; none of the thirteen views is written
        // here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OnlineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root provides layout params when non-null; attachToRoot decides whether the tree is
        // added to it.
        return DataBindingUtil.<OnlineItemLayoutBinding>inflate(inflater, R.layout.online_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnlineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and bind then
        // verifies the tag.
        return bind(inflater.inflate(R.layout.online_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static OnlineItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlineItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag, a foreign view or a root already bound, whose tag was cleared in
        // the constructor.
        if (!"layout/online_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OnlineItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
