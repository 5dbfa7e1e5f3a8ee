/*
 * Binds the activity_score_detail layout: the today_point text view and the score_details_list
 * recycler become public fields, and the included title bar keeps its own child binding. A root
 * view goes through the tag check in bind or an inflate overload. The constructor then reads a
 * 4-slot array, links the title bar and invalidates everything. Dirty bits under a lock on this
 * object connect invalidateAll, the title-bar callbacks, hasPendingBindings and executeBindings,
 * and each pass only forwards to the title bar.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityScoreDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final RecyclerView scoreDetailsList;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView todayPoint;

    static {
        // 4 slots: root 0, title_bar include 1, today_point 2 and score_details_list 3.
        IncludedLayouts includes = new IncludedLayouts(4);
        sIncludes = includes;
        // The include lives under the root at slot 0, and its binding is stored in slot 1.
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_point, 2);
        sViewsWithIds.put(R.id.score_details_list, 3);
    }

    public ActivityScoreDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // Slot numbers here must agree with the static block: todayPoint is read from index 2 and
        // scoreDetailsList from 3.
        Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Drops the layout-name tag that bind() checked.
        this.mboundView0.setTag((Object) null);
        this.scoreDetailsList = (RecyclerView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the include as a child so its rebinds are run by this binding.
        this.setContainedBinding(this.titleBar);
        this.todayPoint = (TextView) bindings[2];
        this.setRootTag(view);
        // Sets flags to 2 and schedules the first pass once all fields, including titleBar, are
        // set.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityScoreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any tag other than this layout's name, null included, throws instead of binding.
        if ("layout/activity_score_detail_0".equals(view.getTag())) {
            return new ActivityScoreDetailBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so bind checks the tag on the new root.
        return bind(inflater.inflate(R.layout.activity_score_detail, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Relies on DataBindingUtil resolving R.layout.activity_score_detail to this class for the
        // cast.
        return (ActivityScoreDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_score_detail, root, attachToRoot, component);
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent invalidation
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are 0 here, so the include decides; any pending include work makes this true.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits with 2 before invalidating the include and requesting a
            // rebind.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The title bar is local field 0; any other id returns false and marks nothing.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        // Only fieldId 0, a whole-object change, sets bit 1 and asks for a rebind by returning
        // true.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the title bar's observers share this lifecycle.
        this.titleBar.setLifecycleOwner(owner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and returns true.
        return true;
    }
}
