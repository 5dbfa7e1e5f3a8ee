/*
 * Binds the activity_pwd_pay layout. It finds two PwdEditText fields, a commit button and an
 * included title bar in the inflated view tree and exposes them as final fields. The static tables
 * tell mapBindings which slot each view fills, and the constructor casts those slots into fields
 * before calling invalidateAll for the first rebind. A long of dirty bits, guarded by
 * synchronizing on this, is shared by invalidateAll, onChangeTitleBar, hasPendingBindings and
 * executeBindings. The title bar's binding is invalidated, queried and executed alongside this
 * one.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityPwdPayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 5 holds slot 0 for the root, slot 1 for the included title bar and slots 2 to 4 for
        // views found by id; it must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 holds one include, the title_bar layout, whose binding goes into slot
        // 1.
        sIncludes.setIncludes(
            0, new String[] {"title_bar"}, new int[] {1}, new int[] {com.cn.elvanor.R.layout.title_bar});
        // Each entry maps a view id to its slot; for example, pay_commit lands in slot 4 and
        // becomes payCommit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.pwd_one, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.pwd_two, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.pay_commit, 4);
    }

    // views
    @NonNull
    public final android.widget.Button payCommit;
    @NonNull
    public final com.cn.elvanor.weight.PwdEditText pwdOne;
    @NonNull
    public final com.cn.elvanor.weight.PwdEditText pwdTwo;
    @Nullable
    public final TitleBarBinding titleBar;

    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    /**
     * Bit 0x1 marks a title bar change and bit 0x2 a full invalidation. The value -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPwdPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 1 reserves one observed local field, the title bar, which onFieldChange sees
        // as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so the bound root no longer carries it.
        this.mboundView0.setTag(null);
        this.payCommit = (android.widget.Button) bindings[4];
        this.pwdOne = (com.cn.elvanor.weight.PwdEditText) bindings[2];
        this.pwdTwo = (com.cn.elvanor.weight.PwdEditText) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing folds any earlier 0x1 into the full invalidation.
                mDirtyFlags = 0x2L;
        }
        // Without this, the title bar's views could keep stale values after a full rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here even when this binding's own bits
        // are all clear.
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
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and reports a change; any other id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so every id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a change that arrives mid-pass
        // sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityPwdPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPwdPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPwdPayBinding)DataBindingUtil.<ActivityPwdPayBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_pwd_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPwdPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPwdPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, no parent layout params are applied. The view is then routed through
        // bind for the tag check.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_pwd_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPwdPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPwdPayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout such as activity_recomm, fails equals and throws.
        if (!"layout/activity_pwd_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPwdPayBinding(bindingComponent, view);
    }
}
