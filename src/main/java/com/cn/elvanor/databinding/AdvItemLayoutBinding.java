/*
 * Binds one adv_item_layout row to a JobsSpecialResponse.DataBean.JobspoolBean. setAdv, or
 * setVariable with id 2, stores the bean, sets its dirty bit and requests a rebind.
 * executeBindings then copies jobs_name, datewage and sedate into homeJob, homeMoney and
 * homeAddress, passing nulls when no bean is set. homeTime, imgType, layoutBut and linV are only
 * exposed as fields, and their content is left to callers. Nothing is observed, so only setAdv and
 * invalidateAll cause updates.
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
import com.cn.elvanor.api.bean.response.JobsSpecialResponse;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AdvItemLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 hold views with ids but no expressions; slot 0 is the root and slots 1 to 3
        // are the bound text views.
        sViewsWithIds.put(R.id.lin_v, 4);
        sViewsWithIds.put(R.id.img_type, 5);
        sViewsWithIds.put(R.id.layout_but, 6);
        sViewsWithIds.put(R.id.home_time, 7);
    }

    // views
    @NonNull
    public final TextView homeAddress;
    @NonNull
    public final TextView homeJob;
    @NonNull
    public final TextView homeMoney;
    @NonNull
    public final TextView homeTime;
    @NonNull
    public final ImageView imgType;
    @NonNull
    public final PercentLinearLayout layoutBut;
    @NonNull
    public final View linV;
    @NonNull
    private final PercentLinearLayout mboundView0;
    // variables
    @Nullable
    private JobsSpecialResponse.DataBean.JobspoolBean mAdv;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the adv variable; other ids return false so callers know this layout does not
        // take them.
        if (2 == variableId) {
            setAdv((JobsSpecialResponse.DataBean.JobspoolBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdv(@Nullable JobsSpecialResponse.DataBean.JobspoolBean Adv) {
        this.mAdv = Adv;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit: 0x2 becomes 0x3 if setAdv follows
            // construction.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 2, then schedules the pass that runs executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public JobsSpecialResponse.DataBean.JobspoolBean getAdv() {
        return mAdv;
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
        // Read once after the flag snapshot; a setAdv during the pass sets a fresh bit and is
        // applied next time.
        JobsSpecialResponse.DataBean.JobspoolBean Adv = mAdv;
        java.lang.String homeAddressAndroidTextAdv = null;
        java.lang.String homeJobAndroidTextAdv = null;
        java.lang.String homeMoneyAndroidTextAdv = null;

        // Mask 0x3 covers the adv bit and the invalidate-all bit: flags of 0x1 after a setAdv give
        // 0x1 & 0x3 = 1, so all three texts are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, and those nulls go to setText below.
                if (Adv != null) {
                    // read Adv.sedate
                    homeAddressAndroidTextAdv = Adv.getSedate();
                    // read Adv.datewage
                    homeMoneyAndroidTextAdv = Adv.getDatewage();
                    // read Adv.jobs_name
                    homeJobAndroidTextAdv = Adv.getJobs_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // sedate goes to homeAddress, jobs_name to homeJob and datewage to homeMoney.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAddress, homeAddressAndroidTextAdv);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeJob, homeJobAndroidTextAdv);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeMoney, homeMoneyAndroidTextAdv);
        }
    }

    @NonNull
    public static AdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdvItemLayoutBinding)DataBindingUtil.<AdvItemLayoutBinding>inflate(inflater, R.layout.adv_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Going through bind keeps the tag check for views inflated here.
        return bind(inflater.inflate(R.layout.adv_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AdvItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of adv_item_layout carries this tag; binding any other view throws.
        if (!"layout/adv_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdvItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): adv
        flag 1 (0x2L): null
    flag mapping end*/

    public AdvItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no field change ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        // Eight slots, from the root at 0 to homeTime at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.homeAddress = (TextView) bindings[3];
        // Bound views in slots 0 to 3 are cleared of the tags that mapBindings used to find them.
        this.homeAddress.setTag(null);
        this.homeJob = (TextView) bindings[1];
        this.homeJob.setTag(null);
        this.homeMoney = (TextView) bindings[2];
        this.homeMoney.setTag(null);
        this.homeTime = (TextView) bindings[7];
        this.imgType = (ImageView) bindings[5];
        this.layoutBut = (PercentLinearLayout) bindings[6];
        this.linV = (View) bindings[4];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass writes all
        // three texts even before setAdv is called.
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
