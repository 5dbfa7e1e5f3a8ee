/*
 * Maps the item_my_comment layout into typed fields. These cover a comment header; the commenter's
 * avatar, rating, tags and text; a reply block; and two job-ad blocks whose views repeat under
 * names ending in 1. A static inflate or bind call leads to the constructor, which walks the tree
 * once into a 26-slot array and casts each slot into its field before requesting a rebind. With no
 * variables or observables, the dirty-flag long is the only binding state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it, each under the instance lock.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;

public class ItemMyCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-five ids take slots 1 to 25; slot 0 stays for the root, which is why the constructor
     * asks mapBindings for 26 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.comment_num_tv, 2);
        sViewsWithIds.put(R.id.more_tv, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.niak_name_tv, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.date_tv, 7);
        sViewsWithIds.put(R.id.all_tags, 8);
        sViewsWithIds.put(R.id.comment_content_tv, 9);
        sViewsWithIds.put(R.id.likes_tv, 10);
        sViewsWithIds.put(R.id.report_tv, 11);
        sViewsWithIds.put(R.id.reply_tv, 12);
        sViewsWithIds.put(R.id.reply_layout, 13);
        sViewsWithIds.put(R.id.reply_name_tv, 14);
        sViewsWithIds.put(R.id.reply_content_tv, 15);
        sViewsWithIds.put(R.id.job_ad_layout, 16);
        sViewsWithIds.put(R.id.job_ad_name_tv, 17);
        sViewsWithIds.put(R.id.job_salary_tv, 18);
        sViewsWithIds.put(R.id.job_salary_unit_tv, 19);
        sViewsWithIds.put(R.id.job_ad_layout2, 20);
        sViewsWithIds.put(R.id.reply_avatar_iv, 21);
        sViewsWithIds.put(R.id.reply_name_tv1, 22);
        sViewsWithIds.put(R.id.job_ad_name_tv1, 23);
        sViewsWithIds.put(R.id.job_salary_tv1, 24);
        sViewsWithIds.put(R.id.job_salary_unit_tv1, 25);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView commentContentTv;
    @NonNull
    public final TextView commentNumTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final LinearLayout jobAdLayout;
    @NonNull
    public final ConstraintLayout jobAdLayout2;
    @NonNull
    public final TextView jobAdNameTv;
    @NonNull
    public final TextView jobAdNameTv1;
    @NonNull
    public final TextView jobSalaryTv;
    @NonNull
    public final TextView jobSalaryTv1;
    @NonNull
    public final TextView jobSalaryUnitTv;
    @NonNull
    public final TextView jobSalaryUnitTv1;
    @NonNull
    public final TextView likesTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final TextView niakNameTv;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final ImageView replyAvatarIv;
    @NonNull
    public final TextView replyContentTv;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final TextView replyNameTv;
    @NonNull
    public final TextView replyNameTv1;
    @NonNull
    public final TextView replyTv;
    @NonNull
    public final TextView reportTv;
    @NonNull
    public final RelativeLayout titleLayout;

    public ItemMyCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each id found is stored at its mapped slot, for example R.id.job_ad_layout2 at 20. A
        // view whose class differs from its cast below makes construction throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.allTags = (TagLayout) bindings[8];
        this.avatarIv = (ImageView) bindings[4];
        this.commentContentTv = (TextView) bindings[9];
        this.commentNumTv = (TextView) bindings[2];
        this.dateTv = (TextView) bindings[7];
        this.jobAdLayout = (LinearLayout) bindings[16];
        // The second job-ad block is cast to ConstraintLayout, so the element with that id must be
        // one for this cast to succeed.
        this.jobAdLayout2 = (ConstraintLayout) bindings[20];
        this.jobAdNameTv = (TextView) bindings[17];
        // The fields ending in 1 come from slots 22 to 25, a separate set of views from
        // jobAdNameTv, jobSalaryTv, jobSalaryUnitTv and replyNameTv.
        this.jobAdNameTv1 = (TextView) bindings[23];
        this.jobSalaryTv = (TextView) bindings[18];
        this.jobSalaryTv1 = (TextView) bindings[24];
        this.jobSalaryUnitTv = (TextView) bindings[19];
        this.jobSalaryUnitTv1 = (TextView) bindings[25];
        this.likesTv = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means handing this view to bind() again
        // would throw.
        this.mboundView0.setTag(null);
        this.moreTv = (TextView) bindings[3];
        this.niakNameTv = (TextView) bindings[5];
        this.rating = (RatingBar) bindings[6];
        this.replyAvatarIv = (ImageView) bindings[21];
        this.replyContentTv = (TextView) bindings[15];
        this.replyLayout = (LinearLayout) bindings[13];
        this.replyNameTv = (TextView) bindings[14];
        this.replyNameTv1 = (TextView) bindings[22];
        this.replyTv = (TextView) bindings[12];
        this.reportTv = (TextView) bindings[11];
        this.titleLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Kept last, so the rebind it schedules runs against a binding whose fields are all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still owed. This is true from construction until
            // executeBindings runs, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, any id is accepted, the value is discarded and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed zero observed fields to super, so no field change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because copying and zeroing happen under the lock, a concurrent invalidateAll either
            // lands before the reset or leaves the flag set, with its own rebind request, for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so the root's layout parameters are
        // resolved, and it builds the binding from the tagged view.
        return (ItemMyCommentBinding)DataBindingUtil.<ItemMyCommentBinding>inflate(inflater, R.layout.item_my_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the returned root to a container itself.
        return bind(inflater.inflate(R.layout.item_my_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's own marker string; a null or foreign tag throws, with
        // the tag it found in the message.
        if (!"layout/item_my_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCommentBinding(bindingComponent, view);
    }
}
