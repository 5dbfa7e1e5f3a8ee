/*
 * Binds the comment screen's layout. It finds the screen's views once by id, exposes them as typed
 * fields, and nests the included title bar's own binding. It has no variables of its own, so the
 * only bind work it does is forwarding to the title bar. A dirty bit mask, guarded by the object's
 * lock, links the calls: invalidateAll or a title bar change sets bits, hasPendingBindings reads
 * them, and executeBindings clears them before rebinding the title bar.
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
import com.cn.elvanor.weight.RatingBar;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityCommentBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that the root view (slot 0) holds one included title_bar layout, whose
     * binding goes into slot 1 of the 8-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.rating goes to slot
     * 3, which the constructor then casts to RatingBar.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_content, 2);
        sViewsWithIds.put(R.id.rating, 3);
        sViewsWithIds.put(R.id.text_des, 4);
        sViewsWithIds.put(R.id.test_recyler, 5);
        sViewsWithIds.put(R.id.comment_content_et, 6);
        sViewsWithIds.put(R.id.comm_text, 7);
    }

    /**
     * Bit 0 marks a title bar change and bit 1 a full invalidation. The mask starts with every bit
     * set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    @Nullable
    public final TitleBarBinding titleBar;

    @NonNull
    public final Button commText;
    @NonNull
    public final EditText commentContentEt;

    @NonNull
    public final RatingBar rating;

    @NonNull
    public final TextView testContent;

    @NonNull
    public final RecyclerView testRecyler;

    @NonNull
    public final TextView textDes;
    @NonNull
    private final PercentLinearLayout rootLayout;

    public ActivityCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills an 8-entry array from sIncludes and sViewsWithIds.
        // The casts below depend on those slot numbers, so both tables and casts must change
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commText = (Button) bindings[7];
        this.commentContentEt = (EditText) bindings[6];
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rating = (RatingBar) bindings[3];
        this.testContent = (TextView) bindings[2];
        this.testRecyler = (RecyclerView) bindings[5];
        this.textDes = (TextView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar binding as observed local field 0, so its changes reach
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with the invalidate-all bit, passes the invalidation on to the title bar,
     * then requests a rebind. The cascade matters because executeBindings here only reruns the
     * title bar.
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
     * Pending work exists while this mask is nonzero or while the title bar still has bindings to
     * run.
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
     * Only fieldId 0 marks the title bar dirty, by OR-ing in bit 0. For example, a mask of 0x2
     * left by invalidateAll becomes 0x3. Any other field id returns false and no rebind follows.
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
        // Reads and clears the mask under the lock, so a change that arrives during the bind sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCommentBinding>inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then checks the root through bind, so the result is never
     * attached to a container.
     */
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException before any construction when the view's tag is not the
     * activity_comment layout tag, and that includes a view with no tag.
     */
    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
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
