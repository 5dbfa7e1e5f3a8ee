/*
 * Exposes the root and eleven id'd children of the view tree inflated from
 * R.layout.item_comment_normal as typed public fields, including a nested RecyclerView. The
 * inflate and bind entry points validate the root's layout tag. The constructor then maps the tree
 * once with mapBindings, using the id-to-slot table from the static block. Unlike the other
 * bindings here, the root ConstraintLayout is itself public as lsyReply. No data is bound, so the
 * dirty flag set at construction is simply cleared by executeBindings.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemCommentNormalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child id to a mapBindings slot from 1 to 11; slot 0 belongs to the root, which
     * needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SimpleDraweeView ivHeadPortrait;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final LinearLayout llAuthorWrite;
    /**
     * The layout root, taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout lsyReply;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView replyTv;
    @NonNull
    public final TextView reportTv;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvZanCount;
    @NonNull
    public final View v1;
    /**
     * Rebind-pending flag; every access holds this object's lock.
     */
    private long mDirtyFlags;

    public ItemCommentNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 12 is the root plus eleven mapped ids. For example, R.id.tv_zan_count is put at 7
        // below, so bindings[7] becomes tvZanCount; changing one side without the other breaks the
        // cast.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivHeadPortrait = (SimpleDraweeView) bindings[2];
        this.layout = (RelativeLayout) bindings[6];
        this.llAuthorWrite = (LinearLayout) bindings[10];
        this.lsyReply = (ConstraintLayout) bindings[0];
        // Clears the "layout/item_comment_normal_0" marker now that bind has checked it.
        this.lsyReply.setTag((Object) null);
        this.recycler = (RecyclerView) bindings[11];
        this.replyTv = (TextView) bindings[9];
        this.reportTv = (TextView) bindings[8];
        this.tvComment = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[4];
        this.tvUserName = (TextView) bindings[3];
        this.tvZanCount = (TextView) bindings[7];
        this.v1 = (View) bindings[1];
        // Attaches this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever the flag is nonzero, which holds from construction or invalidateAll
     * until executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Zeroes the flag and returns; the copied flags are not read and no child view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for every id without storing anything, as this class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ItemCommentNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation and binding to DataBindingUtil and casts the result to this class.
     */
    @NonNull
    public static ItemCommentNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemCommentNormalBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_normal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no container layout params apply,
     * then binds.
     */
    @NonNull
    public static ItemCommentNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.item_comment_normal, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ItemCommentNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null or different tag throws RuntimeException with that tag in the message.
     */
    @NonNull
    public static ItemCommentNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/item_comment_normal_0".equals(view.getTag())) {
            return new ItemCommentNormalBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields were registered, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_1, 1);
        sViewsWithIds.put(R.id.iv_head_portrait, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.tv_zan_count, 7);
        sViewsWithIds.put(R.id.report_tv, 8);
        sViewsWithIds.put(R.id.reply_tv, 9);
        sViewsWithIds.put(R.id.ll_author_write, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }
}
