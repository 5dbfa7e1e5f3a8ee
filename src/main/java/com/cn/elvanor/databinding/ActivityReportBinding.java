/*
 * Binds the activity_report layout by mapping its views into public fields and holding the binding
 * of the included title bar. A view reaches the constructor through bind or the inflate overloads.
 * The constructor fills one slot array from the view tree, links the title-bar binding as a child
 * and marks everything dirty. After that, the dirty flags drive the cycle: invalidateAll and
 * title-bar callbacks set bits, hasPendingBindings reads them, and executeBindings clears them and
 * hands the rebind to the title bar, since this layout has no expressions of its own.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityReportBinding extends ViewDataBinding {
    /**
     * Sized for 9 slots: slot 0 is the root, slot 1 is the title_bar include under it, and slots 2
     * to 8 are the views listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings. The
     * value 1 marks a title-bar change, and 2 is what invalidateAll writes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText contact;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final RecyclerView inRecycler;
    @NonNull
    public final Button jbBtn;
    @NonNull
    public final SimpleDraweeView jbImg;
    @NonNull
    public final PercentLinearLayout layoutVis;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final TextView textView1;
    @Nullable
    public final TitleBarBinding titleBar;

    static {
        IncludedLayouts includes = new IncludedLayouts(9);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.in_recycler, 2);
        sViewsWithIds.put(R.id.editText1, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.jb_img, 5);
        sViewsWithIds.put(R.id.contact, 6);
        sViewsWithIds.put(R.id.layout_vis, 7);
        sViewsWithIds.put(R.id.jbBtn, 8);
    }

    public ActivityReportBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 1 is the count of observed local fields; the title bar is field 0, the only id
        // onFieldChange handles.
        super(component, view, 1);
        // Places each view by the slot numbers from the static block, so the casts below rely on
        // them: R.id.contact was put at 6 and is read from bindings[6].
        Object[] bindings = mapBindings(component, view, 9, sIncludes, sViewsWithIds);
        this.contact = (EditText) bindings[6];
        this.editText1 = (EditText) bindings[3];
        this.inRecycler = (RecyclerView) bindings[2];
        this.jbBtn = (Button) bindings[8];
        this.jbImg = (SimpleDraweeView) bindings[5];
        this.layoutVis = (PercentLinearLayout) bindings[7];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout-name tag that bind() matched on the root view.
        this.mboundView0.setTag((Object) null);
        this.textView1 = (TextView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the include to this binding so its rebind requests go through this one.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(view);
        // Needs titleBar, so it must run after that field is assigned.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this layout's name is accepted; any other tag, null included,
        // throws with the tag in the message.
        if ("layout/activity_report_0".equals(view.getTag())) {
            return new ActivityReportBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attaching, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_report, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityReportBinding) DataBindingUtil.inflate(inflater, R.layout.activity_report, root, attachToRoot, component);
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so bits set during this pass wait for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Runs after the lock is released; the include can still have work pending when this
        // binding's own flags are 0.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0 left by executeBindings becomes 2, and hasPendingBindings
            // turns true.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object; changes to other
        // title-bar fields are ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id.
        return true;
    }
}
