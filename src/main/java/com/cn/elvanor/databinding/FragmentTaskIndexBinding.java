/*
 * Binds the fragment_task_index layout, whose root is a MultipleStatusView, to five typed view
 * fields. The inflate overloads lead to DataBindingUtil or to bind, which checks the root's layout
 * tag before the constructor maps the tree into a 5-slot array and casts each slot. The layout has
 * no variables, so mDirtyFlags is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, all under the object's lock.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;

public class FragmentTaskIndexBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the four ids take slots 1 to 4 and the array holds 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_down_show, 1);
        sViewsWithIds.put(R.id.ftb_filter, 2);
        sViewsWithIds.put(R.id.search_img, 3);
        sViewsWithIds.put(R.id.frame_task, 4);
    }
    @NonNull
    public final android.widget.FrameLayout frameTask;
    @NonNull
    public final com.telvalia.filtertab.FilterTabView ftbFilter;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutDownShow;
    /**
     * Unlike the other fields, this one is the layout root, taken from slot 0 rather than by id.
     */
    @NonNull
    public final com.cn.elvanor.weight.MultipleStatusView multiplestatusview;
    @NonNull
    public final android.widget.ImageView searchImg;

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentTaskIndexBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's tree once; each view lands at its slot from sViewsWithIds, and each
        // cast below must match the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frameTask = (android.widget.FrameLayout) bindings[4];
        this.ftbFilter = (com.telvalia.filtertab.FilterTabView) bindings[2];
        this.layoutDownShow = (com.zhy.android.percent.support.PercentLinearLayout) bindings[1];
        this.multiplestatusview = (com.cn.elvanor.weight.MultipleStatusView) bindings[0];
        // Clears the layout tag that bind matched, since mapping has now read it.
        this.multiplestatusview.setTag(null);
        this.searchImg = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flags are 1, so this returns true; once
            // executeBindings sets them to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and zeroed in one locked step, so an invalidateAll that follows is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTaskIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTaskIndexBinding) android.databinding.DataBindingUtil.<FragmentTaskIndexBinding>inflate(inflater, R.layout.fragment_task_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTaskIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_task_index, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTaskIndexBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's untouched root throws, naming the tag it carried.
        if (!"layout/fragment_task_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaskIndexBinding(bindingComponent, view);
    }
}
