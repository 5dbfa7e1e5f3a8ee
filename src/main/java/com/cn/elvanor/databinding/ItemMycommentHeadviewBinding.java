/*
 * Wraps the item_mycomment_headview layout so callers reach its views through typed final fields
 * instead of id lookups. The static inflate and bind methods create an instance. The constructor
 * walks the inflated tree once with mapBindings, using the id-to-slot table to fill an array, and
 * casts each slot into its field. No variables or observable fields are bound, so the dirty-flag
 * cycle only records whether a rebind is pending and never changes what the views show.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.RatingBar;
import com.cn.elvanor.weight.TagLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ItemMycommentHeadviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so the six ids use slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.rating, 2);
        sViewsWithIds.put(R.id.number_tv, 3);
        sViewsWithIds.put(R.id.all_tags, 4);
        sViewsWithIds.put(R.id.tab_headview_layout, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
    }

    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final LinearLayout headviewLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView numberTv;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final RelativeLayout tabHeadviewLayout;
    @NonNull
    public final TextView tv;
    /**
     * Mask of pending work. It starts with every bit set, invalidateAll sets it to 1 and
     * executeBindings sets it to 0, always under the instance lock.
     */
    private long mDirtyFlags = -1;

    public ItemMycommentHeadviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 plus the six ids above. For example, R.id.rating was put
        // at 2, so bindings[2] becomes the rating field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.allTags = (TagLayout) bindings[4];
        this.headviewLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root, which bind has already checked.
        this.headviewLayout.setTag(null);
        this.magicIndicator = (MagicIndicator) bindings[6];
        this.numberTv = (TextView) bindings[3];
        this.rating = (RatingBar) bindings[2];
        this.tabHeadviewLayout = (RelativeLayout) bindings[5];
        this.tv = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so an invalidateAll on another thread
        // sets them again afterwards rather than being lost. No view is updated here; the only
        // effect is that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMycommentHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMycommentHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMycommentHeadviewBinding) DataBindingUtil.<ItemMycommentHeadviewBinding>inflate(inflater, R.layout.item_mycomment_headview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMycommentHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMycommentHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params. The result then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_mycomment_headview, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMycommentHeadviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMycommentHeadviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this string. A view from any other layout, or one with no tag,
        // fails here with a RuntimeException.
        if (!"layout/item_mycomment_headview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMycommentHeadviewBinding(bindingComponent, view);
    }

}
