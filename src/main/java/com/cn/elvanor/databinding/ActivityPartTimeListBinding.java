/*
 * Wraps an inflated activity_part_time_list view tree and hands out typed references to its eleven
 * id-bearing views. The constructor finds these views once, using mapBindings and the slot table
 * built in the static block. The layout has no variables and no includes, so binding work is only
 * dirty-flag bookkeeping: invalidateAll sets one bit and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set. The static inflate and bind methods
 * are the entry points, and each reaches the constructor, either directly or through
 * DataBindingUtil.
 */
package com.cn.elvanor.databinding;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.cn.elvanor.R;
import com.telvalia.filtertab.FilterTabView;
import com.zhy.android.percent.support.PercentLinearLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding for activity_part_time_list. It exposes the views that carry ids,
 * and binds nothing else.
 */
public class ActivityPartTimeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addressTv;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView backTop;
    @NonNull
    public final FilterTabView ftbFilter;
    @NonNull
    public final PercentLinearLayout layHight;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView searchAd;
    @NonNull
    public final EditText searchContext;
    @NonNull
    public final ImageView searchDel;
    @NonNull
    public final PtrFrameLayout storeHousePtrFrame;
    @NonNull
    public final TextView title;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * this class uses, and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, and 1 to 11 the views with ids.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; mapBindings puts a listed view at
        // its slot, so R.id.recycler lands in slot 10 and the constructor reads it back from
        // bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.address_tv, 3);
        sViewsWithIds.put(R.id.search_ad, 4);
        sViewsWithIds.put(R.id.lay_hight, 5);
        sViewsWithIds.put(R.id.search_context, 6);
        sViewsWithIds.put(R.id.search_del, 7);
        sViewsWithIds.put(R.id.ftb_filter, 8);
        sViewsWithIds.put(R.id.store_house_ptr_frame, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.back_top, 11);
    }

    public ActivityPartTimeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable field ids, so no field listener is registered here and
        // onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // The size 12 covers the root slot plus the eleven id slots, and it must exceed the
        // highest slot used, 11.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[3];
        this.back = (ImageView) bindings[1];
        this.backTop = (ImageView) bindings[11];
        this.ftbFilter = (FilterTabView) bindings[8];
        this.layHight = (PercentLinearLayout) bindings[5];
        this.recycler = (RecyclerView) bindings[10];
        this.searchAd = (TextView) bindings[4];
        this.searchContext = (EditText) bindings[6];
        this.searchDel = (ImageView) bindings[7];
        this.storeHousePtrFrame = (PtrFrameLayout) bindings[9];
        this.title = (TextView) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's plain tag that bind checked, so a later bind on this same root fails
        // that check instead of building a second binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        this.setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are read and written under this object's lock in each method, so a bit
        // set here is seen by executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; the bit set above stays until that pass clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, any id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a pass only resets the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPartTimeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPartTimeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against the given parent and returns the binding it
        // creates for the new root.
        return DataBindingUtil.<ActivityPartTimeListBinding>inflate(inflater, R.layout.activity_part_time_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPartTimeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPartTimeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the new root still has to pass the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_part_time_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPartTimeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPartTimeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; any other view throws, and so does a view with
        // a null tag, whose message then ends in "view:null".
        if (!"layout/activity_part_time_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPartTimeListBinding(bindingComponent, view);
    }
}
