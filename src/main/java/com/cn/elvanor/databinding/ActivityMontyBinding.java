/*
 * Holds typed references to the views of the activity_monty layout, and wraps its included title
 * bar as a child binding. The constructor fills a seven-slot array from the id and include tables
 * built in the static block. It casts each slot into a field, then marks everything dirty. No
 * variables are bound: the dirty bits only record a full invalidation or a title bar change, and
 * executeBindings just runs the title bar's pending work. Instances come from inflate or bind,
 * which check the root's layout tag first.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityMontyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentLinearLayout layoutMoney;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * invalidateAll sets it to 2 and a title bar change ORs in 1; each rebind clears it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final PercentLinearLayout myInvite;
    @NonNull
    public final TextView myMoney;
    @NonNull
    public final TextView priceTips;
    @NonNull
    public final PercentLinearLayout pwdSetLayout;
    @Nullable
    public final TitleBarBinding titleBar;

    public ActivityMontyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the included title bar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Array of 7 slots, with the root at slot 0 and the title bar's binding at slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutMoney = (PercentLinearLayout) bindings[5];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.myInvite = (PercentLinearLayout) bindings[3];
        this.myMoney = (TextView) bindings[2];
        this.priceTips = (TextView) bindings[4];
        this.pwdSetLayout = (PercentLinearLayout) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar as a child so that its change events reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child as well means that one rebind pass covers both layouts.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending here, even when this binding's
        // flags are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the title bar so that both follow one lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 returns false, so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }

    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        // Non-zero property ids are ignored; id 0 sets bit 1 and returns true so that a rebind is
        // scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock before the child runs, so changes made during that run set
            // fresh bits.
            this.mDirtyFlags = 0;
        }
        // Only the title bar receives values; this binding's own views are left as inflated.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityMontyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMontyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMontyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_monty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMontyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMontyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so bind receives a detached root with no parent layout
        // params.
        return bind(inflater.inflate(R.layout.activity_monty, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMontyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMontyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_monty_0 is accepted; otherwise a RuntimeException
        // reports the tag found.
        if ("layout/activity_monty_0".equals(view.getTag())) {
            return new ActivityMontyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Sized to 7 slots; index 0, the root, contains the title_bar include, which goes into
        // slot 1 and is inflated from R.layout.title_bar.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.my_money, 2);
        sViewsWithIds.put(R.id.my_invite, 3);
        sViewsWithIds.put(R.id.price_tips, 4);
        sViewsWithIds.put(R.id.layout_money, 5);
        sViewsWithIds.put(R.id.pwd_set_layout, 6);
    }
}
