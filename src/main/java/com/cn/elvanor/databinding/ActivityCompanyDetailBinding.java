/*
 * Binds the company detail screen, which holds a RecyclerView under the included title bar. The
 * constructor maps both views in one pass over the tree and registers the title bar binding as the
 * only observed child. A dirty mask guarded by the object's lock records full invalidations and
 * title bar changes. executeBindings takes and clears that mask and runs the title bar's bindings,
 * since this layout binds no values of its own.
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

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityCompanyDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 takes the included title_bar binding and 2 takes the
        // recycler.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is located by id, so it lands in slot 2.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    /**
     * Bit 0 tracks title bar changes and bit 1 tracks invalidate-all. The all-ones start value is
     * overwritten by the constructor.
     */
    private long dirtyFlags = -1L;
    @Nullable
    public final TitleBarBinding titleBar;

    @NonNull
    public final RecyclerView recycler;
    @NonNull
    private final PercentLinearLayout rootLayout;

    public ActivityCompanyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 3 must match the slot numbers set in the static tables, or the casts below
        // read the wrong entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Without this registration, title bar changes would never reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets bit 1 and asks for the first rebind before the binding is handed back to the
        // caller.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x2, dropping any title bar bit already set, because the full
     * rebind covers that change too.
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
     * Pending work is reported when this binding or the nested title bar has dirty state.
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
     * Passes the same owner on to the title bar, so the parent and nested bindings share one
     * lifecycle owner.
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
     * fieldId 0 adds bit 0, so a mask of 0 becomes 0x1 and the call returns true. Any other field
     * id returns false.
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
        // Takes a snapshot and resets the mask under the lock, then leaves all of the view work to
        // the title bar.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_company_detail, optionally into a parent, and has DataBindingUtil build
     * the binding for it.
     */
    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCompanyDetailBinding>inflate(inflater, R.layout.activity_company_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, and bind then checks that the new root carries the right tag.
     */
    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view's tag equals the activity_company_detail layout tag.
     */
    @NonNull
    public static ActivityCompanyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_company_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyDetailBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
