/*
 * Binds one job list item layout to a JobsResponse.DataBean, showing its job name, district and
 * category in three text views. It also exposes the item's other views (price, time, type,
 * buttons, delete icon, swipe container) for callers to fill or wire up themselves. A bit mask
 * called mDirtyFlags records what changed: setJob and invalidateAll set bits and ask for a rebind,
 * and executeBindings later takes and clears the mask and pushes the text. Build an instance
 * through bind or one of the inflate overloads, which first check that the root view carries the
 * tag this layout expects.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.JobsResponse;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class UserPartItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the array that mapBindings
     * returns, and the constructor reads those same slots back. The table and the constructor's
     * indices must change together. Slots 0 to 3 are absent because those views are found by their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.relative, 4);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.linear1, 5);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.jobs_price, 6);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.layout, 7);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.jobs_time, 8);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.jobs_type, 9);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.tzbm_img, 10);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.layout_btn, 11);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.btn_one, 12);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.btu_two, 13);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.btu_three, 14);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.lll, 15);
        UserPartItemLayoutBinding.sViewsWithIds.put(R.id.del, 16);
    }

    @NonNull
    public final Button btnOne;
    @NonNull
    public final Button btuThree;
    @NonNull
    public final Button btuTwo;
    @NonNull
    public final ImageView del;
    @NonNull
    public final TextView jobsName;
    @NonNull
    public final TextView jobsPrice;
    @NonNull
    public final TextView jobsTime;
    @NonNull
    public final TextView jobsType;
    @NonNull
    public final PercentLinearLayout layout;
    @NonNull
    public final PercentLinearLayout layoutBtn;
    @NonNull
    public final SwipeLinearLayout layoutColl;
    @NonNull
    public final LinearLayout linear1;
    @NonNull
    public final LinearLayout lll;
    /**
     * Bit 0x1 means the job changed and bit 0x2 means everything must be rebound. Every read and
     * write takes the lock on this object, because setters and the rebind pass may run on
     * different threads.
     */
    private long mDirtyFlags;
    /**
     * The item being shown. It stays null until setJob is called, and executeBindings reads it
     * once per pass.
     */
    @Nullable
    private JobsResponse.DataBean mJob;
    /**
     * These views are private because only executeBindings writes to them; they receive the
     * district and category text.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final PercentRelativeLayout relative;
    @NonNull
    public final ImageView tzbmImg;

    /**
     * Finds every view in one pass, keeps the references, and then schedules a first full bind.
     */
    public UserPartItemLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        // Sets every bit so the binding counts as dirty before invalidateAll narrows the mask to
        // 2.
        this.mDirtyFlags = -1L;
        // 17 is the array size: slots 0 to 16, where 16 is the highest slot used (del).
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 17, UserPartItemLayoutBinding.sIncludes, UserPartItemLayoutBinding.sViewsWithIds);
        this.btnOne = (Button)mapBindings[12];
        this.btuThree = (Button)mapBindings[14];
        this.btuTwo = (Button)mapBindings[13];
        this.del = (ImageView)mapBindings[16];
        this.jobsName = (TextView)mapBindings[1];
        // Views that have binding expressions carry a lookup tag that mapBindings relies on. Once
        // the reference is held, the tag is cleared.
        this.jobsName.setTag((Object)null);
        this.jobsPrice = (TextView)mapBindings[6];
        this.jobsTime = (TextView)mapBindings[8];
        this.jobsType = (TextView)mapBindings[9];
        this.layout = (PercentLinearLayout)mapBindings[7];
        this.layoutBtn = (PercentLinearLayout)mapBindings[11];
        // Slot 0 is the root view of the layout.
        this.layoutColl = (SwipeLinearLayout)mapBindings[0];
        this.layoutColl.setTag((Object)null);
        this.linear1 = (LinearLayout)mapBindings[5];
        this.lll = (LinearLayout)mapBindings[15];
        this.mboundView2 = (TextView)mapBindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)mapBindings[3];
        this.mboundView3.setTag((Object)null);
        this.relative = (PercentRelativeLayout)mapBindings[4];
        this.tzbmImg = (ImageView)mapBindings[10];
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static UserPartItemLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view. It fails fast if the view did not come from
     * user_part_item_layout.
     */
    @NonNull
    public static UserPartItemLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A missing tag (null) or a tag from a different layout falls through to the exception
        // below.
        if ("layout/user_part_item_layout_0".equals(view.getTag())) {
            return new UserPartItemLayoutBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static UserPartItemLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPartItemLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, so layout params from a container are
        // not applied.
        return bind(layoutInflater.inflate(R.layout.user_part_item_layout, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static UserPartItemLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPartItemLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil looks up the binding class for this layout itself, which is why the cast
        // is needed.
        return (UserPartItemLayoutBinding)DataBindingUtil.inflate(layoutInflater, R.layout.user_part_item_layout, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Copies and clears the mask under the lock. A setJob call that arrives while the views
        // are being updated sets a bit again and triggers another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final JobsResponse.DataBean mJob = this.mJob;
        // Either bit triggers the update. After invalidateAll the mask is 2, and 2 & 3 = 2; after
        // setJob alone it is 1, and 1 & 3 = 1. Both are nonzero, so the text is pushed.
        final long n = mDirtyFlags & 0x3L;
        String category_cn = null;
        String jobs_name = null;
        String district_cn = null;
        // With a null job the three strings stay null, and the views are still updated with those
        // nulls.
        if (n != 0L && mJob != null) {
            jobs_name = mJob.getJobs_name();
            category_cn = mJob.getCategory_cn();
            district_cn = mJob.getDistrict_cn();
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.jobsName, (CharSequence)jobs_name);
            TextViewBindingAdapter.setText((TextView)this.mboundView2, (CharSequence)district_cn);
            TextViewBindingAdapter.setText((TextView)this.mboundView3, (CharSequence)category_cn);
        }
    }

    @Nullable
    public JobsResponse.DataBean getJob() {
        return this.mJob;
    }

    /**
     * Reports true from construction until a rebind pass has cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the mask with just bit 0x2, which the 0x3 check in executeBindings already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * The super constructor was given zero observed fields, so there is never a field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Stores the job first, then marks it dirty and notifies listeners with the same id that
     * setVariable matches. The actual view update happens later in executeBindings.
     */
    public void setJob(@Nullable final JobsResponse.DataBean mJob) {
        this.mJob = mJob;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Accepts only id 6, which is routed to setJob. Any other id returns false and the value is
     * ignored.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (6 == n) {
            this.setJob((JobsResponse.DataBean)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
