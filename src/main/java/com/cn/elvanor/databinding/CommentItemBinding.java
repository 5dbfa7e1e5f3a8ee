/*
 * Holds the views of comment_item: a private root PercentLinearLayout, a SimpleDraweeView, five
 * TextViews and a second PercentLinearLayout. The factories either inflate the layout or check a
 * view tagged "layout/comment_item_0". The constructor then fetches each view from the slot that
 * mapBindings gave its id. The layout declares no variables, so binding passes carry no data and
 * only clear the pending flag.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CommentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 7 follow the order below, and the constructor reads the same numbers, so
     * both must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SimpleDraweeView advItemImage;
    public final TextView authorReply;
    public final PercentLinearLayout authorReplyLayout;
    public final TextView dz;
    public final TextView name;
    public final TextView reply;
    public final TextView time;
    /**
     * Holds slot 0 of the bindings array. Unlike the views mapped by id, it is private.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * A non-zero value means a pass is pending. Starting at -1 makes that true before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.adv_item_image, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.dz, 4);
        sViewsWithIds.put(R.id.reply, 5);
        sViewsWithIds.put(R.id.authorReplyLayout, 6);
        sViewsWithIds.put(R.id.authorReply, 7);
    }

    public CommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 equals the root slot plus the seven mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.advItemImage = (SimpleDraweeView) bindings[1];
        this.authorReply = (TextView) bindings[7];
        this.authorReplyLayout = (PercentLinearLayout) bindings[6];
        this.dz = (TextView) bindings[4];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Dropping the layout marker tag means bind on this root would now throw.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.reply = (TextView) bindings[5];
        this.time = (TextView) bindings[3];
        this.setRootTag(root);
        // Runs last, so the first pass is requested only after every field is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true from construction until executeBindings zeroes the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * There are no variables, so the id and value are ignored and true is reported.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.comment_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.comment_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than "layout/comment_item_0", null included, ends in a RuntimeException
        // that names the tag.
        if (!"layout/comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CommentItemBinding(bindingComponent, view);
        }
    }

    /**
     * No observed fields exist, so the answer is false for every input.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
