/*
 * Binds the activity_new_phone layout to typed fields: a button, two edit texts, two text views
 * and an included title bar. A static slot table tells mapBindings where each view goes, and the
 * constructor casts each slot to its field before marking the binding dirty. From then on
 * mDirtyFlags is the shared state: invalidateAll and title bar changes set it, hasPendingBindings
 * reads it, and executeBindings zeroes it before running the title bar's bindings. The static
 * inflate and bind methods create instances; bind first checks the root's tag.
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

public class ActivityNewPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, included title bar 1, and 2 to 6 for the five views with IDs below.
        // mapBindings must receive the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title_bar include lies inside the view in slot 0. Its binding is built from
        // R.layout.title_bar and placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each view ID is given a slot index. For example, R.id.send_code goes to 5 and
        // R.id.comm_bt to 6, which the constructor casts to TextView and Button.
        sViewsWithIds.put(R.id.new_phone, 2);
        sViewsWithIds.put(R.id.new_num, 3);
        sViewsWithIds.put(R.id.pwd_code, 4);
        sViewsWithIds.put(R.id.send_code, 5);
        sViewsWithIds.put(R.id.comm_bt, 6);
    }
    @NonNull
    public final Button commBt;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final EditText newNum;
    @NonNull
    public final TextView newPhone;
    @NonNull
    public final EditText pwdCode;
    @NonNull
    public final TextView sendCode;
    @Nullable
    public final TitleBarBinding titleBar;
    public ActivityNewPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved. Id 0 is the title bar, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.commBt = (Button) bindings[6];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done. A second bind on the same view
        // then fails the tag check.
        this.mboundView0.setTag(null);
        this.newNum = (EditText) bindings[3];
        this.newPhone = (TextView) bindings[2];
        this.pwdCode = (EditText) bindings[4];
        this.sendCode = (TextView) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding, so its field changes arrive here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks work pending and schedules the first rebind.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) replaces whatever bits were set. Being nonzero is what makes
                // hasPendingBindings return true until executeBindings.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar makes this binding report pending work too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
            // Field id 0 means the whole title bar object changed. It sets 0x1 and returns true,
            // while other field ids return false with no flag set.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a flag raised during
            // the following work is not wiped and shows up next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested title bar binding runs its own pending bindings here.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewPhoneBinding>inflate(inflater, R.layout.activity_new_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and left unattached, then passed to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_new_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view tagged null, for instance, throws
        // with "view tag isn't correct on view:null".
        if (!"layout/activity_new_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewPhoneBinding(bindingComponent, view);
    }
}
