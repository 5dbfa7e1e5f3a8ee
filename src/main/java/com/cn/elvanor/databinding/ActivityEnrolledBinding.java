/*
 * Creates a typed binding for activity_enrolled: a pull-to-refresh PtrFrameLayout, a RecyclerView
 * and the included title bar binding. The constructor maps the tree into four slots and links the
 * title bar as a child. Pending work is tracked by bits in mDirtyFlags under synchronization on
 * this. executeBindings clears those bits and forwards the pass to the title bar, and the static
 * inflate and bind methods produce instances.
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
import com.cn.elvanor.BR;
import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding for activity_enrolled. It exposes the included title_bar binding and the views that carry ids,
 * and binds nothing else.
 */
public class ActivityEnrolledBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final PtrFrameLayout storeHousePtrFrame;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Begins with all bits set; invalidateAll replaces it with 0x2 and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, 1 the included title_bar, and 2 to 3 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1 receives the already bound title bar, not a plain view.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_house_ptr_frame, 2);
        // The refresh frame takes slot 2 and recycler slot 3, matching the indexes read in the
        // constructor.
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public ActivityEnrolledBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The length 4 equals the highest slot plus one; adding an id view means raising this
        // number and the one in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recycler = (RecyclerView) bindings[3];
        this.storeHousePtrFrame = (PtrFrameLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        // Called last because it dereferences titleBar and marks the binding pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the write is locked; invalidating the child and scheduling happen outside the
            // lock.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports the title bar's pending work as this binding's own.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar, and any other id returns false below.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change sets bit 0x1; returning true is what asks for the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The pass consists only of executing the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityEnrolledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnrolledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation into the optional root and returns the matching
        // binding.
        return DataBindingUtil.<ActivityEnrolledBinding>inflate(inflater, R.layout.activity_enrolled, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEnrolledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnrolledBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the tree to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_enrolled, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEnrolledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnrolledBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root inflated from activity_em_chat has tag "layout/activity_em_chat_0", so
        // this check fails and throws with that tag in the message.
        if (!"layout/activity_enrolled_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnrolledBinding(bindingComponent, view);
    }
}
