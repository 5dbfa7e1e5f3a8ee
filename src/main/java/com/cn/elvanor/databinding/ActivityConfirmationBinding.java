/*
 * Binds the confirmation screen, which has a text input, a confirm button and an agreement text
 * under the included title bar. The views are located once by id into a 5-slot array and exposed
 * as final fields. The title bar binding is observed as local field 0, and a lock-guarded dirty
 * mask records its changes and full invalidations. executeBindings clears that mask and forwards
 * all of the work to the title bar.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityConfirmationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares 5 slots. The root at slot 0 includes title_bar, whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // contentEt, confirmBtn and agreementTv take slots 2, 3 and 4, and the constructor's casts
        // read exactly those slots.
        sViewsWithIds.put(R.id.content_et, 2);
        sViewsWithIds.put(R.id.confirm_btn, 3);
        sViewsWithIds.put(R.id.agreement_tv, 4);
    }

    /**
     * 0x1 means the title bar changed and 0x2 means everything is invalid. The initial all-ones
     * value lasts only until invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1L;
    @Nullable
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView agreementTv;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final EditText contentEt;
    @NonNull
    private final PercentLinearLayout rootLayout;

    public ActivityConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One pass over the root's tree fills every slot. A slot with no view in the layout would
        // stay null, and its field would then be null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.agreementTv = (TextView) bindings[4];
        this.confirmBtn = (Button) bindings[3];
        this.contentEt = (EditText) bindings[2];
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the nested binding as observed field 0, to match the single local field
        // declared in the call to super.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writing 0x2 replaces any earlier bits. The title bar is invalidated as well, because the
     * rebind only executes its bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * A dirty title bar counts as pending even when this binding's own mask is 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the nested title bar on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. It ORs in 0x1, so a pending 0x2 becomes 0x3, and the call returns
     * true to request a rebind.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The reset happens under the lock, so bits set by a change after this point are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_confirmation into the optional parent and returns the
     * binding for that layout.
     */
    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConfirmationBinding>inflate(inflater, R.layout.activity_confirmation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The null parent leaves the inflated view detached, and bind checks its tag before
     * constructing.
     */
    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_confirmation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException when the view's tag is missing or is not the activity_confirmation
     * layout tag.
     */
    @NonNull
    public static ActivityConfirmationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_confirmation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmationBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the passed value is not stored anywhere.
        return true;
    }
}
