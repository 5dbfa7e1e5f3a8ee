/*
 * Gives typed access to the views of the activity_part_detail layout. A static table maps each
 * view id to a slot, mapBindings fills a 54-slot array from the root, and the constructor casts
 * each slot into a public field. The layout has no variables, no includes and no observed fields,
 * so the dirty-flag cycle only records that a rebind was requested and then clears it. mDirtyFlags
 * is read and written only under synchronized(this). Instances come from the inflate or bind
 * factories, which check the root view tag before constructing.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityPartDetailBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below with slots 1 to 53; slot 0 is left for the root, which
     * needs no id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings. Afterwards only the value 1 from invalidateAll is ever set.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each public field is final and assigned exactly once in the constructor from its slot, so
     * the view objects never change over the binding's life.
     */
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final PercentLinearLayout applyYesLayout;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final ImageView callPhone;
    @NonNull
    public final ImageView certificationImage;
    @NonNull
    public final TextView contactTv;
    @NonNull
    public final ConstraintLayout contactTypeLayout;
    @NonNull
    public final TextView contactTypeNameTv;
    @NonNull
    public final TextView detailTv;
    @NonNull
    public final TextView enrolment;
    @NonNull
    public final PercentLinearLayout enrolmentLayout;
    @NonNull
    public final RecyclerView enrolmentList;
    @NonNull
    public final ImageView goMap;
    @NonNull
    public final TextView jobAddress;
    @NonNull
    public final TextView jobDes;
    @NonNull
    public final TextView jobDeta;
    @NonNull
    public final TextView jobNum;
    @NonNull
    public final TextView jobNum1;
    @NonNull
    public final TextView jobTime;
    @NonNull
    public final TextView jobType;
    @NonNull
    public final TextView jobType1;
    @NonNull
    public final SimpleDraweeView jobUs;
    @NonNull
    public final TextView jobsTv;
    @NonNull
    public final PercentLinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final PercentLinearLayout layoutVis;
    @NonNull
    public final TextView linkNameTv;
    @NonNull
    public final PercentLinearLayout llMessageCompanyDetail;
    @NonNull
    public final TextView maAllNameTv;
    @NonNull
    public final ImageView maAuthIv;
    @NonNull
    public final TextView maNameTv;
    /**
     * The root PercentLinearLayout from slot 0, kept private because no field exposes it.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final PercentLinearLayout messageLayout;
    @NonNull
    public final TextView moreEnrolment;
    @NonNull
    public final ImageButton partColl;
    @NonNull
    public final Button partGo;
    @NonNull
    public final ImageButton partNews;
    @NonNull
    public final TextView partPriceTv;
    @NonNull
    public final TextView partPriceUnitTv;
    @NonNull
    public final ImageButton partShare;
    @NonNull
    public final TextView partTime;
    @NonNull
    public final PercentLinearLayout phoneLayout;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final TextView ratingTv;
    @NonNull
    public final TextView report;
    @NonNull
    public final NestedScrollView scorell;
    @NonNull
    public final RatingBar starApp;
    @NonNull
    public final ImageView stopIv;
    @NonNull
    public final LinearLayout tageLinear;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView totalTv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;

    static {
        // Each id's slot must equal the index the constructor reads. For example, R.id.partGo is
        // slot 53 and is read as the Button in bindings[53]. Adding a view means a new slot 54, a
        // matching cast, and raising the 54 passed to mapBindings.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.part_news, 3);
        sViewsWithIds.put(R.id.part_coll, 4);
        sViewsWithIds.put(R.id.part_share, 5);
        sViewsWithIds.put(R.id.scorell, 6);
        sViewsWithIds.put(R.id.layout1, 7);
        sViewsWithIds.put(R.id.jobs_tv, 8);
        sViewsWithIds.put(R.id.layout2, 9);
        sViewsWithIds.put(R.id.part_price_tv, 10);
        sViewsWithIds.put(R.id.part_price_unit_tv, 11);
        sViewsWithIds.put(R.id.part_time, 12);
        sViewsWithIds.put(R.id.layout3, 13);
        sViewsWithIds.put(R.id.certification_image, 14);
        sViewsWithIds.put(R.id.tage_linear, 15);
        sViewsWithIds.put(R.id.stop_iv, 16);
        sViewsWithIds.put(R.id.call_phone, 17);
        sViewsWithIds.put(R.id.job_type, 18);
        sViewsWithIds.put(R.id.job_type1, 19);
        sViewsWithIds.put(R.id.job_num, 20);
        sViewsWithIds.put(R.id.job_num1, 21);
        sViewsWithIds.put(R.id.job_des, 22);
        sViewsWithIds.put(R.id.job_deta, 23);
        sViewsWithIds.put(R.id.job_time, 24);
        sViewsWithIds.put(R.id.job_address, 25);
        sViewsWithIds.put(R.id.go_Map, 26);
        sViewsWithIds.put(R.id.report, 27);
        sViewsWithIds.put(R.id.enrolment_layout, 28);
        sViewsWithIds.put(R.id.enrolment, 29);
        sViewsWithIds.put(R.id.moreEnrolment, 30);
        sViewsWithIds.put(R.id.enrolmentList, 31);
        sViewsWithIds.put(R.id.detail_tv, 32);
        sViewsWithIds.put(R.id.ll_message_company_detail, 33);
        sViewsWithIds.put(R.id.job_us, 34);
        sViewsWithIds.put(R.id.ma_name_tv, 35);
        sViewsWithIds.put(R.id.ma_auth_iv, 36);
        sViewsWithIds.put(R.id.ma_all_name_tv, 37);
        sViewsWithIds.put(R.id.star_app, 38);
        sViewsWithIds.put(R.id.rating_tv, 39);
        sViewsWithIds.put(R.id.total_tv, 40);
        sViewsWithIds.put(R.id.all_tags, 41);
        sViewsWithIds.put(R.id.apply_yes_layout, 42);
        sViewsWithIds.put(R.id.contact_type_layout, 43);
        sViewsWithIds.put(R.id.tv1, 44);
        sViewsWithIds.put(R.id.link_name_tv, 45);
        sViewsWithIds.put(R.id.tv2, 46);
        sViewsWithIds.put(R.id.phone_tv, 47);
        sViewsWithIds.put(R.id.contact_type_name_tv, 48);
        sViewsWithIds.put(R.id.contact_tv, 49);
        sViewsWithIds.put(R.id.layout_vis, 50);
        sViewsWithIds.put(R.id.phone_layout, 51);
        sViewsWithIds.put(R.id.message_layout, 52);
        sViewsWithIds.put(R.id.partGo, 53);
    }

    public ActivityPartDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 54 is the array size: the highest slot, 53, plus one for the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        // Each cast assumes the view in the layout has that type; if a view's type in the layout
        // changes, the cast here throws ClassCastException when the binding is built.
        this.allTags = (TagLayout) bindings[41];
        this.applyYesLayout = (PercentLinearLayout) bindings[42];
        this.back = (ImageButton) bindings[1];
        this.callPhone = (ImageView) bindings[17];
        this.certificationImage = (ImageView) bindings[14];
        this.contactTv = (TextView) bindings[49];
        this.contactTypeLayout = (ConstraintLayout) bindings[43];
        this.contactTypeNameTv = (TextView) bindings[48];
        this.detailTv = (TextView) bindings[32];
        this.enrolment = (TextView) bindings[29];
        this.enrolmentLayout = (PercentLinearLayout) bindings[28];
        this.enrolmentList = (RecyclerView) bindings[31];
        this.goMap = (ImageView) bindings[26];
        this.jobAddress = (TextView) bindings[25];
        this.jobDes = (TextView) bindings[22];
        this.jobDeta = (TextView) bindings[23];
        this.jobNum = (TextView) bindings[20];
        this.jobNum1 = (TextView) bindings[21];
        this.jobTime = (TextView) bindings[24];
        this.jobType = (TextView) bindings[18];
        this.jobType1 = (TextView) bindings[19];
        this.jobUs = (SimpleDraweeView) bindings[34];
        this.jobsTv = (TextView) bindings[8];
        this.layout1 = (PercentLinearLayout) bindings[7];
        this.layout2 = (LinearLayout) bindings[9];
        this.layout3 = (LinearLayout) bindings[13];
        this.layoutVis = (PercentLinearLayout) bindings[50];
        this.linkNameTv = (TextView) bindings[45];
        this.llMessageCompanyDetail = (PercentLinearLayout) bindings[33];
        this.maAllNameTv = (TextView) bindings[37];
        this.maAuthIv = (ImageView) bindings[36];
        this.maNameTv = (TextView) bindings[35];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag below then stores this binding on the
        // root in its place.
        this.mboundView0.setTag(null);
        this.messageLayout = (PercentLinearLayout) bindings[52];
        this.moreEnrolment = (TextView) bindings[30];
        this.partColl = (ImageButton) bindings[4];
        this.partGo = (Button) bindings[53];
        this.partNews = (ImageButton) bindings[3];
        this.partPriceTv = (TextView) bindings[10];
        this.partPriceUnitTv = (TextView) bindings[11];
        this.partShare = (ImageButton) bindings[5];
        this.partTime = (TextView) bindings[12];
        this.phoneLayout = (PercentLinearLayout) bindings[51];
        this.phoneTv = (TextView) bindings[47];
        this.ratingTv = (TextView) bindings[39];
        this.report = (TextView) bindings[27];
        this.scorell = (NestedScrollView) bindings[6];
        this.starApp = (RatingBar) bindings[38];
        this.stopIv = (ImageView) bindings[16];
        this.tageLinear = (LinearLayout) bindings[15];
        this.title = (TextView) bindings[2];
        this.totalTv = (TextView) bindings[40];
        this.tv1 = (TextView) bindings[44];
        this.tv2 = (TextView) bindings[46];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, even though that pass has no views
        // to update.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty value this class uses; writing it under the lock keeps it
            // consistent with executeBindings, which resets it.
            this.mDirtyFlags = 1;
        }
        // Asks the framework to schedule executeBindings instead of running it here, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    /**
     * True only between a call to invalidateAll (or construction) and the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every reported change is ignored and no rebind is requested.
        return false;
    }

    protected void executeBindings() {
        // Clearing the flags is the whole pass: the layout binds no expressions, so no view is
        // touched.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate may attach the view to root, depending on attachToRoot.
        return (ActivityPartDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_part_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached, and
        // bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_part_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPartDetailBinding bind(@NonNull View view) {
        // Delegates with the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPartDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_part_detail_0" is accepted. A view from another
        // layout, or one with no tag, makes the getTag() call return something else and reaches
        // the throw below.
        if ("layout/activity_part_detail_0".equals(view.getTag())) {
            return new ActivityPartDetailBinding(bindingComponent, view);
        }
        // The message includes the tag found, which shows which layout the view actually came
        // from.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, since the layout has no variables
        // to assign.
        return true;
    }
}
