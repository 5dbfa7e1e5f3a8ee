/*
 * Binds one JobsSuggestBean to the index_dialog_item_layout tree: the job's jobs_name is written
 * into the tagged TextView at slot 1, while index_part_push is exposed for callers to use
 * directly. setJob or setVariable stores the bean, raises flag 0x1 and requests a rebind;
 * invalidateAll raises 0x2. executeBindings takes both bits under the lock and, if either is set,
 * reads the name and writes it with TextViewBindingAdapter.setText, so a full invalidate rewrites
 * the text even when the job is unchanged.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the index_dialog_item_layout layout: one recommended job. The variable job
 * (BR.job) binds its jobs_name into the text in slot 1; index_part_push is looked up by id.
 */
public class IndexDialogItemLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only index_part_push is found by id and goes to slot 2; slot 1 is the bound TextView
        // found through its binding tag, and slot 0 the root, giving 3 entries.
        sViewsWithIds.put(com.cn.elvanor.R.id.index_part_push, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView indexPartPush;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.cn.elvanor.api.bean.response.IndexDataResponse.DataBean.JobsSuggestBean mJob;

    public IndexDialogItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indexPartPush = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, separate from 0x1 for a changed job;
                // executeBindings reacts to either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.job is the only id this binding accepts; for any other id it reports false and leaves
        // mJob as it was.
        if (com.cn.elvanor.BR.job == variableId) {
            setJob((com.cn.elvanor.api.bean.response.IndexDataResponse.DataBean.JobsSuggestBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJob(@Nullable com.cn.elvanor.api.bean.response.IndexDataResponse.DataBean.JobsSuggestBean Job) {
        // Stored before the dirty bit is set, so any pass triggered by this call reads the new
        // bean.
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for BR.job before scheduling the rebind that updates the
        // text.
        notifyPropertyChanged(com.cn.elvanor.BR.job);
        super.requestRebind();
    }
    @Nullable
    public com.cn.elvanor.api.bean.response.IndexDataResponse.DataBean.JobsSuggestBean getJob() {
        return mJob;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one bean even if setJob runs
        // meanwhile.
        com.cn.elvanor.api.bean.response.IndexDataResponse.DataBean.JobsSuggestBean job = mJob;
        java.lang.String jobJobsName = null;

        // Mask 0x3 covers both flags. Example: after construction the flags are 0x2; setJob makes
        // them 0x3; the pass copies 0x3, resets to 0 and, since 0x3 & 0x3 is non-zero, reads
        // jobs_name.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null job the name stays null and the text view is given null.
                if (job != null) {
                    // read job.jobs_name
                    jobJobsName = job.getJobs_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, jobJobsName);
        }
    }

    @NonNull
    public static IndexDialogItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexDialogItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IndexDialogItemLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.index_dialog_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IndexDialogItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexDialogItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cn.elvanor.R.layout.index_dialog_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static IndexDialogItemLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexDialogItemLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag fails here, before mapBindings walks it.
        if (!"layout/index_dialog_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexDialogItemLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
    flag mapping end*/
}
