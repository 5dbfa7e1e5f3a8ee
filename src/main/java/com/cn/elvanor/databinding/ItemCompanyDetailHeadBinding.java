/*
 * Binds the view tree of R.layout.item_company_detail_head to typed fields for its twelve id'd
 * children, which include the app's own RatingBar and TagLayout. Entry is through inflate or bind:
 * bind checks the root's layout tag, and the constructor then walks the tree through mapBindings
 * with the id-to-slot table from the static block. No variables or observable fields exist, so the
 * dirty flag is only set on construction and by invalidateAll and cleared in executeBindings,
 * leaving the views untouched.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;

public class ItemCompanyDetailHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Child-id-to-slot table; the ids fill slots 1 through 12 and the LinearLayout root keeps slot
     * 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final ImageView certificationImage;
    @NonNull
    public final TextView companyNameTv;
    @NonNull
    public final ImageView ivCompanyLogo;
    @NonNull
    public final ImageView mapIv;
    /**
     * Root from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView ratingTv;
    @NonNull
    public final RatingBar starApp;
    @NonNull
    public final TextView totalTv;
    @NonNull
    public final TextView tvCompanyDec;
    @NonNull
    public final TextView tvCompanyLocation;
    @NonNull
    public final TextView tvJianjie;
    @NonNull
    public final View vSpace1;
    /**
     * Pending-rebind flag, read and written only under this object's lock.
     */
    private long mDirtyFlags;

    public ItemCompanyDetailHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 13 slots hold the root plus twelve mapped ids. For example, R.id.star_app goes to slot
        // 4, so bindings[4] is cast to RatingBar; a mismatch between the table and a cast can fail
        // at runtime with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allTags = (TagLayout) bindings[7];
        this.certificationImage = (ImageView) bindings[3];
        this.companyNameTv = (TextView) bindings[2];
        this.ivCompanyLogo = (ImageView) bindings[1];
        this.mapIv = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind validated.
        this.mboundView0.setTag((Object) null);
        this.ratingTv = (TextView) bindings[5];
        this.starApp = (RatingBar) bindings[4];
        this.totalTv = (TextView) bindings[6];
        this.tvCompanyDec = (TextView) bindings[10];
        this.tvCompanyLocation = (TextView) bindings[11];
        this.tvJianjie = (TextView) bindings[9];
        this.vSpace1 = (View) bindings[8];
        // Records this binding on the root so DataBindingUtil can return it for the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; the -1 assigned above is replaced by 1
        // here.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requests the rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, which holds from construction or invalidateAll until
     * executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only resets the flag; no view field of this binding is written, so the views keep whatever
     * the layout set.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True for every id and nothing stored, since this class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ItemCompanyDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates and binds; the cast assumes the layout id stays
     * R.layout.item_company_detail_head.
     */
    @NonNull
    public static ItemCompanyDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemCompanyDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.item_company_detail_head, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCompanyDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent view is used, so the root gets no container layout params, and bind then checks
     * its tag.
     */
    @NonNull
    public static ItemCompanyDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.item_company_detail_head, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ItemCompanyDetailHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException with the found tag, null included, when the view is not this
     * layout's root.
     */
    @NonNull
    public static ItemCompanyDetailHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/item_company_detail_head_0".equals(view.getTag())) {
            return new ItemCompanyDetailHeadBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false, as super was given zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_company_logo, 1);
        sViewsWithIds.put(R.id.company_name_tv, 2);
        sViewsWithIds.put(R.id.certification_image, 3);
        sViewsWithIds.put(R.id.star_app, 4);
        sViewsWithIds.put(R.id.rating_tv, 5);
        sViewsWithIds.put(R.id.total_tv, 6);
        sViewsWithIds.put(R.id.all_tags, 7);
        sViewsWithIds.put(R.id.v_space1, 8);
        sViewsWithIds.put(R.id.tv_jianjie, 9);
        sViewsWithIds.put(R.id.tv_company_dec, 10);
        sViewsWithIds.put(R.id.tv_company_location, 11);
        sViewsWithIds.put(R.id.map_iv, 12);
    }
}
