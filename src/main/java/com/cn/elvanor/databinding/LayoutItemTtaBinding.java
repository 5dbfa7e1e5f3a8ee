/*
 * Binds the layout_item_tta layout, whose root is a SwipeLinearLayout exposed as layoutColl. It
 * holds a PercentLinearLayout, four text views and a delete image. Factories either inflate
 * through DataBindingUtil or inflate detached and pass the root to bind, which rejects views
 * lacking this layout's tag. The constructor fills a seven-slot array with mapBindings and casts
 * each slot into a final field. The dirty mask under the instance lock records pending rebinds;
 * executeBindings only resets it, as no values are bound.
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

public class LayoutItemTtaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six ids to slots 1 to 6, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_btn, 1);
        sViewsWithIds.put(R.id.title_coll, 2);
        sViewsWithIds.put(R.id.time_coll, 3);
        sViewsWithIds.put(R.id.code_coll, 4);
        sViewsWithIds.put(R.id.money_coll, 5);
        sViewsWithIds.put(R.id.del, 6);
    }

    @NonNull
    public final TextView codeColl;
    @NonNull
    public final ImageView del;
    @NonNull
    public final PercentLinearLayout layBtn;
    @NonNull
    public final SwipeLinearLayout layoutColl;
    @NonNull
    public final TextView moneyColl;
    @NonNull
    public final TextView timeColl;
    @NonNull
    public final TextView titleColl;
    /**
     * All bits start set. From then on the mask moves between 1 (after invalidateAll) and 0 (after
     * executeBindings).
     */
    private long mDirtyFlags = -1;

    public LayoutItemTtaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root plus six ids. For example, R.id.del was put at 6, so del is
        // bindings[6], while layBtn comes from slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.codeColl = (TextView) bindings[4];
        this.del = (ImageView) bindings[6];
        this.layBtn = (PercentLinearLayout) bindings[1];
        // The swipe root is slot 0 and needs no id entry.
        this.layoutColl = (SwipeLinearLayout) bindings[0];
        // Clears the layout marker that bind required on this root.
        this.layoutColl.setTag(null);
        this.moneyColl = (TextView) bindings[5];
        this.timeColl = (TextView) bindings[3];
        this.titleColl = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true right
        // after construction.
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
        // Any id yields true, and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the mask under the same lock that invalidateAll takes, so the two calls
            // cannot interleave mid-update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutItemTtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemTtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The optional parent gives layout params, and the view is attached to it only when
        // attachToRoot is true.
        return (LayoutItemTtaBinding) DataBindingUtil.<LayoutItemTtaBinding>inflate(inflater, R.layout.layout_item_tta, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemTtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemTtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, not attached, and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_item_tta, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutItemTtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemTtaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag means the view did not come from this layout, and a
        // RuntimeException is thrown.
        if (!"layout/layout_item_tta_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemTtaBinding(bindingComponent, view);
    }

}
