/*
 * Binds the job-list layout, which holds a SmartRefreshLayout, a RecyclerView, an ImageView and an
 * included TitleBarBinding, over five slots filled by mapBindings. Beyond casting views into
 * fields, the instance methods only track whether a rebind is pending. They pass each rebind,
 * invalidation and lifecycle owner on to the title bar, and no data variables are stored.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.elvanor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityJobListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backTop;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Marked nullable but dereferenced in invalidateAll, hasPendingBindings and setLifecycleOwner
     * without a check, so the title_bar include must be present.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * An initial -1 sets every bit, so the binding counts as pending from construction;
     * invalidateAll then narrows the word to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityJobListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 4 are root, title bar, refreshLayout, recycler and backTop; each cast below
        // reads the slot that the static block assigned.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backTop = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag stores this binding there.
        this.mboundView0.setTag((Object) null);
        this.recycler = (RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, which also binds the title bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // Otherwise the answer depends on the title bar's own pending state.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in the 1 bit so a pending full invalidation is kept; for example, 2 becomes
                // 3.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing before the child runs lets any change raised during binding mark a new
            // pass.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_job_list and binds it, and the cast returns it as this
        // class.
        return (ActivityJobListBinding) DataBindingUtil.<ActivityJobListBinding>inflate(inflater, R.layout.activity_job_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_job_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityJobListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJobListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact match on the root tag is required; otherwise the exception below reports the
        // tag found.
        if ("layout/activity_job_list_0".equals(view.getTag())) {
            return new ActivityJobListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // IncludedLayouts(5) matches the five slots; the title_bar include sits in root slot 0 and
        // binds into slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        // back_top takes slot 4, which the constructor reads as bindings[4] and casts to
        // ImageView.
        sViewsWithIds.put(R.id.back_top, 4);
    }
}
