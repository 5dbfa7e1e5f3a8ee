/*
 * Exposes the views of coll_online_layout: a SwipeLinearLayout root with an inner
 * PercentLinearLayout, four TextViews and two ImageViews. Creation goes through inflate or bind,
 * which checks the root tag. mapBindings then fills an array using the ids registered in the
 * static block, and the constructor casts each slot to its field. The layout has no variables, so
 * the only state is the dirty flag that invalidateAll sets and executeBindings clears.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CollOnlineLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids are mapped to slots 1 to 7; slot 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView del;
    public final TextView moneyColl;
    public final PercentLinearLayout layBtn;
    public final TextView timeColl;
    public final ImageView tzImg;
    public final TextView titleColl;
    public final TextView typeColl;
    @NonNull
    public final SwipeLinearLayout layoutColl;
    /**
     * The value -1 marks every bit dirty, so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.lay_btn, 1);
        sViewsWithIds.put(R.id.title_coll, 2);
        sViewsWithIds.put(R.id.type_coll, 3);
        sViewsWithIds.put(R.id.time_coll, 4);
        sViewsWithIds.put(R.id.money_coll, 5);
        sViewsWithIds.put(R.id.tz_img, 6);
        sViewsWithIds.put(R.id.del, 7);
    }

    public CollOnlineLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots cover the root plus the seven ids, so the highest index read below is 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.del = (ImageView) bindings[7];
        this.layBtn = (PercentLinearLayout) bindings[1];
        this.layoutColl = (SwipeLinearLayout) bindings[0];
        // Clears the root's marker tag, so a second bind on this same view throws.
        this.layoutColl.setTag(null);
        this.moneyColl = (TextView) bindings[5];
        this.timeColl = (TextView) bindings[4];
        this.titleColl = (TextView) bindings[2];
        this.typeColl = (TextView) bindings[3];
        this.tzImg = (ImageView) bindings[6];
        this.setRootTag(root);
        // Marks the binding dirty and requests a pass, which only resets the flag because no
        // expressions exist.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * There are no variables, so every id is accepted, its value ignored and true returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        // Zeroing the flag under the lock makes hasPendingBindings false. No view is touched.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CollOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses the given parent for layout params and attaches the view
        // only when attachToRoot is true.
        return (CollOnlineLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.coll_online_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CollOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.coll_online_layout, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static CollOnlineLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollOnlineLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view whose tag is "layout/data_null_0" fails here, and the message
        // includes that tag.
        if (!"layout/coll_online_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CollOnlineLayoutBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists whose change could need a rebind.
        return false;
    }
}
