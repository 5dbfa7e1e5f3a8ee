/*
 * Wraps one wallet tip list item, keeping its root linear layout and the today_point text view for
 * callers to fill. The layout has no variables, so executeBindings only clears the dirty mask that
 * the constructor and invalidateAll set. Instances come from bind after a root tag check, or from
 * an inflate overload.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;

public class WalletTipItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps today_point to slot 1 of the array from mapBindings, the same slot the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        WalletTipItemBinding.sViewsWithIds.put(R.id.today_point, 1);
    }

    /**
     * Holds 1 after invalidateAll and 0 after each rebind pass, guarded by this object's lock.
     */
    private long mDirtyFlags;
    /**
     * Root view at slot 0. It is private since no id entry names it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView todayPoint;

    public WalletTipItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Size 2 covers the root at slot 0 and today_point at slot 1.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, WalletTipItemBinding.sIncludes, WalletTipItemBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // The root's lookup tag is no longer needed once the reference is held.
        this.mboundView0.setTag((Object)null);
        this.todayPoint = (TextView)mapBindings[1];
        // Lets DataBindingUtil find this binding again from the root view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static WalletTipItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletTipItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only views tagged as the wallet_tip_item root pass. A null or foreign tag throws.
        if ("layout/wallet_tip_item_0".equals(view.getTag())) {
            return new WalletTipItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static WalletTipItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletTipItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attach, then hands the view to bind for the tag check.
        return bind(layoutInflater.inflate(R.layout.wallet_tip_item, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static WalletTipItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletTipItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // The cast holds because DataBindingUtil returns the binding class registered for
        // wallet_tip_item.
        return (WalletTipItemBinding)DataBindingUtil.inflate(layoutInflater, R.layout.wallet_tip_item, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a rebind pass runs.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Flags the binding dirty and schedules a pass that leaves the views untouched.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
