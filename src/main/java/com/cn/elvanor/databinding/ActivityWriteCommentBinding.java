/*
 * Binds the activity_write_comment layout. A static inflate or bind call checks the root tag and
 * runs the constructor, which takes views out of the inflated tree by slot index and wraps the
 * included title_bar in its own TitleBarBinding. The layout has no variables of its own, so each
 * bind pass only clears the dirty flags and runs the title bar binding's pending work.
 * Invalidation, pending-work checks and the lifecycle owner are all forwarded to that nested
 * binding, so it must be assigned before invalidateAll first runs.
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

public class ActivityWriteCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all: the root at 0, the included title bar at 1 and four views at 2 to 5.
        // setIncludes says the view in slot 0 holds the title_bar include that lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        // These slot numbers must match the casts in the constructor; views found only by id get
        // fields but no bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.editText1, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.subment, 5);
    }

    // views
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final Button subment;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final PercentLinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public ActivityWriteCommentBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 1 reserves one observed local field, slot 0 in onFieldChange, which is the title bar
        // binding.
        super(bindingComponent, root, 1);
        // The count 6 must equal the highest slot plus one, or the casts below would index past
        // the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editText1 = (EditText) bindings[3];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subment = (Button) bindings[5];
        this.textView1 = (TextView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        // Runs last because it calls titleBar.invalidateAll, which needs the field assigned above;
        // it also replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x2 is the invalidate-all bit from the flag mapping, and bit
            // 0x1 can be dropped because the title bar is invalidated on the next line.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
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
    private boolean onChangeTitleBar(TitleBarBinding object, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                // OR keeps any pending bit, so a title bar change right after invalidateAll moves
                // the flags from 0x2 to 0x3.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set while the bindings run are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWriteCommentBinding)DataBindingUtil.<ActivityWriteCommentBinding>inflate(inflater, R.layout.activity_write_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_write_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWriteCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWriteCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_write_comment carries this tag; binding any other view throws
        // rather than casting the wrong slots.
        if (!"layout/activity_write_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWriteCommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
