/*
 * Wraps a view tree inflated from the activity_adv layout and exposes its image, frame container
 * and an included title bar binding as public fields. Inflation or bind checks the root's layout
 * tag before construction. The constructor then maps the tagged views into a four-slot array,
 * links the title bar as a child binding and marks everything dirty. Later, a title bar change
 * sets a bit in mDirtyFlags, and executeBindings clears the flags and then runs the title bar's
 * own pending work, so every rebind flows from this object down to its child.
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
import android.widget.FrameLayout;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityAdvBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout advFragment;
    @NonNull
    public final SimpleDraweeView advImg;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Starts with every bit set, so a new instance counts as having pending bindings; any nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 is the root layout, 1 the included title_bar, 2 the image and 3 the frame.
        // setIncludes(0, ...) places the include inside the view at slot 0.
        IncludedLayouts _sIncludes = new IncludedLayouts(4);
        String[] includeNames = new String[]{"title_bar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayouts = new int[]{R.layout.title_bar};
        _sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sIncludes = _sIncludes;
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        _sViewsWithIds.put(R.id.adv_img, 2);
        _sViewsWithIds.put(R.id.adv_fragment, 3);
        sViewsWithIds = _sViewsWithIds;
    }

    public ActivityAdvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 is the count of observed local fields, which matches the single local field
        // id 0 that onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.advFragment = (FrameLayout)bindings[3];
        this.advImg = (SimpleDraweeView)bindings[2];
        this.mboundView0 = (PercentLinearLayout)bindings[0];
        // Clears the layout tag that bind just checked, so calling bind again on this same root
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding)bindings[1];
        // Registers the title bar as a child binding so that its rebinds are driven from this
        // binding.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending title-bar bit is replaced; for example, flags
            // of 3 become 2.
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated as well, or its views would keep stale values after this pass.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are clear at this point, so any pending work can only come from the title bar.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks this binding dirty, for example turning flags 0 into 1 or 2 into
        // 3. Any other id returns false and leaves the flags alone.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock, so a change reported after this point sets a fresh bit instead
            // of being wiped by this pass.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAdvBinding)DataBindingUtil.<ActivityAdvBinding>inflate(inflater, R.layout.activity_adv, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        View view = inflater.inflate(R.layout.activity_adv, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ActivityAdvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other layout's root, or a null tag, throws a RuntimeException that shows the tag
        // actually found.
        if (!"layout/activity_adv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAdvBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }
}
