/*
 * Binds the activity_resume layout: 22 views found by id go into public fields, and the included
 * title bar keeps its own binding as a child. A view is first checked by its layout tag in bind,
 * or produced by one of the inflate overloads. The constructor then spreads the 24 mapped slots
 * into the fields, links the title bar and requests a first pass. A long of dirty bits, guarded by
 * locking on this object, records title-bar changes and full invalidations. executeBindings
 * consumes those bits and runs the include's bindings, because this layout binds no expressions
 * itself.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityResumeBinding extends ViewDataBinding {
    /**
     * 24 slots in total: root at 0, the title_bar include at 1, and the 22 id-mapped views at 2
     * through 23.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so the binding reports pending work from the moment it is built.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView authBackImg;
    @NonNull
    public final TextView authDo;
    @NonNull
    public final SimpleDraweeView iconUs;
    @NonNull
    public final TextView instructionTv;
    @NonNull
    public final PercentLinearLayout jobIntentionLayout;
    @NonNull
    public final ImageView jobLook;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final PercentLinearLayout linkLayout;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final PercentLinearLayout otherLayout;
    @NonNull
    public final GridView otherRecycler;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ImageView tjImg1;
    @NonNull
    public final TextView uContent;
    @NonNull
    public final TextView uDes;
    @NonNull
    public final SimpleDraweeView uImg;
    @NonNull
    public final TextView uName;
    @NonNull
    public final RecyclerView uRecycler;
    @NonNull
    public final TextView updateUserInfo;
    @NonNull
    public final PercentRelativeLayout userAuth;
    @NonNull
    public final ImageView userAuthImg;
    @NonNull
    public final RecyclerView zRecycler;

    static {
        IncludedLayouts includes = new IncludedLayouts(24);
        sIncludes = includes;
        // Declares that the view in slot 0 holds one include named title_bar, whose binding goes
        // into slot 1 and comes from R.layout.title_bar.
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps view ids to slots; mapBindings finds each view by id and stores it at the mapped
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.u_img, 2);
        sViewsWithIds.put(R.id.u_name, 3);
        sViewsWithIds.put(R.id.update_userInfo, 4);
        sViewsWithIds.put(R.id.u_des, 5);
        sViewsWithIds.put(R.id.icon_us, 6);
        sViewsWithIds.put(R.id.user_auth_img, 7);
        sViewsWithIds.put(R.id.u_content, 8);
        sViewsWithIds.put(R.id.user_auth, 9);
        sViewsWithIds.put(R.id.auth_do, 10);
        sViewsWithIds.put(R.id.instruction_tv, 11);
        sViewsWithIds.put(R.id.auth_back_img, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.job_intention_layout, 14);
        sViewsWithIds.put(R.id.u_recycler, 15);
        sViewsWithIds.put(R.id.job_look, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.link_layout, 18);
        sViewsWithIds.put(R.id.z_recycler, 19);
        sViewsWithIds.put(R.id.tj_img1, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.other_layout, 22);
        sViewsWithIds.put(R.id.other_recycler, 23);
    }

    public ActivityResumeBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // One observed local field, the title bar, which onFieldChange numbers 0.
        super(component, view, 1);
        // Each cast below must match the view type at its slot, e.g. R.id.other_recycler is slot
        // 23 and is read as a GridView, while slots 15 and 19 are RecyclerViews.
        Object[] bindings = mapBindings(component, view, 24, sIncludes, sViewsWithIds);
        this.authBackImg = (ImageView) bindings[12];
        this.authDo = (TextView) bindings[10];
        this.iconUs = (SimpleDraweeView) bindings[6];
        this.instructionTv = (TextView) bindings[11];
        this.jobIntentionLayout = (PercentLinearLayout) bindings[14];
        this.jobLook = (ImageView) bindings[16];
        this.line1 = (View) bindings[13];
        this.line2 = (View) bindings[17];
        this.line3 = (View) bindings[21];
        this.linkLayout = (PercentLinearLayout) bindings[18];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes the layout-name tag from the root after mapping.
        this.mboundView0.setTag((Object) null);
        this.otherLayout = (PercentLinearLayout) bindings[22];
        this.otherRecycler = (GridView) bindings[23];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar's rebind requests go through this binding instead of being scheduled
        // on their own.
        this.setContainedBinding(this.titleBar);
        this.tjImg1 = (ImageView) bindings[20];
        this.uContent = (TextView) bindings[8];
        this.uDes = (TextView) bindings[5];
        this.uImg = (SimpleDraweeView) bindings[2];
        this.uName = (TextView) bindings[3];
        this.uRecycler = (RecyclerView) bindings[15];
        this.updateUserInfo = (TextView) bindings[4];
        this.userAuth = (PercentRelativeLayout) bindings[9];
        this.userAuthImg = (ImageView) bindings[7];
        this.zRecycler = (RecyclerView) bindings[19];
        this.setRootTag(view);
        // Must come last, since it calls into titleBar and schedules the first rebind.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityResumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResumeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root tagged with this layout's name; any other tag, or none, throws with
        // the tag value in the message.
        if ("layout/activity_resume_0".equals(view.getTag())) {
            return new ActivityResumeBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attaching, so the root gets no layout params from a container; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.activity_resume, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil finds the binding class from the layout id, and the cast relies on that
        // lookup returning this class.
        return (ActivityResumeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_resume, root, attachToRoot, component);
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The swap to 0 happens under the lock, so an invalidation racing with this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Checked outside the lock, after own flags read 0, so work pending only in the title bar
        // still counts.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes 2 whatever bits were set before, then invalidates the include and schedules a
            // rebind.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        // Field id 0 is the library's whole-object change; it ORs in bit 1, so flags at 0 become 1
        // and the method returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the include the same lifecycle owner so its observers start and stop together with
        // this binding.
        this.titleBar.setLifecycleOwner(owner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared for this layout; the value is dropped and true is returned for
        // every id.
        return true;
    }
}
