/*
 * Gives typed access to the views of the activity_update_phone layout: the up_phone and send_code
 * text views, the pwd_code input, the Bt button and the included title bar. The static tables
 * assign the title bar index 1 and the four id'd views indexes 2 to 5, and mapBindings fills a
 * six-slot array using those indexes when the constructor runs. Every factory method reaches the
 * constructor, directly or through DataBindingUtil, and the constructor finishes by invalidating
 * everything so that a first rebind is queued. No expressions are bound in this layout, so each
 * rebind pass only forwards to the title bar. mDirtyFlags, read and written under the object lock,
 * tracks what is pending.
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

public class ActivityUpdatePhoneBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button Bt;

    @NonNull
    private final PercentLinearLayout mboundView0;

    @NonNull
    public final EditText pwdCode;

    @NonNull
    public final TextView sendCode;

    @Nullable
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView upPhone;

    /**
     * -1 leaves all bits set until invalidateAll assigns 0x2; 0x1 is set later when the title bar
     * reports a change.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 the title bar include, 2 to 5 the views listed below; the
        // include belongs to the root at index 0.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_phone, 2);
        sViewsWithIds.put(R.id.pwd_code, 3);
        sViewsWithIds.put(R.id.send_code, 4);
        // The id is _bt while the field is Bt; both refer to index 5.
        sViewsWithIds.put(R.id._bt, 5);
    }

    public ActivityUpdatePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed, id 0, and onFieldChange maps that id to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.Bt = (Button) bindings[5];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done, and clearing it makes a
        // second bind on this view throw.
        this.mboundView0.setTag(null);
        this.pwdCode = (EditText) bindings[3];
        this.sendCode = (TextView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the nested binding so it rebinds and takes a lifecycle owner along with this one.
        setContainedBinding(this.titleBar);
        this.upPhone = (TextView) bindings[2];
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; assigning it drops any separate title bar bit,
                // which 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        // Without this the title bar's own flags would stay clear and its views would not be
        // refreshed.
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
        // Checked after the lock is released; a true from the include is enough to report pending
        // work.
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
        // Forwards the owner so the included layout observes values under the same lifecycle as
        // this one.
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
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the title bar bit and keeps any full invalidation that is still
                    // pending.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class the change matters, which causes it to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared in the same locked step as the read, so a change that arrives
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings as part of this pass, since that is the only bound content
        // in the layout.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUpdatePhoneBinding>inflate(inflater, R.layout.activity_update_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then binds, so the root's tag is checked exactly as it would be
        // for a view passed in.
        return bind(inflater.inflate(R.layout.activity_update_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdatePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdatePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, passing the root of activity_turn_on gives the tag
        // layout/activity_turn_on_0, the equals check fails, and the exception reports that tag.
        if (!"layout/activity_update_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePhoneBinding(bindingComponent, view);
    }
}
