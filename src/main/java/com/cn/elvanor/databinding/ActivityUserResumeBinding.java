/*
 * Binds the resume layout's 21 slots to typed fields: the root at 0, the included title bar's
 * binding at 1, and views found by id at 2 to 20, among them a NestedScrollView, two RecyclerViews
 * and a GridView. The constructor casts each slot once and then invalidates. The only changing
 * state is a flag word guarded by this object's lock. invalidateAll and title bar changes set its
 * bits; executeBindings clears them and hands the pass to the title bar, binding no values of its
 * own.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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

public class ActivityUserResumeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 21 slots span the root, the include and the 19 id entries; the title bar is included
        // directly under the root at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.u_img, 3);
        sViewsWithIds.put(R.id.percent_layout, 4);
        sViewsWithIds.put(R.id.percentTxt, 5);
        sViewsWithIds.put(R.id.u_name, 6);
        sViewsWithIds.put(R.id.update_userInfo, 7);
        sViewsWithIds.put(R.id.u_des, 8);
        sViewsWithIds.put(R.id.icon_us, 9);
        sViewsWithIds.put(R.id.user_auth_img, 10);
        sViewsWithIds.put(R.id.u_content, 11);
        sViewsWithIds.put(R.id.lay_gr, 12);
        sViewsWithIds.put(R.id.user_auth, 13);
        sViewsWithIds.put(R.id.auth_do, 14);
        sViewsWithIds.put(R.id.instruction_tv, 15);
        sViewsWithIds.put(R.id.u_recycler, 16);
        sViewsWithIds.put(R.id.job_look, 17);
        sViewsWithIds.put(R.id.z_recycler, 18);
        sViewsWithIds.put(R.id.tj_img1, 19);
        sViewsWithIds.put(R.id.other_recycler, 20);
    }

    /**
     * Bit 1 is a full invalidation and bit 0 a title bar change; -1 keeps every bit set until the
     * first pass clears them.
     */
    private long mDirtyFlags = -1;


    @NonNull
    public final TextView authDo;
    @NonNull
    public final SimpleDraweeView iconUs;
    @NonNull
    public final TextView instructionTv;
    @NonNull
    public final ImageView jobLook;
    @NonNull
    public final PercentLinearLayout layGr;
    @NonNull
    public final PercentLinearLayout llUserInfo;
    @NonNull
    public final GridView otherRecycler;
    @NonNull
    public final PercentLinearLayout percentLayout;
    @NonNull
    public final TextView percentTxt;
    @NonNull
    public final NestedScrollView scrollView;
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

    /**
     * Slot 0, the root, is exposed here as the public field llUserInfo, so callers can reach the
     * outer layout directly.
     */
    public ActivityUserResumeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.authDo = (TextView) bindings[14];
        this.iconUs = (SimpleDraweeView) bindings[9];
        this.instructionTv = (TextView) bindings[15];
        this.jobLook = (ImageView) bindings[17];
        this.layGr = (PercentLinearLayout) bindings[12];
        this.llUserInfo = (PercentLinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it; bind relied on that tag to accept
        // the view.
        this.llUserInfo.setTag(null);

        this.otherRecycler = (GridView) bindings[20];
        this.percentLayout = (PercentLinearLayout) bindings[4];
        this.percentTxt = (TextView) bindings[5];
        this.scrollView = (NestedScrollView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child of this binding, which the invalidation, pending and
        // lifecycle methods below then reach into.
        setContainedBinding(this.titleBar);

        this.tjImg1 = (ImageView) bindings[19];
        this.uContent = (TextView) bindings[11];
        this.uDes = (TextView) bindings[8];
        this.uImg = (SimpleDraweeView) bindings[3];
        this.uName = (TextView) bindings[6];
        this.uRecycler = (RecyclerView) bindings[16];
        this.updateUserInfo = (TextView) bindings[7];
        this.userAuth = (PercentRelativeLayout) bindings[13];
        this.userAuthImg = (ImageView) bindings[10];
        this.zRecycler = (RecyclerView) bindings[18];

        setRootTag(root);
        // Must follow the titleBar assignment. It sets the flags to 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * For example, from flags 0x1 a call leaves 0x2, not 0x3, because it assigns instead of
     * OR-ing; either way the binding is pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any local field id other than 0 falls through to false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are read and zeroed in one locked step. A title bar change that races with this
     * pass sets bit 0 again and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    public static ActivityUserResumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserResumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ActivityUserResumeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_resume,
            root, attachToRoot, bindingComponent);
    }
    public static ActivityUserResumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and passes through bind, so a view lacking this layout's tag fails
     * at once.
     */
    public static ActivityUserResumeBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_resume, null, false), bindingComponent);
    }
    public static ActivityUserResumeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException with the found tag when the view's tag does not name this layout,
     * null included.
     */
    public static ActivityUserResumeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_resume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserResumeBinding(bindingComponent, view);
        
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
            return true;
    }
}
