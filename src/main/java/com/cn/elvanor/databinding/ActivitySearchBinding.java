/*
 * Binds the activity_search layout: a search input with a delete icon, a filter tab view, a frame
 * and other views become public fields, next to a child binding for the included title bar. bind
 * accepts only a root tagged with this layout's name, and the inflate overloads either feed bind
 * or go through DataBindingUtil. The constructor fills the fields from an 8-slot array, links the
 * title bar and invalidates everything. Dirty bits set by invalidateAll and title-bar callbacks
 * are cleared by executeBindings, which only runs the title bar's bindings.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.telvalia.filtertab.FilterTabView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivitySearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final FilterTabView ftbFilter;
    @NonNull
    public final PercentLinearLayout layHight;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final FrameLayout seFrame;
    @NonNull
    public final TextView searchAd;
    @NonNull
    public final EditText searchContext;
    @NonNull
    public final ImageView searchDel;
    @Nullable
    public final TitleBarBinding titleBar;

    static {
        // 8 slots: root 0, title_bar include 1 and the six id-mapped views at 2 to 7.
        IncludedLayouts includes = new IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // The ids map to the slots where mapBindings stores each view it finds by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_hight, 2);
        sViewsWithIds.put(R.id.search_context, 3);
        sViewsWithIds.put(R.id.search_del, 4);
        sViewsWithIds.put(R.id.search_ad, 5);
        sViewsWithIds.put(R.id.ftb_filter, 6);
        sViewsWithIds.put(R.id.se_frame, 7);
    }

    public ActivitySearchBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // One observed local field, numbered 0 in onFieldChange, for the title bar.
        super(component, view, 1);
        // Casts follow the slot numbers above, e.g. R.id.ftb_filter was mapped to 6 and is read as
        // a FilterTabView from bindings[6].
        Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
        this.ftbFilter = (FilterTabView) bindings[6];
        this.layHight = (PercentLinearLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout-name tag from the root once mapping is done.
        this.mboundView0.setTag((Object) null);
        this.seFrame = (FrameLayout) bindings[7];
        this.searchAd = (TextView) bindings[5];
        this.searchContext = (EditText) bindings[3];
        this.searchDel = (ImageView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the include a child, so its rebind requests run through this binding.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(view);
        // Needs titleBar set, so it comes after every field assignment.
        this.invalidateAll();
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws with the found tag for any view not tagged with this layout's name, null tags
        // included.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so no container layout params are applied; the new root then goes
        // through bind.
        return bind(inflater.inflate(R.layout.activity_search, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast depends on DataBindingUtil mapping R.layout.activity_search to this binding
        // class.
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The swap to 0 is done under the lock, so bits set by another thread after it wait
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

        // Reached only when own flags are 0, so the include's state decides the result.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing, then marks the include dirty and requests a rebind.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is watched; other ids return false.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A whole-object change, fieldId 0, ORs in bit 1: flags at 0 become 1 and a rebind
                // follows.
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include gets the same owner, so its observers follow this binding's lifecycle.
        this.titleBar.setLifecycleOwner(owner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
