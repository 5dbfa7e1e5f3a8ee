/*
 * Binds the activity_all_comment layout: a tab strip, a pager, a text view and an included title
 * bar are exposed as fields once the root's layout tag passes the check in bind. The constructor
 * resolves the five tagged views into slots, wires the title bar in as a child binding and then
 * invalidates everything. The dirty state is a single long guarded by this object's monitor.
 * invalidateAll and onChangeTitleBar write to it, hasPendingBindings reads it, and executeBindings
 * zeroes it before handing off to the title bar's own rebind.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityAllCommentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout brTab;
    @NonNull
    public final ViewPager brView;
    @NonNull
    public final TextView commentText;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings reports true even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five slots: 0 is the root, 1 is title_bar, and 2 to 4 are br_tab, commentText and
        // br_view in the order they were put into sViewsWithIds.
        IncludedLayouts _sIncludes = new IncludedLayouts(5);
        String[] includeNames = new String[]{"title_bar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayouts = new int[]{R.layout.title_bar};
        _sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sIncludes = _sIncludes;
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        _sViewsWithIds.put(R.id.br_tab, 2);
        _sViewsWithIds.put(R.id.commentText, 3);
        _sViewsWithIds.put(R.id.br_view, 4);
        sViewsWithIds = _sViewsWithIds;
    }

    public ActivityAllCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 here tells the base class to track one local field, which is the title bar handled
        // as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each field reads the slot number assigned in the static block, not its own declaration
        // order, so the two lists must stay in step.
        this.brTab = (TabLayout)bindings[2];
        this.brView = (ViewPager)bindings[4];
        this.commentText = (TextView)bindings[3];
        this.mboundView0 = (PercentLinearLayout)bindings[0];
        // With the root's layout tag cleared, a second bind call on this view no longer matches
        // the expected tag and throws.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding)bindings[1];
        // Without this link, title bar changes would not reach onFieldChange here.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits; for example, flags of 1 after a title bar change become
            // 2.
            this.mDirtyFlags = 2L;
        }

        // Cascades the invalidation so the included title bar rebinds in the same pass.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are 0; the answer then depends entirely on
        // the title bar.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes with the same lifecycle as
        // this one.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // A nonzero fieldId is ignored and returns false. Field id 0 ORs in bit 1, so flags of 2
        // become 3.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock so hasPendingBindings sees 0 as soon as this pass has
            // claimed the work.
            this.mDirtyFlags = 0L;
        }

        // The title bar's pending bindings run after this binding's flags are cleared.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAllCommentBinding)DataBindingUtil.<ActivityAllCommentBinding>inflate(inflater, R.layout.activity_all_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false attach give a detached view, which then goes through the same
        // tag check in bind.
        View view = inflater.inflate(R.layout.activity_all_comment, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ActivityAllCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag ends in _0; a view tagged for any other layout causes a
        // RuntimeException.
        if (!"layout/activity_all_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAllCommentBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and none is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
