/*
 * Binds the chose_city_layout views: a private root PercentLinearLayout, an inner
 * PercentLinearLayout and a city-name TextView. Callers get an instance through inflate, which
 * either hands off to DataBindingUtil or inflates a detached view and calls bind. bind accepts
 * only a root tagged "layout/chose_city_layout_0". The layout has no variables, so invalidateAll
 * and executeBindings only set and clear the pending flag.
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
import com.zhy.android.percent.support.PercentLinearLayout;

public class ChoseCityLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds layout_chose_city in slot 1 and city_name in slot 2. Slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cityName;
    public final PercentLinearLayout layoutChoseCity;
    /**
     * The root sits in slot 0 and stays private; only the two inner views are exposed.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Stays non-zero from construction until the first executeBindings, so hasPendingBindings
     * returns true until then.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_chose_city, 1);
        sViewsWithIds.put(R.id.city_name, 2);
    }

    public ChoseCityLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable local fields are registered with the base class.
        super(bindingComponent, root, 0);
        // For example, there are 3 slots: the root at 0, layout_chose_city at 1 and city_name at
        // 2, as the static block maps them.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cityName = (TextView) bindings[2];
        this.layoutChoseCity = (PercentLinearLayout) bindings[1];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind. That pass only clears the flag again.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag changes under this object's lock, so this write and the read-and-clear in
            // executeBindings cannot interleave.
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
     * Any id is accepted and its value dropped; the result is true in every case.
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
    public static ChoseCityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChoseCityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChoseCityLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.chose_city_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChoseCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChoseCityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root detached, and attachToRoot false keeps it that way before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.chose_city_layout, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ChoseCityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChoseCityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/chose_city_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChoseCityLayoutBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
