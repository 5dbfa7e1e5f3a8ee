/*
 * Wraps an already inflated layout tree whose root must carry a fixed tag. The constructor finds
 * seven views by id and one included title-bar binding, then keeps them as final fields. The two
 * static tables drive that lookup: sIncludes places the include at index 1, and sViewsWithIds
 * gives each view id its slot. mDirtyFlags tracks pending work: bit 0x1 is set when the title bar
 * reports a change, and 0x2 marks a full invalidation. executeBindings clears the flags and runs
 * the title bar's own pass, so this class and the include stay in step.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityFotPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, the included title bar at 1, and the seven id'd views at 2
        // through 8. setIncludes on slot 0 says the root holds one include, whose binding lands at
        // index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        // Each entry maps a view id to its index in the array the constructor reads. Indices must
        // be unique and below 9, or the casts there pick up the wrong object.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_phone, 2);
        sViewsWithIds.put(R.id.pwd_phone, 3);
        sViewsWithIds.put(R.id.pwd_code, 4);
        sViewsWithIds.put(R.id.send_code, 5);
        sViewsWithIds.put(R.id.pwd_pwd, 6);
        sViewsWithIds.put(R.id.pass_et, 7);
        sViewsWithIds.put(R.id.pwd_bt, 8);
    }

    @NonNull
    public final PercentLinearLayout layPhone;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final ImageView passEt;
    @NonNull
    public final Button pwdBt;
    @NonNull
    public final EditText pwdCode;
    @NonNull
    public final EditText pwdPhone;
    @NonNull
    public final EditText pwdPwd;
    @NonNull
    public final TextView sendCode;
    /**
     * Registered as observed field 0, so changes it reports reach onFieldChange with localFieldId
     * 0.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFotPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves room for one observed local field, which setContainedBinding fills with
        // the title bar.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once and fills a 9-slot array by the tables above. Each cast
        // below must match the view type in the layout, or a ClassCastException is thrown.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layPhone = (PercentLinearLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's plain tag, the same tag that bind compares, after lookup has used it.
        this.mboundView0.setTag(null);
        this.passEt = (ImageView) bindings[7];
        this.pwdBt = (Button) bindings[8];
        this.pwdCode = (EditText) bindings[4];
        this.pwdPhone = (EditText) bindings[3];
        this.pwdPwd = (EditText) bindings[6];
        this.sendCode = (TextView) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Ties the title bar's change notifications and rebinding to this binding as observed
        // field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: a pending 0x1 from the title bar is absorbed into the
            // full-invalidate bit 0x2.
            mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the include also counts. This is checked outside the lock, which guards
        // only this object's flags.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed. Any other id returns false,
                // meaning no rebind.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the caller schedules a rebind. Other
            // field ids are ignored.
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
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a change flagged during the pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work here is letting the included title bar run its own pending bindings.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is passed, every inflate and bind overload falls back to the default
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.cn.elvanor.databinding.ActivityFotPwdBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_fot_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply. The result still passes
        // through the tag check in bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_fot_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityFotPwdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cn.elvanor.databinding.ActivityFotPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. Otherwise the view came from another
        // layout, and a RuntimeException names the tag found.
        if (!"layout/activity_fot_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cn.elvanor.databinding.ActivityFotPwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
