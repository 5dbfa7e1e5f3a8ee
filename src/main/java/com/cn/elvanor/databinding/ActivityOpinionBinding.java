/*
 * Binds the activity_opinion layout to typed fields: a recycler view, two edit texts, a button and
 * the included title bar. The static include and ID tables give each view a slot. The constructor
 * casts those slots into fields after mapBindings walks the view tree, then forces an initial
 * rebind. The mDirtyFlags word is set by invalidateAll and by title bar changes and read by
 * hasPendingBindings. executeBindings clears it and then runs the nested title bar binding.
 * Instances come from the static inflate overloads or from bind, which rejects a view without this
 * layout's tag.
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
import android.widget.Button;
import android.widget.EditText;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityOpinionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, title bar 1, and 2 to 5 for the views with IDs. This count must equal
        // the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Maps each view ID to a slot. R.id.opinion_recycle, for example, lands at index 2 and is
        // cast to RecyclerView in the constructor.
        sViewsWithIds.put(R.id.opinion_recycle, 2);
        sViewsWithIds.put(R.id.opinion_content, 3);
        sViewsWithIds.put(R.id.op_phone, 4);
        sViewsWithIds.put(R.id.op_commit, 5);
    }
    @NonNull
    public final Button opCommit;
    @NonNull
    public final EditText opPhone;
    @NonNull
    public final EditText opinionContent;
    @NonNull
    public final RecyclerView opinionRecycle;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;
    public ActivityOpinionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field. Id 0 is the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.opCommit = (Button) bindings[5];
        this.opPhone = (EditText) bindings[4];
        this.opinionContent = (EditText) bindings[3];
        this.opinionRecycle = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The layout tag on the root is cleared after mapping. Calling bind again on this view
        // then fails the tag check.
        this.mboundView0.setTag(null);
        // Makes the title bar a child binding, so its changes reach onFieldChange below.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the binding dirty and schedules the first rebind.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 (flag 1). Nonzero flags are what
                // hasPendingBindings checks until executeBindings zeroes them.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the title bar too makes the next rebind cover the included layout.
        titleBar.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work counts even when this binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the title bar, is observed. Any other id returns false.
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole object. It ORs in 0x1 and returns true,
            // and other field ids return false.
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
            // Copying and zeroing under one lock keeps any flag set during the work below for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested title bar binding executes its own pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_opinion under root, attaching only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityOpinionBinding>inflate(inflater, R.layout.activity_opinion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and left unattached, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_opinion, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpinionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root tagged null fails this test and throws with the message "view tag
        // isn't correct on view:null".
        if (!"layout/activity_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpinionBinding(bindingComponent, view);
    }
}
