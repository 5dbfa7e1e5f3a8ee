/*
 * Wraps a layout tree whose root holds one id'd image view, found once by the constructor and
 * exposed as taskImgDetails. Nothing is observed and no variables are stored, so the single dirty
 * bit only records that the first or a requested pass is pending. executeBindings just clears that
 * bit. Instances come from inflate or bind, and bind accepts only a root carrying this layout's
 * tag.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityImageDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. The only lookup entry puts the image view at index 1, with the root at 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_img_details, 1);
    }

    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final SimpleDraweeView taskImgDetails;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityImageDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, which matches onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0);
        // Two slots: root and image view. A view type other than the casts below expect throws
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the plain root tag that bind checked.
        this.mboundView0.setTag(null);
        this.taskImgDetails = (SimpleDraweeView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for a full rebind.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock. No bound expressions follow, so clearing the flag is
            // the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is given, the default component is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.cn.elvanor.databinding.ActivityImageDetailsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_image_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then routed through the tag check in bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_image_details, null, false), bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityImageDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityImageDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted. Anything else throws, naming
        // the tag found.
        if (!"layout/activity_image_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cn.elvanor.databinding.ActivityImageDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
