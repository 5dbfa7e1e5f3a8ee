/*
 * Binds the item_compoany_comment layout to typed view fields. A static inflate or bind call
 * reaches the constructor, which walks the view tree once with mapBindings and casts each array
 * slot into a public final field, the root included as contentLayout. The layout has no variables
 * or observables, so the only binding state is the mDirtyFlags long: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings tests it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;

public class ItemCompoanyCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so ids start at 1, and the highest slot, 14, gives the size of 15 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.comment_num_tv, 2);
        sViewsWithIds.put(R.id.more_tv, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.niak_name_tv, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.add_time_tv, 7);
        sViewsWithIds.put(R.id.all_tags, 8);
        sViewsWithIds.put(R.id.comment_content_tv, 9);
        sViewsWithIds.put(R.id.likes_tv, 10);
        sViewsWithIds.put(R.id.report_tv, 11);
        sViewsWithIds.put(R.id.reply_layout, 12);
        sViewsWithIds.put(R.id.reply_name_tv, 13);
        sViewsWithIds.put(R.id.reply_content_tv, 14);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView addTimeTv;
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView commentContentTv;
    @NonNull
    public final TextView commentNumTv;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView likesTv;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final TextView niakNameTv;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView replyContentTv;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final TextView replyNameTv;
    @NonNull
    public final TextView reportTv;
    @NonNull
    public final RelativeLayout titleLayout;

    public ItemCompoanyCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-element array with the root at index 0 and each id found at its mapped slot.
        // For example, R.id.title_layout goes to slot 1, which is read below into titleLayout. A
        // view whose class differs from its cast makes construction throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addTimeTv = (TextView) bindings[7];
        this.allTags = (TagLayout) bindings[8];
        this.avatarIv = (ImageView) bindings[4];
        this.commentContentTv = (TextView) bindings[9];
        this.commentNumTv = (TextView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, so a later direct bind() call on this same
        // view fails that check and throws.
        this.contentLayout.setTag(null);
        this.likesTv = (TextView) bindings[10];
        this.moreTv = (TextView) bindings[3];
        this.niakNameTv = (TextView) bindings[5];
        this.rating = (RatingBar) bindings[6];
        this.replyContentTv = (TextView) bindings[14];
        this.replyLayout = (LinearLayout) bindings[12];
        this.replyNameTv = (TextView) bindings[13];
        this.reportTv = (TextView) bindings[11];
        this.titleLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds the instance lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, nothing is stored, and the
        // result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock; after this, hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemCompoanyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompoanyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaching only when attachToRoot is
        // true, and builds this binding from the tagged root.
        return (ItemCompoanyCommentBinding)DataBindingUtil.<ItemCompoanyCommentBinding>inflate(inflater, R.layout.item_compoany_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCompoanyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompoanyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container, and the caller must add the view itself.
        return bind(inflater.inflate(R.layout.item_compoany_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCompoanyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompoanyCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag, with a
        // message naming the tag it found.
        if (!"layout/item_compoany_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompoanyCommentBinding(bindingComponent, view);
    }
}
