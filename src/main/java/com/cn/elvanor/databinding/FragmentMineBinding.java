/*
 * Binds the fragment_mine layout to typed view fields. The static inflate overloads either go
 * through DataBindingUtil or inflate the layout themselves and reach bind, which checks the root's
 * layout tag and then calls the constructor. The constructor has the data-binding library walk the
 * view tree once into a 16-slot array, places each view by its slot in sViewsWithIds, and casts
 * each slot into its final field. The binding holds no variables, so mDirtyFlags is its only
 * mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the object's lock.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to the array slot where mapBindings stores that view. Slot 0 is
        // reserved for the root, so ids start at 1, and the highest slot, 15, sets the array size
        // of 16 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_update, 1);
        sViewsWithIds.put(R.id.f_layout, 2);
        sViewsWithIds.put(R.id.icon_us, 3);
        sViewsWithIds.put(R.id.user_auth_img, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.user_auth_t, 6);
        sViewsWithIds.put(R.id.update_layout, 7);
        sViewsWithIds.put(R.id.update_userInfo, 8);
        sViewsWithIds.put(R.id.wallet_linear, 9);
        sViewsWithIds.put(R.id.wallet_tv, 10);
        sViewsWithIds.put(R.id.zhidou_linear, 11);
        sViewsWithIds.put(R.id.zhidou_tv, 12);
        sViewsWithIds.put(R.id.user_banner, 13);
        sViewsWithIds.put(R.id.jobs_recycler, 14);
        sViewsWithIds.put(R.id.tools_recycler, 15);
    }
    @NonNull
    public final android.widget.FrameLayout fLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconUs;
    @NonNull
    public final android.support.v7.widget.RecyclerView jobsRecycler;
    /**
     * This is the layout root, taken from slot 0 rather than found by id.
     */
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout llMine;
    @NonNull
    public final android.support.v7.widget.RecyclerView toolsRecycler;
    @NonNull
    public final android.widget.LinearLayout updateLayout;
    @NonNull
    public final android.widget.TextView updateUserInfo;
    @NonNull
    public final android.widget.ImageView userAuthImg;
    @NonNull
    public final android.widget.TextView userAuthT;
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner userBanner;
    @NonNull
    public final android.widget.TextView userName;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout userUpdate;
    @NonNull
    public final android.widget.LinearLayout walletLinear;
    @NonNull
    public final android.widget.TextView walletTv;
    @NonNull
    public final android.widget.LinearLayout zhidouLinear;
    @NonNull
    public final android.widget.TextView zhidouTv;

    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to a single bit; zero means nothing waits to be rebound.
     */
    private long mDirtyFlags = -1;

    public FragmentMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and returns 16 views indexed by the slots in
        // sViewsWithIds, with the root in slot 0. Each cast below must match the view type in the
        // layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.fLayout = (android.widget.FrameLayout) bindings[2];
        this.iconUs = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.jobsRecycler = (android.support.v7.widget.RecyclerView) bindings[14];
        this.llMine = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag that bind matched, now that mapping has read it.
        this.llMine.setTag(null);
        this.toolsRecycler = (android.support.v7.widget.RecyclerView) bindings[15];
        this.updateLayout = (android.widget.LinearLayout) bindings[7];
        this.updateUserInfo = (android.widget.TextView) bindings[8];
        this.userAuthImg = (android.widget.ImageView) bindings[4];
        this.userAuthT = (android.widget.TextView) bindings[6];
        this.userBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[13];
        this.userName = (android.widget.TextView) bindings[5];
        this.userUpdate = (com.zhy.android.percent.support.PercentLinearLayout) bindings[1];
        this.walletLinear = (android.widget.LinearLayout) bindings[9];
        this.walletTv = (android.widget.TextView) bindings[10];
        this.zhidouLinear = (android.widget.LinearLayout) bindings[11];
        this.zhidouTv = (android.widget.TextView) bindings[12];
        // Attaches this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the read-and-clear in
            // executeBindings on another thread.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flags are 1, so this returns true; after
            // executeBindings they are 0 and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and true is reported whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever calls for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means an invalidateAll that arrives
            // afterwards is kept for the next pass. There are no expressions to apply, so clearing
            // the flags is the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_mine into root, attaching it only if attachToRoot is
        // true, and returns the binding for that layout.
        return (FragmentMineBinding) android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then sends the new root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the untouched root of fragment_mine carries this tag. Any other view fails here
        // with its tag in the message, including a root whose tag an earlier binding already
        // cleared to null.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
