/*
 * Holds typed references to the activity_my_comments layout's refresh layout, RecyclerView and
 * ImageView, plus the binding of its included title bar. In the constructor, mapBindings fills a
 * five-slot array using the id and include tables set up statically, and each slot is cast into a
 * field. With no variables, the dirty flags only record a full invalidation or a title bar change,
 * and each rebind passes the work on to the title bar. Create instances through inflate or bind;
 * both require the root's tag to name this layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cn.elvanor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMyCommentsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backTop;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * 2 after invalidateAll, bit 1 after a title bar change, and 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding titleBar;

    public ActivityMyCommentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at field id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Five slots: root, title bar binding, refresh layout, recycler and image view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backTop = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child binding so that its changes come back through onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 replaces earlier bits; the title bar is invalidated as well, so both
            // rebind in the same pass.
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
        // Reports pending when only the included title bar still has unbound changes.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar follows whatever lifecycle owner is set here.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 belong to nothing here and return false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }

    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        // Property id 0 sets bit 1; true tells the caller that a rebind is needed, while other ids
        // change nothing.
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
            // Cleared under the lock first, so anything that dirties the binding during the child
            // run is kept for a later pass.
            this.mDirtyFlags = 0;
        }
        // Flushes the title bar; the refresh layout, recycler and image get no bound values.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCommentsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_comments, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then binds the result directly without
        // DataBindingUtil's layout lookup.
        return bind(inflater.inflate(R.layout.activity_my_comments, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCommentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag layout/activity_my_comments_0 on the root; a different or missing tag
        // throws.
        if ("layout/activity_my_comments_0".equals(view.getTag())) {
            return new ActivityMyCommentsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Five slots in total; root index 0 holds the title_bar include, which is placed in slot
        // 1.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.back_top, 4);
    }
}
