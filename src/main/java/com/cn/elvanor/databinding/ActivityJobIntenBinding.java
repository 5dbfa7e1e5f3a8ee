/*
 * Binds the job-intention layout, which holds a TextView, three RecyclerViews and a button, plus
 * an included TitleBarBinding. mapBindings fills seven slots that the constructor casts into
 * fields. The dirty flags then track only full invalidations and title bar changes, and each
 * lifecycle step is passed on to the title bar. The static factories inflate or take a view and
 * check its root tag.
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
import android.widget.Button;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityJobIntenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button inBtn;
    @NonNull
    public final TextView inNum;
    @NonNull
    public final RecyclerView inRecycler;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvNewMedia;
    @NonNull
    public final RecyclerView rvTask;
    @Nullable
    public final TitleBarBinding titleBar;
    private long mDirtyFlags = -1L;

    public ActivityJobIntenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observed local field, the title bar at local id
        // 0.
        super(bindingComponent, root, 1);
        // Slot numbers follow sViewsWithIds, not field order: inBtn comes from slot 6 and inNum
        // from slot 2, with 0 the root and 1 the title bar.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.inBtn = (Button) bindings[6];
        this.inNum = (TextView) bindings[2];
        this.inRecycler = (RecyclerView) bindings[3];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rvNewMedia = (RecyclerView) bindings[5];
        this.rvTask = (RecyclerView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 lies outside the title bar's 1 bit, so it marks work pending on its own.
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the included layout before requesting one rebind for both.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only fieldId 0 sets the 1 bit; a true result tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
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
            this.mDirtyFlags = 0L;
        }
        // The flags are cleared before this call, so the title bar's bindings run here even though
        // this binding sets no view values itself.
        executeBindingsOn(this.titleBar);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityJobIntenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJobIntenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJobIntenBinding) DataBindingUtil.<ActivityJobIntenBinding>inflate(inflater, R.layout.activity_job_inten, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityJobIntenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJobIntenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then handed to bind so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_job_inten, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityJobIntenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJobIntenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, reaches the RuntimeException, so passing a view from a
        // different layout fails at once.
        if ("layout/activity_job_inten_0".equals(view.getTag())) {
            return new ActivityJobIntenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Root slot 0 contains one include, title_bar, whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.in_num, 2);
        sViewsWithIds.put(R.id.in_recycler, 3);
        sViewsWithIds.put(R.id.rv_task, 4);
        sViewsWithIds.put(R.id.rv_new_media, 5);
        // in_btn gets slot 6, the last of seven, matching the size passed to IncludedLayouts and
        // mapBindings.
        sViewsWithIds.put(R.id.in_btn, 6);
    }
}
