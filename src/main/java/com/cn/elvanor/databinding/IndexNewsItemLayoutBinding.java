/*
 * Binds the view tree of R.layout.index_news_item_layout to typed fields, so callers reach its
 * eleven id'd child views without findViewById. The static inflate and bind methods either inflate
 * the layout or accept an existing view, check the root's layout tag, and run the constructor. The
 * constructor walks the tree once through mapBindings, using the id-to-slot table built in the
 * static block. No variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set and clear a flag and write nothing to the views.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class IndexNewsItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view's resource id to its slot in the array that mapBindings returns; slots
     * 1 to 11 are used here and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView certificationImage;
    @NonNull
    public final SimpleDraweeView indexNewsImg;
    @NonNull
    public final TextView indexNewsName;
    @NonNull
    public final TextView indexNewsPrice;
    @NonNull
    public final TextView indexNewsPriceUnit;
    @NonNull
    public final TextView indexNewsTime;
    @NonNull
    public final SimpleDraweeView ivAdvNews;
    @NonNull
    public final View linV;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final PercentLinearLayout llAdvNews;
    /**
     * Root of the layout at slot 0; kept private and used only to clear its tag.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final LinearLayout tagLinear;
    /**
     * Nonzero means a rebind is pending; every read and write holds this object's lock.
     */
    private long mDirtyFlags;

    public IndexNewsItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array length 12 is the root plus the eleven mapped ids. For example,
        // R.id.index_news_img maps to 10, so bindings[10] is cast to SimpleDraweeView below; a
        // slot changed in the static block must be changed in the matching cast too.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.certificationImage = (ImageView) bindings[8];
        this.indexNewsImg = (SimpleDraweeView) bindings[10];
        this.indexNewsName = (TextView) bindings[3];
        this.indexNewsPrice = (TextView) bindings[5];
        this.indexNewsPriceUnit = (TextView) bindings[6];
        this.indexNewsTime = (TextView) bindings[7];
        this.ivAdvNews = (SimpleDraweeView) bindings[11];
        this.linV = (View) bindings[1];
        this.linear = (LinearLayout) bindings[4];
        this.llAdvNews = (PercentLinearLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the "layout/index_news_item_layout_0" marker that bind checked, so the root's
        // plain tag is free again.
        this.mboundView0.setTag((Object) null);
        this.tagLinear = (LinearLayout) bindings[9];
        // Stores this binding on the root view, which lets DataBindingUtil find it later from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 set in the constructor; any nonzero value marks the binding dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only clears the dirty flag under the lock; the local copy is never read and no view is
     * written, so hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Stores nothing and returns true for any variable id, since this class has no variable fields
     * to receive a value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static IndexNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout and build the binding, attaching it to root only
     * when attachToRoot is true; the cast relies on the layout id staying
     * R.layout.index_news_item_layout.
     */
    @NonNull
    public static IndexNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (IndexNewsItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.index_news_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IndexNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, then runs the
     * tag check in bind.
     */
    @NonNull
    public static IndexNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.index_news_item_layout, (ViewGroup) null, false), component);
    }

    @NonNull
    public static IndexNewsItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException naming the actual tag when the view is not the root of this layout;
     * a view with no tag fails too, since equals on null is false.
     */
    @NonNull
    public static IndexNewsItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/index_news_item_layout_0".equals(view.getTag())) {
            return new IndexNewsItemLayoutBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reports no change handled because the constructor registered zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_v, 1);
        sViewsWithIds.put(R.id.ll_adv_news, 2);
        sViewsWithIds.put(R.id.index_news_name, 3);
        sViewsWithIds.put(R.id.linear, 4);
        sViewsWithIds.put(R.id.index_news_price, 5);
        sViewsWithIds.put(R.id.index_news_price_unit, 6);
        sViewsWithIds.put(R.id.index_news_time, 7);
        sViewsWithIds.put(R.id.certification_image, 8);
        sViewsWithIds.put(R.id.tag_linear, 9);
        sViewsWithIds.put(R.id.index_news_img, 10);
        sViewsWithIds.put(R.id.iv_adv_news, 11);
    }
}
