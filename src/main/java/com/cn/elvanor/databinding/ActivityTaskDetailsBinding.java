/*
 * Binds the activity_task_details layout, a screen of 43 id-bearing views under a root
 * PercentLinearLayout: buttons, text views, image views, RecyclerViews, a NestedScrollView and
 * some custom widgets. It holds no variables, observes no fields and includes no other layouts, so
 * its work is locating views: a static id-to-slot table drives mapBindings, and the constructor
 * casts each slot into a public final field. The dirty-flag methods keep the usual protocol, but
 * with a single flag and an empty executeBindings, so a rebind only clears state. Callers obtain
 * an instance through inflate or bind, and bind checks the root tag before constructing.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTaskDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings needs no include table.
        sIncludes = null;
        // Each id gets its own slot, numbered 1 to 43 in this order, with 0 kept for the root;
        // these indices must match the casts in the constructor, for example back is slot 1 and
        // partGo slot 43.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.back, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.title, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.part_news, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.part_coll, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.part_share, 5);
        // The NestedScrollView with id scorell sits in slot 6; the field keeps the id's spelling.
        sViewsWithIds.put(com.cn.elvanor.R.id.scorell, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.layout1, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.task_d_name, 8);
        sViewsWithIds.put(com.cn.elvanor.R.id.layout2, 9);
        sViewsWithIds.put(com.cn.elvanor.R.id.task_d_price_tv, 10);
        sViewsWithIds.put(com.cn.elvanor.R.id.task_price_unit_tv, 11);
        sViewsWithIds.put(com.cn.elvanor.R.id.task_d_time, 12);
        sViewsWithIds.put(com.cn.elvanor.R.id.top_certification_image, 13);
        sViewsWithIds.put(com.cn.elvanor.R.id.tag_linear, 14);
        sViewsWithIds.put(com.cn.elvanor.R.id.stop_iv, 15);
        sViewsWithIds.put(com.cn.elvanor.R.id.task_d_des, 16);
        sViewsWithIds.put(com.cn.elvanor.R.id.task_d_recycler, 17);
        sViewsWithIds.put(com.cn.elvanor.R.id.report, 18);
        // Slots 19 to 22 hold the enrolment container, its label, the moreEnrolment text and the
        // enrolmentList RecyclerView.
        sViewsWithIds.put(com.cn.elvanor.R.id.enrolment_layout, 19);
        sViewsWithIds.put(com.cn.elvanor.R.id.enrolment, 20);
        sViewsWithIds.put(com.cn.elvanor.R.id.moreEnrolment, 21);
        sViewsWithIds.put(com.cn.elvanor.R.id.enrolmentList, 22);
        sViewsWithIds.put(com.cn.elvanor.R.id.detail_tv, 23);
        sViewsWithIds.put(com.cn.elvanor.R.id.job_us, 24);
        sViewsWithIds.put(com.cn.elvanor.R.id.ma_name_tv, 25);
        sViewsWithIds.put(com.cn.elvanor.R.id.ma_auth_iv, 26);
        sViewsWithIds.put(com.cn.elvanor.R.id.ma_all_name_tv, 27);
        // star_app is the project's own RatingBar from com.cn.elvanor.weight, not the platform
        // widget, so the cast in the constructor targets that class.
        sViewsWithIds.put(com.cn.elvanor.R.id.star_app, 28);
        sViewsWithIds.put(com.cn.elvanor.R.id.star_score, 29);
        sViewsWithIds.put(com.cn.elvanor.R.id.total_tv, 30);
        sViewsWithIds.put(com.cn.elvanor.R.id.all_tags, 31);
        sViewsWithIds.put(com.cn.elvanor.R.id.apply_yes_layout, 32);
        // Slots 33 to 39 cover the contact block: its ConstraintLayout, the tv1 and tv2 labels and
        // the name, phone and contact text views.
        sViewsWithIds.put(com.cn.elvanor.R.id.contact_type_layout, 33);
        sViewsWithIds.put(com.cn.elvanor.R.id.tv1, 34);
        sViewsWithIds.put(com.cn.elvanor.R.id.link_name_tv, 35);
        sViewsWithIds.put(com.cn.elvanor.R.id.tv2, 36);
        sViewsWithIds.put(com.cn.elvanor.R.id.phone_tv, 37);
        sViewsWithIds.put(com.cn.elvanor.R.id.contact_type_name_tv, 38);
        sViewsWithIds.put(com.cn.elvanor.R.id.contact_tv, 39);
        sViewsWithIds.put(com.cn.elvanor.R.id.layout_vis, 40);
        sViewsWithIds.put(com.cn.elvanor.R.id.phone_layout, 41);
        sViewsWithIds.put(com.cn.elvanor.R.id.message_layout, 42);
        sViewsWithIds.put(com.cn.elvanor.R.id.partGo, 43);
    }
    // views
    @NonNull
    public final com.cn.elvanor.weight.TagLayout allTags;
    /**
     * Fields are declared and assigned in alphabetical order, not slot order, so each cast names
     * its slot explicitly.
     */
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout applyYesLayout;
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final android.widget.TextView contactTv;
    @NonNull
    public final android.support.constraint.ConstraintLayout contactTypeLayout;
    @NonNull
    public final android.widget.TextView contactTypeNameTv;
    @NonNull
    public final android.widget.TextView detailTv;
    @NonNull
    public final android.widget.TextView enrolment;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout enrolmentLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView enrolmentList;
    /**
     * jobUs is Fresco's SimpleDraweeView; the rest of the views are platform, support-library or
     * project widgets.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView jobUs;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layout1;
    @NonNull
    public final android.widget.LinearLayout layout2;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutVis;
    @NonNull
    public final android.widget.TextView linkNameTv;
    @NonNull
    public final android.widget.TextView maAllNameTv;
    @NonNull
    public final android.widget.ImageView maAuthIv;
    @NonNull
    public final android.widget.TextView maNameTv;
    /**
     * The root stays private, so callers reach it through the binding's root view rather than a
     * field.
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout messageLayout;
    @NonNull
    public final android.widget.TextView moreEnrolment;
    @NonNull
    public final android.widget.ImageButton partColl;
    @NonNull
    public final android.widget.Button partGo;
    @NonNull
    public final android.widget.ImageButton partNews;
    @NonNull
    public final android.widget.ImageButton partShare;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout phoneLayout;
    @NonNull
    public final android.widget.TextView phoneTv;
    @NonNull
    public final android.widget.TextView report;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scorell;
    /**
     * Custom RatingBar from com.cn.elvanor.weight, filled from slot 28.
     */
    @NonNull
    public final com.cn.elvanor.weight.RatingBar starApp;
    @NonNull
    public final android.widget.TextView starScore;
    @NonNull
    public final android.widget.ImageView stopIv;
    @NonNull
    public final android.widget.LinearLayout tagLinear;
    @NonNull
    public final android.widget.TextView taskDDes;
    @NonNull
    public final android.widget.TextView taskDName;
    @NonNull
    public final android.widget.TextView taskDPriceTv;
    @NonNull
    public final android.support.v7.widget.RecyclerView taskDRecycler;
    @NonNull
    public final android.widget.TextView taskDTime;
    @NonNull
    public final android.widget.TextView taskPriceUnitTv;
    /**
     * title is a plain TextView in slot 2.
     */
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView topCertificationImage;
    @NonNull
    public final android.widget.TextView totalTv;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;

    public ActivityTaskDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing is observed, so onFieldChange is never given an id to handle.
        super(bindingComponent, root, 0);
        // 44 slots: the root plus the 43 ids registered above; a smaller count would leave later
        // slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Every cast expects the view type in the XML; a mismatch throws ClassCastException here,
        // at bind time.
        this.allTags = (com.cn.elvanor.weight.TagLayout) bindings[31];
        this.applyYesLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[32];
        this.back = (android.widget.ImageButton) bindings[1];
        this.contactTv = (android.widget.TextView) bindings[39];
        this.contactTypeLayout = (android.support.constraint.ConstraintLayout) bindings[33];
        this.contactTypeNameTv = (android.widget.TextView) bindings[38];
        this.detailTv = (android.widget.TextView) bindings[23];
        this.enrolment = (android.widget.TextView) bindings[20];
        this.enrolmentLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[19];
        this.enrolmentList = (android.support.v7.widget.RecyclerView) bindings[22];
        this.jobUs = (com.facebook.drawee.view.SimpleDraweeView) bindings[24];
        this.layout1 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[7];
        this.layout2 = (android.widget.LinearLayout) bindings[9];
        this.layoutVis = (com.zhy.android.percent.support.PercentLinearLayout) bindings[40];
        this.linkNameTv = (android.widget.TextView) bindings[35];
        this.maAllNameTv = (android.widget.TextView) bindings[27];
        this.maAuthIv = (android.widget.ImageView) bindings[26];
        this.maNameTv = (android.widget.TextView) bindings[25];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Removes the layout tag from the root now that it has been read.
        this.mboundView0.setTag(null);
        this.messageLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[42];
        this.moreEnrolment = (android.widget.TextView) bindings[21];
        this.partColl = (android.widget.ImageButton) bindings[4];
        this.partGo = (android.widget.Button) bindings[43];
        this.partNews = (android.widget.ImageButton) bindings[3];
        this.partShare = (android.widget.ImageButton) bindings[5];
        this.phoneLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[41];
        this.phoneTv = (android.widget.TextView) bindings[37];
        this.report = (android.widget.TextView) bindings[18];
        this.scorell = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.starApp = (com.cn.elvanor.weight.RatingBar) bindings[28];
        this.starScore = (android.widget.TextView) bindings[29];
        this.stopIv = (android.widget.ImageView) bindings[15];
        this.tagLinear = (android.widget.LinearLayout) bindings[14];
        this.taskDDes = (android.widget.TextView) bindings[16];
        this.taskDName = (android.widget.TextView) bindings[8];
        this.taskDPriceTv = (android.widget.TextView) bindings[10];
        this.taskDRecycler = (android.support.v7.widget.RecyclerView) bindings[17];
        this.taskDTime = (android.widget.TextView) bindings[12];
        this.taskPriceUnitTv = (android.widget.TextView) bindings[11];
        this.title = (android.widget.TextView) bindings[2];
        this.topCertificationImage = (android.widget.ImageView) bindings[13];
        this.totalTv = (android.widget.TextView) bindings[30];
        this.tv1 = (android.widget.TextView) bindings[34];
        this.tv2 = (android.widget.TextView) bindings[36];
        // setRootTag stores this binding on the root so DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so hasPendingBindings is true until executeBindings
        // runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here, and the mapping gives it no source, so any invalidation
                // leaves the flags at exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is only this binding's own flags; no included layout is consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored, since no variable fields exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change notification returns false and marks nothing
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; no view is written afterwards, so a rebind only resets
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding and the result is cast to this class, so it
        // must come from R.layout.activity_task_details.
        return (ActivityTaskDetailsBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.activity_task_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes through bind, so the tag check applies to
        // this path too.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_task_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTaskDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTaskDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry layout/activity_task_details_0; a null or different tag makes bind
        // throw a RuntimeException that quotes it.
        if (!"layout/activity_task_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
