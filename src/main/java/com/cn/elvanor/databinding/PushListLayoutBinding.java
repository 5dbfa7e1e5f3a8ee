/*
 * Wraps the push_list_layout layout. It gives callers direct fields for three TextViews (title,
 * context and a details link) inside a LinearLayout root. The static inflate or bind methods reach
 * the constructor, which builds a four-slot array through mapBindings and casts each slot into its
 * field. The static id table decides which slot each view lands in. The constructor then ties the
 * binding to the root and marks it dirty. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock, with bit 0x1 as the only flag.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;

public class PushListLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is reserved for the root, so the ids
     * take 1 through 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView goDetails;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView pushContext;
    @NonNull
    public final TextView pushTitle;
    /**
     * Set to -1 so every bit reads as pending until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id push_title goes to slot 1 and becomes pushTitle, and
        // go_details goes to slot 3 and becomes goDetails. Changing a number here requires the
        // matching cast in the constructor to change too.
        sViewsWithIds.put(R.id.push_title, 1);
        sViewsWithIds.put(R.id.push_context, 2);
        sViewsWithIds.put(R.id.go_details, 3);
    }

    public PushListLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must equal one root plus the three ids in the table, or the slots read below
        // would be missing.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast assumes the layout's view with that id is a TextView. A different view type
        // fails here with a ClassCastException.
        this.goDetails = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's layout tag is cleared, so a second bind on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.pushContext = (TextView) bindings[2];
        this.pushTitle = (TextView) bindings[1];
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so the first pass is scheduled as soon as the
        // fields are filled.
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
        // True while any flag is set, for example 0x1 after invalidateAll, and false after
        // executeBindings resets it to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and ignores the value, so nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Every change notice returns false since no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. The three TextViews are not written here;
        // callers set their content through the public fields.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PushListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PushListLayoutBinding>inflate(inflater, R.layout.push_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PushListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then routes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.push_list_layout, null, false), bindingComponent);
    }

    @NonNull
    public static PushListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws with the found tag quoted unless it equals "layout/push_list_layout_0"; a null
        // tag throws as well.
        if (!"layout/push_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PushListLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
