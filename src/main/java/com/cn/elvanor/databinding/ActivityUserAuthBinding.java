/*
 * Wraps the activity_user_auth layout: an audit section (lay_audit with an image and two text
 * views), a form section (lay_all with a description, name and card inputs, three drawee images
 * and a commit button) and an included title bar. The static tables place the title bar at index 1
 * and the twelve id'd views at indexes 2 to 13, so mapBindings returns a fourteen-slot array that
 * the constructor casts into the public fields. All inflate and bind paths lead to the
 * constructor, which tags the root with this binding and queues a first rebind through
 * invalidateAll. The binding has no expressions of its own: invalidation, pending checks,
 * lifecycle owner and rebind passes are all forwarded to the title bar. mDirtyFlags, guarded by
 * the object's lock, records what still has to run.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityUserAuthBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView auditContent;

    @NonNull
    public final TextView auditDes;

    @NonNull
    public final ImageView auditImg;

    @NonNull
    public final Button authCommit;

    @NonNull
    public final TextView authDes;

    @NonNull
    public final SimpleDraweeView authF;

    @NonNull
    public final EditText authName;

    @NonNull
    public final SimpleDraweeView authRentou;

    @NonNull
    public final SimpleDraweeView authZ;

    @NonNull
    public final EditText cardCode;

    @NonNull
    public final PercentLinearLayout layAll;

    @NonNull
    public final PercentLinearLayout layAudit;

    @NonNull
    private final PercentLinearLayout mboundView0;

    @Nullable
    public final TitleBarBinding titleBar;

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2, and title bar
     * changes add 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots: 0 is the root, 1 the title bar, 2 to 13 the views put in the table
        // below.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Indexes follow document order in the layout, so lay_audit at 2 comes before its children
        // at 3 to 5, and lay_all at 6 before its children at 7 to 13.
        sViewsWithIds.put(R.id.lay_audit, 2);
        sViewsWithIds.put(R.id.audit_img, 3);
        sViewsWithIds.put(R.id.audit_des, 4);
        sViewsWithIds.put(R.id.audit_content, 5);
        sViewsWithIds.put(R.id.lay_all, 6);
        sViewsWithIds.put(R.id.auth_des, 7);
        sViewsWithIds.put(R.id.auth_name, 8);
        sViewsWithIds.put(R.id.card_code, 9);
        sViewsWithIds.put(R.id.auth_z, 10);
        sViewsWithIds.put(R.id.auth_f, 11);
        sViewsWithIds.put(R.id.authRentou, 12);
        sViewsWithIds.put(R.id.auth_commit, 13);
    }

    public ActivityUserAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, is the title bar; onFieldChange's only case handles it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast relies on the index table above; changing a view's type in the layout without
        // matching it here fails with a ClassCastException at construction.
        this.auditContent = (TextView) bindings[5];
        this.auditDes = (TextView) bindings[4];
        this.auditImg = (ImageView) bindings[3];
        this.authCommit = (Button) bindings[13];
        this.authDes = (TextView) bindings[7];
        this.authF = (SimpleDraweeView) bindings[11];
        this.authName = (EditText) bindings[8];
        this.authRentou = (SimpleDraweeView) bindings[12];
        this.authZ = (SimpleDraweeView) bindings[10];
        this.cardCode = (EditText) bindings[9];
        this.layAll = (PercentLinearLayout) bindings[6];
        this.layAudit = (PercentLinearLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The root keeps the layout tag only until binding, so bind on the same view a second time
        // is rejected.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // The nested binding is registered so that it takes part in this binding's rebinds.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last, after every field is assigned and the include is registered, because it
        // sets the flags and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone stands for a full invalidation; any title bar bit is dropped
                // since 0x2 covers it.
                mDirtyFlags = 0x2L;
        }
        // The title bar holds separate dirty flags, so it is invalidated on its own.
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
        // Only checked when this binding's own flags are clear; then the answer comes from the
        // title bar.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle as the outer one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local id falls through to false, and no rebind is triggered.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds the title bar bit without clearing a pending 0x2.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true signals that the change needs a rebind, which the base class then
            // schedules.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change during the pass
            // leaves bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass is running the title bar's own bindings.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil matches the inflated root to this class by its layout tag.
        return DataBindingUtil.<ActivityUserAuthBinding>inflate(inflater, R.layout.activity_user_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.activity_user_auth, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared by an earlier bind,
        // fails this check and its tag is included in the message.
        if (!"layout/activity_user_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAuthBinding(bindingComponent, view);
    }
}
