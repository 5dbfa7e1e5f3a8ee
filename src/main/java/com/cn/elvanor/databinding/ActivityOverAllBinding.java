/*
 * Binds the views of the activity_over_all layout to typed fields and forwards lifecycle and
 * rebinding to the included title_bar binding. The two static tables tell mapBindings which slot
 * of a 17-slot array each view lands in, and the constructor casts each slot into its field: slot
 * 0 is the root and slot 1 is the title bar binding. mDirtyFlags is shared state read and written
 * only under synchronized(this): invalidateAll and title bar change callbacks set bits, and
 * executeBindings clears them. Callers get instances from the inflate or bind factories, and bind
 * checks the root view tag before constructing.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.TagLayout;
import com.telvalia.filtertab.FilterTabView;
import com.zhy.android.percent.support.PercentLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityOverAllBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until executeBindings
     * runs. Bit value 1 marks a title bar change and value 2 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageButton allBack;
    @NonNull
    public final TextView allDeleteHis;
    @NonNull
    public final FilterTabView allFilter;
    @NonNull
    public final TagLayout allHot;
    @NonNull
    public final PercentLinearLayout allLayHight;
    @NonNull
    public final PercentLinearLayout allListItem;
    @NonNull
    public final EditText allSearchContext;
    @NonNull
    public final TextView allSearchContexts;
    @NonNull
    public final ImageView allSearchDel;
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final ViewPager allView;
    @NonNull
    public final PercentLinearLayout hisAllDataLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * The root view, read from slot 0 and kept private because no field exposes it.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final TextView searchAd;
    @NonNull
    public final LinearLayout searchAdLayout;
    /**
     * Comes from slot 1 and is registered as a contained binding, so invalidation, pending checks
     * and lifecycle all pass through to it.
     */
    @Nullable
    public final TitleBarBinding titleBar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps each view id to its slot (2 to 16); every number must match the index the
        // constructor casts, or a field receives the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_back, 2);
        sViewsWithIds.put(R.id.all_lay_hight, 3);
        sViewsWithIds.put(R.id.all_search_context, 4);
        sViewsWithIds.put(R.id.all_search_del, 5);
        sViewsWithIds.put(R.id.all_search_contexts, 6);
        sViewsWithIds.put(R.id.his_all_data_layout, 7);
        sViewsWithIds.put(R.id.all_delete_his, 8);
        sViewsWithIds.put(R.id.all_tags, 9);
        sViewsWithIds.put(R.id.all_hot, 10);
        sViewsWithIds.put(R.id.all_list_item, 11);
        sViewsWithIds.put(R.id.magic_indicator, 12);
        sViewsWithIds.put(R.id.search_ad_layout, 13);
        sViewsWithIds.put(R.id.search_ad, 14);
        sViewsWithIds.put(R.id.all_filter, 15);
        sViewsWithIds.put(R.id.all_view, 16);
    }

    public ActivityOverAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field; the title bar is local field 0, which is what
        // onFieldChange switches on.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.allBack = (ImageButton) bindings[2];
        this.allDeleteHis = (TextView) bindings[8];
        this.allFilter = (FilterTabView) bindings[15];
        this.allHot = (TagLayout) bindings[10];
        this.allLayHight = (PercentLinearLayout) bindings[3];
        this.allListItem = (PercentLinearLayout) bindings[11];
        this.allSearchContext = (EditText) bindings[4];
        this.allSearchContexts = (TextView) bindings[6];
        this.allSearchDel = (ImageView) bindings[5];
        this.allTags = (TagLayout) bindings[9];
        this.allView = (ViewPager) bindings[16];
        this.hisAllDataLayout = (PercentLinearLayout) bindings[7];
        this.magicIndicator = (MagicIndicator) bindings[12];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag below then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.searchAd = (TextView) bindings[14];
        this.searchAdLayout = (LinearLayout) bindings[13];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding so it is tracked as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bit 1 is replaced by 2; both are nonzero, so
            // pending work is still reported.
            this.mDirtyFlags = 2;
        }
        // Cascades the invalidation so the included layout rebinds too.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are zero.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning false tells the framework no rebind is needed; only local field 0 can return true.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding object, int fieldId) {
        // Only fieldId 0 marks bit 1 and requests a rebind; any other field id of the title bar is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset inside the lock so a concurrent invalidateAll is not
            // lost between read and reset.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only runs the title bar's pending
        // bindings.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate may attach the view to root, depending on attachToRoot.
        return (ActivityOverAllBinding) DataBindingUtil.inflate(inflater, R.layout.activity_over_all, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_over_all, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOverAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverAllBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged "layout/activity_over_all_0" is accepted; any other tag, including null,
        // throws a RuntimeException whose message contains that tag.
        if ("layout/activity_over_all_0".equals(view.getTag())) {
            return new ActivityOverAllBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns true for every variableId and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
