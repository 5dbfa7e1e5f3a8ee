/*
 * Binds the about-us layout, exposing typed references to its views and to the included title bar
 * binding. The constructor fills one array of view slots with mapBindings, using the include and
 * id tables built once in the static block, and casts each slot into a field. The layout declares
 * no variables, so rebinding only tracks dirty bits and forwards the work to the title bar.
 * Callers get instances through inflate or bind, which both end in the tag check before
 * construction.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.BR;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityAboutUsBinding extends ViewDataBinding {
    /**
     * Describes the single include: the root at slot 0 contains title_bar, whose binding occupies
     * slot 1 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, here slots 2 through 10; with the root and the include this
     * makes the 11 slots the constructor expects.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView authPhone;
    @NonNull
    public final TextView authTime;
    @NonNull
    public final TextView labelTv;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final RelativeLayout updateLayout;
    @NonNull
    public final TextView updatePwd;
    @NonNull
    public final TextView updateTv;
    @NonNull
    public final TextView versionTv;
    @NonNull
    public final TextView webDeal;
    @NonNull
    public final TextView webEm;
    @NonNull
    private final PercentLinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{com.cn.elvanor.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.web_em, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.update_pwd, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.web_deal, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.update_layout, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.version_tv, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.update_tv, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.label_tv, 8);
        sViewsWithIds.put(com.cn.elvanor.R.id.auth_phone, 9);
        sViewsWithIds.put(com.cn.elvanor.R.id.auth_time, 10);
    }

    public ActivityAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, here only the title bar at local field id
        // 0.
        super(bindingComponent, root, 1);
        // The count 11 must match the slot numbers in the two tables; mapBindings walks the view
        // tree once and fills each slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.authPhone = (TextView) bindings[9];
        this.authTime = (TextView) bindings[10];
        this.labelTv = (TextView) bindings[8];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag below then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the included binding as a child so its pending work runs with this one's.
        this.setContainedBinding(this.titleBar);
        this.updateLayout = (RelativeLayout) bindings[5];
        this.updatePwd = (TextView) bindings[3];
        this.updateTv = (TextView) bindings[7];
        this.versionTv = (TextView) bindings[6];
        this.webDeal = (TextView) bindings[4];
        this.webEm = (TextView) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any title bar bit with the single full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full rebind reaches the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means own bits are set or the included title bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is accepted and ignored, and callers never see a
        // rejection.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; any other id is not watched and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only the catch-all id BR._all marks the title bar dirty; a change to a specific
            // field returns false and leaves the flags untouched.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is delegating to the included title bar.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding class for it, attaching to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ActivityAboutUsBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through the tag check below.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_about_us, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag, otherwise it came from another layout and the slot
        // casts would fail; a mismatch throws a RuntimeException naming the tag found.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutUsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
