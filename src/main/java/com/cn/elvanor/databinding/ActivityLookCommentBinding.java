/*
 * Holds typed references to the views of the activity_look_comment layout, and wraps its included
 * title bar as a child binding. A static id table and include table tell mapBindings which slot of
 * a 20-slot array each view goes into. The constructor then casts each slot into a final field. No
 * variables are bound here: the dirty flags only track a full invalidation or a title bar change,
 * and each rebind just runs the title bar's pending bindings. Instances come from inflate or bind,
 * which reject a root whose tag names a different layout.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;

public class ActivityLookCommentBinding extends ViewDataBinding {
    /**
     * Records that slot 1 of the binding array holds the included title_bar layout, nested under
     * the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the binding array; the casts in the
     * constructor depend on these slot numbers matching.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addTimeTv;
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView commentContentTv;
    @NonNull
    public final ImageView companyLogoIv;
    @NonNull
    public final TextView companyNameTv;
    @NonNull
    public final ConstraintLayout jobLayout;
    @NonNull
    public final TextView jobNameTv;
    @NonNull
    public final TextView jobSalaryTv;
    @NonNull
    public final TextView jobSalaryUnitTv;
    @NonNull
    public final TextView likesTv;
    @NonNull
    public final TextView lookMoreTv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 2 marks a full invalidation and bit 1 a change reported by the title bar; it is read and
     * cleared under the object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView niakNameTv;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView replyContentTv;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final TextView replyNameTv;
    @NonNull
    public final TextView reportTv;
    /**
     * Binding of the included title bar, taken from slot 1; its updates are chained into this
     * binding's rebind pass.
     */
    @Nullable
    public final TitleBarBinding titleBar;

    public ActivityLookCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the title bar, which is what
        // onFieldChange expects.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns 20 slots, indexed by sIncludes and sViewsWithIds;
        // slot 0 is always the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addTimeTv = (TextView) bindings[5];
        this.allTags = (TagLayout) bindings[6];
        this.avatarIv = (ImageView) bindings[2];
        this.commentContentTv = (TextView) bindings[7];
        this.companyLogoIv = (ImageView) bindings[14];
        this.companyNameTv = (TextView) bindings[15];
        this.jobLayout = (ConstraintLayout) bindings[13];
        this.jobNameTv = (TextView) bindings[16];
        this.jobSalaryTv = (TextView) bindings[17];
        this.jobSalaryUnitTv = (TextView) bindings[18];
        this.likesTv = (TextView) bindings[8];
        this.lookMoreTv = (TextView) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so a later static bind on this same
        // view fails its tag check.
        this.mboundView0.setTag(null);
        this.niakNameTv = (TextView) bindings[3];
        this.rating = (RatingBar) bindings[4];
        this.replyContentTv = (TextView) bindings[12];
        this.replyLayout = (LinearLayout) bindings[10];
        this.replyNameTv = (TextView) bindings[11];
        this.reportTv = (TextView) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child so that its change events arrive in onFieldChange
        // here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2; the title bar is invalidated too, so that one
            // pass rebinds both.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if the included title bar has changes it has
        // not yet bound.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included title bar follows the same lifecycle as this
        // binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false, and no
        // rebind is scheduled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }

    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        // Only property id 0 counts as a change: it sets bit 1, and returning true tells the
        // caller to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are cleared under the lock before the title bar runs, so changes that arrive
            // during the run set new bits and cause another pass.
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; this binding gives no values to its own views.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityLookCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id and binds the root view it inflated.
        return (ActivityLookCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_look_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLookCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that a parent would supply are not applied
        // before binding.
        return bind(inflater.inflate(R.layout.activity_look_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLookCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must read layout/activity_look_comment_0; any other tag, including null,
        // throws a RuntimeException naming the tag found.
        if ("layout/activity_look_comment_0".equals(view.getTag())) {
            return new ActivityLookCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Sized to the 20 binding slots; setIncludes marks root index 0 as the parent of
        // title_bar, which is placed in slot 1.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatar_iv, 2);
        sViewsWithIds.put(R.id.niak_name_tv, 3);
        sViewsWithIds.put(R.id.rating, 4);
        sViewsWithIds.put(R.id.add_time_tv, 5);
        sViewsWithIds.put(R.id.all_tags, 6);
        sViewsWithIds.put(R.id.comment_content_tv, 7);
        sViewsWithIds.put(R.id.likes_tv, 8);
        sViewsWithIds.put(R.id.report_tv, 9);
        sViewsWithIds.put(R.id.reply_layout, 10);
        sViewsWithIds.put(R.id.reply_name_tv, 11);
        sViewsWithIds.put(R.id.reply_content_tv, 12);
        sViewsWithIds.put(R.id.job_layout, 13);
        sViewsWithIds.put(R.id.company_logo_iv, 14);
        sViewsWithIds.put(R.id.company_name_tv, 15);
        sViewsWithIds.put(R.id.job_name_tv, 16);
        sViewsWithIds.put(R.id.job_salary_tv, 17);
        sViewsWithIds.put(R.id.job_salary_unit_tv, 18);
        sViewsWithIds.put(R.id.look_more_tv, 19);
    }
}
