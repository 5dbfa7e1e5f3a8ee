/*
 * Binds the strategy_index_layout layout: a PercentLinearLayout root with an image view and three
 * text views exposed as public fields. The static id table decides which array slot each view
 * lands in, and the constructor reads the slots back into the final fields before flagging a
 * rebind. Views are only exposed; no values are bound to them through this class.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class StrategyIndexLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView homeItemColl;
    @NonNull
    public final SimpleDraweeView homeItemImage;
    @NonNull
    public final TextView homeItemName;
    @NonNull
    public final TextView homeItemTitle;
    @NonNull
    private final PercentLinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers follow the order ids are put here: image 1, name 2, title 3, coll 4; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_item_image, 1);
        sViewsWithIds.put(R.id.home_item_name, 2);
        sViewsWithIds.put(R.id.home_item_title, 3);
        sViewsWithIds.put(R.id.home_item_coll, 4);
    }

    public StrategyIndexLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fields are read by slot, not by declaration order: homeItemColl is slot 4 because
        // home_item_coll was put fourth.
        this.homeItemColl = (TextView) bindings[4];
        this.homeItemImage = (SimpleDraweeView) bindings[1];
        this.homeItemName = (TextView) bindings[2];
        this.homeItemTitle = (TextView) bindings[3];
        // The root is a PercentLinearLayout, so this cast must match the layout's root element or
        // construction fails with ClassCastException.
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from -1 to 0x1 and requests a rebind; hasPendingBindings stays true
        // until that runs.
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
            dirtyFlags = mDirtyFlags;
            // Clears the flag under the lock; with no variables there are no view updates after
            // it.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StrategyIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StrategyIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StrategyIndexLayoutBinding>inflate(inflater, R.layout.strategy_index_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StrategyIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StrategyIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.strategy_index_layout, null, false), bindingComponent);
    }

    @NonNull
    public static StrategyIndexLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StrategyIndexLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a view whose plain tag is exactly this string, which the root loses
        // once a binding is built.
        if (!"layout/strategy_index_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StrategyIndexLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
