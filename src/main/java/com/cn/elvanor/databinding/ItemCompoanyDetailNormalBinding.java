/*
 * Holds typed references to the views of the item_compoany_detail_normal layout. A static factory
 * inflates a view or accepts a tagged one, and the constructor maps its tree into a 10-slot array
 * and casts each slot into a field. The root LinearLayout is kept in a private field rather than
 * exposed. With no variables or observable fields, the only state is the dirty-flag long that
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests.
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

public class ItemCompoanyDetailNormalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9; with the root at slot 0, that gives the count of 10 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.job_num_tv, 2);
        sViewsWithIds.put(R.id.more_tv, 3);
        sViewsWithIds.put(R.id.partjob_name_tv, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.price_unit_tv, 6);
        sViewsWithIds.put(R.id.location_tv, 7);
        sViewsWithIds.put(R.id.time_tv, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView jobNumTv;
    @NonNull
    public final View line;
    @NonNull
    public final TextView locationTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final TextView partjobNameTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView priceUnitTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final RelativeLayout titleLayout;

    public ItemCompoanyDetailNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.jobNumTv = (TextView) bindings[2];
        // Typed as a plain View, so the element with id line can be any widget class without
        // breaking the cast.
        this.line = (View) bindings[9];
        this.locationTv = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag means passing this view to bind() again would fail the
        // tag check.
        this.mboundView0.setTag(null);
        this.moreTv = (TextView) bindings[3];
        this.partjobNameTv = (TextView) bindings[4];
        this.priceTv = (TextView) bindings[5];
        this.priceUnitTv = (TextView) bindings[6];
        this.timeTv = (TextView) bindings[8];
        this.titleLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Runs after all assignments, so the scheduled rebind works on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable; the call ignores both arguments and reports success.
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
        synchronized(this) {
            // Reads and zeroes the flags under the same lock that invalidateAll takes, which marks
            // the binding clean.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemCompoanyDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompoanyDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCompoanyDetailNormalBinding)DataBindingUtil.<ItemCompoanyDetailNormalBinding>inflate(inflater, R.layout.item_compoany_detail_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCompoanyDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompoanyDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so its layout parameters wait for whatever
        // container the caller adds it to.
        return bind(inflater.inflate(R.layout.item_compoany_detail_normal, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCompoanyDetailNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompoanyDetailNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, makes this throw a RuntimeException that quotes the tag.
        if (!"layout/item_compoany_detail_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompoanyDetailNormalBinding(bindingComponent, view);
    }
}
