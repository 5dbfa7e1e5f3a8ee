/*
 * Binds a layout holding the shared title bar, a MagicIndicator and a ViewPager to typed fields.
 * Four slots hold the root, the included title bar's binding, the indicator and the pager; the
 * constructor casts them once and then invalidates. Dirty state is one flag word: invalidateAll
 * sets bit 1, a title bar change sets bit 0, and executeBindings clears both and only forwards the
 * pass to the title bar.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityUserPartBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 4 covers the root (0), the included title bar (1), the indicator (2) and the pager
        // (3); adding an id means raising it.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.br_view, 3);
    }

    /**
     * -1 sets all bits, so the binding is pending from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1;


    @NonNull
    public final ViewPager brView;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;




    /**
     * Each field must read the slot the table above assigns to its id, or the cast throws
     * ClassCastException.
     */
    public ActivityUserPartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.brView = (ViewPager) bindings[3];
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);

        setRootTag(root);
        // Runs last because it calls into titleBar, which is set only a few steps earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included title bar still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A title bar change with property id 0 sets bit 0 and returns true; any other id leaves the
     * flags alone and returns false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Because the flags are copied and reset under the lock, bits set during the pass survive for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    public static ActivityUserPartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserPartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ActivityUserPartBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_part,
            root, attachToRoot, bindingComponent);
    }
    public static ActivityUserPartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserPartBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_part, null, false), bindingComponent);
    }
    public static ActivityUserPartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check rejects a view inflated from another layout before any slot cast runs.
     */
    public static ActivityUserPartBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserPartBinding(bindingComponent, view);
        
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
            return true;
    }
}
