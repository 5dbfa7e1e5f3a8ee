/*
 * Wraps a large detail-screen layout tree, looking up 33 views by id in one pass and exposing them
 * as final fields. Those fields include buttons, text views, a web view, a list, a rating bar and
 * a tag layout. The static table sViewsWithIds is the sole guide for that pass: it gives every id
 * a slot from 1 to 33, with the root at 0. No field is observed and no variable is stored, so the
 * dirty flag only marks a pending pass, and executeBindings just resets it. Callers set content on
 * the views themselves. inflate and bind both end in a tag check on the root before the
 * constructor runs.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityIndexNewDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings only resolves plain views.
        sIncludes = null;
        // Slots run 1 to 33 without gaps. A new entry needs the next free index and a matching
        // cast and field in the constructor, and the 34 passed to mapBindings must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.part_news, 3);
        sViewsWithIds.put(R.id.part_coll, 4);
        sViewsWithIds.put(R.id.part_share, 5);
        sViewsWithIds.put(R.id.scorell, 6);
        sViewsWithIds.put(R.id.n_web, 7);
        sViewsWithIds.put(R.id.report, 8);
        sViewsWithIds.put(R.id.enrolment_layout, 9);
        sViewsWithIds.put(R.id.enrolment, 10);
        sViewsWithIds.put(R.id.moreEnrolment, 11);
        sViewsWithIds.put(R.id.enrolmentList, 12);
        sViewsWithIds.put(R.id.detail_tv, 13);
        // The image slot sits between the detail text and the name rows. Index order follows the
        // table, not view types.
        sViewsWithIds.put(R.id.job_us, 14);
        sViewsWithIds.put(R.id.ma_name_tv, 15);
        sViewsWithIds.put(R.id.ma_auth_iv, 16);
        sViewsWithIds.put(R.id.ma_all_name_tv, 17);
        sViewsWithIds.put(R.id.star_app, 18);
        sViewsWithIds.put(R.id.star_score, 19);
        sViewsWithIds.put(R.id.total_tv, 20);
        sViewsWithIds.put(R.id.all_tags, 21);
        sViewsWithIds.put(R.id.apply_yes_layout, 22);
        sViewsWithIds.put(R.id.contact_type_layout, 23);
        sViewsWithIds.put(R.id.tv1, 24);
        sViewsWithIds.put(R.id.link_name_tv, 25);
        sViewsWithIds.put(R.id.tv2, 26);
        sViewsWithIds.put(R.id.phone_tv, 27);
        sViewsWithIds.put(R.id.contact_type_name_tv, 28);
        sViewsWithIds.put(R.id.contact_tv, 29);
        // Container views such as this one and the phone and message layouts get their own slots,
        // so callers can toggle them as whole groups.
        sViewsWithIds.put(R.id.layout_vis, 30);
        sViewsWithIds.put(R.id.phone_layout, 31);
        sViewsWithIds.put(R.id.message_layout, 32);
        sViewsWithIds.put(R.id.partGo, 33);
    }

    /**
     * Custom view type. Its cast in the constructor only succeeds if the layout declares this
     * class for the id.
     */
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final PercentLinearLayout applyYesLayout;
    @NonNull
    public final ImageButton back;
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
    public final SimpleDraweeView jobUs;
    @NonNull
    public final PercentLinearLayout layoutVis;
    @NonNull
    public final TextView linkNameTv;
    @NonNull
    public final TextView maAllNameTv;
    @NonNull
    public final ImageView maAuthIv;
    @NonNull
    public final TextView maNameTv;
    /**
     * Root view, kept private, whose plain tag the constructor clears.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final PercentLinearLayout messageLayout;
    @NonNull
    public final TextView moreEnrolment;
    @NonNull
    public final WebView nWeb;
    @NonNull
    public final ImageButton partColl;
    @NonNull
    public final Button partGo;
    @NonNull
    public final ImageButton partNews;
    @NonNull
    public final ImageButton partShare;
    @NonNull
    public final PercentLinearLayout phoneLayout;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final TextView report;
    /**
     * The scroll container keeps slot 6, between the share button and the web view it holds.
     */
    @NonNull
    public final NestedScrollView scorell;
    @NonNull
    public final RatingBar starApp;
    @NonNull
    public final TextView starScore;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView totalTv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityIndexNewDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, since no bound expression watches any object.
        super(bindingComponent, root, 0);
        // 34 slots, the root plus 33 id'd views. A count below the largest index in the table
        // would leave the array too short for the lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.allTags = (TagLayout) bindings[21];
        this.applyYesLayout = (PercentLinearLayout) bindings[22];
        this.back = (ImageButton) bindings[1];
        this.contactTv = (TextView) bindings[29];
        this.contactTypeLayout = (ConstraintLayout) bindings[23];
        this.contactTypeNameTv = (TextView) bindings[28];
        this.detailTv = (TextView) bindings[13];
        this.enrolment = (TextView) bindings[10];
        this.enrolmentLayout = (PercentLinearLayout) bindings[9];
        this.enrolmentList = (RecyclerView) bindings[12];
        this.jobUs = (SimpleDraweeView) bindings[14];
        this.layoutVis = (PercentLinearLayout) bindings[30];
        this.linkNameTv = (TextView) bindings[25];
        this.maAllNameTv = (TextView) bindings[17];
        this.maAuthIv = (ImageView) bindings[16];
        this.maNameTv = (TextView) bindings[15];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's plain tag, the value bind compared.
        this.mboundView0.setTag(null);
        this.messageLayout = (PercentLinearLayout) bindings[32];
        // Each cast must match the layout's view type for that id, or construction throws
        // ClassCastException.
        this.moreEnrolment = (TextView) bindings[11];
        this.nWeb = (WebView) bindings[7];
        this.partColl = (ImageButton) bindings[4];
        this.partGo = (Button) bindings[33];
        this.partNews = (ImageButton) bindings[3];
        this.partShare = (ImageButton) bindings[5];
        this.phoneLayout = (PercentLinearLayout) bindings[31];
        this.phoneTv = (TextView) bindings[27];
        this.report = (TextView) bindings[8];
        this.scorell = (NestedScrollView) bindings[6];
        this.starApp = (RatingBar) bindings[18];
        this.starScore = (TextView) bindings[19];
        this.title = (TextView) bindings[2];
        this.totalTv = (TextView) bindings[20];
        this.tv1 = (TextView) bindings[24];
        this.tv2 = (TextView) bindings[26];
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so hasPendingBindings reports true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is the only source of pending work, since there are no includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock. No views have bound expressions, so the pass ends
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is passed, the default component is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_index_new_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then checked by bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_index_new_details, null, false), bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string. Otherwise a RuntimeException reports the tag
        // found, and no binding is created.
        if (!"layout/activity_index_new_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
