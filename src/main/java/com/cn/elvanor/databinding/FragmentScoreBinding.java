/*
 * Binds the fragment_score layout to 17 typed view fields plus its private PercentLinearLayout
 * root. The inflate overloads either go through DataBindingUtil for fragment_score or inflate it
 * directly and pass the root to bind, which checks the root's layout tag and calls the
 * constructor. The constructor maps the tree once into an 18-slot array and casts each slot into
 * its field. The binding holds no variables, so mDirtyFlags is its only mutable state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under the
 * object's lock.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;

public class FragmentScoreBinding extends android.databinding.ViewDataBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each id to its slot in the array that mapBindings fills. The root is fixed at slot
        // 0 and the ids run from 1 to 17, so the array needs 18 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ns_scroll, 1);
        sViewsWithIds.put(R.id.txt_jf, 2);
        sViewsWithIds.put(R.id.dhText, 3);
        sViewsWithIds.put(R.id.money, 4);
        sViewsWithIds.put(R.id.txText, 5);
        sViewsWithIds.put(R.id.zdSignTxt, 6);
        sViewsWithIds.put(R.id.txt_sign, 7);
        sViewsWithIds.put(R.id.gridView, 8);
        sViewsWithIds.put(R.id.layout_gao, 9);
        sViewsWithIds.put(R.id.tip_score, 10);
        sViewsWithIds.put(R.id.mon_details, 11);
        sViewsWithIds.put(R.id.zdExplain, 12);
        sViewsWithIds.put(R.id.go_shop, 13);
        sViewsWithIds.put(R.id.score_banner, 14);
        sViewsWithIds.put(R.id.tv_news_task, 15);
        sViewsWithIds.put(R.id.one_recycler, 16);
        sViewsWithIds.put(R.id.today_recycler, 17);
    }
    @NonNull
    public final android.widget.TextView dhText;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout goShop;
    @NonNull
    public final android.widget.GridView gridView;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutGao;
    /**
     * The root view from slot 0. It is kept private and used here only to clear its tag.
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout monDetails;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsScroll;
    @NonNull
    public final android.support.v7.widget.RecyclerView oneRecycler;
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner scoreBanner;
    @NonNull
    public final com.paradoxie.autoscrolltextview.VerticalTextview tipScore;
    @NonNull
    public final android.support.v7.widget.RecyclerView todayRecycler;
    @NonNull
    public final android.widget.TextView tvNewsTask;
    @NonNull
    public final android.widget.TextView txText;
    @NonNull
    public final android.widget.TextView txtJf;
    @NonNull
    public final android.widget.TextView txtSign;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout zdExplain;
    @NonNull
    public final android.widget.TextView zdSignTxt;

    /**
     * Starts at -1, with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentScoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: ns_scroll maps to 1, so bindings[1] is cast to NestedScrollView below. Each
        // cast must agree with the view type in the layout, or construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.dhText = (android.widget.TextView) bindings[3];
        this.goShop = (com.zhy.android.percent.support.PercentLinearLayout) bindings[13];
        this.gridView = (android.widget.GridView) bindings[8];
        this.layoutGao = (com.zhy.android.percent.support.PercentLinearLayout) bindings[9];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping has read it.
        this.mboundView0.setTag(null);
        this.monDetails = (com.zhy.android.percent.support.PercentLinearLayout) bindings[11];
        this.money = (android.widget.TextView) bindings[4];
        this.nsScroll = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.oneRecycler = (android.support.v7.widget.RecyclerView) bindings[16];
        this.scoreBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[14];
        this.tipScore = (com.paradoxie.autoscrolltextview.VerticalTextview) bindings[10];
        this.todayRecycler = (android.support.v7.widget.RecyclerView) bindings[17];
        this.tvNewsTask = (android.widget.TextView) bindings[15];
        this.txText = (android.widget.TextView) bindings[5];
        this.txtJf = (android.widget.TextView) bindings[2];
        this.txtSign = (android.widget.TextView) bindings[7];
        this.zdExplain = (com.zhy.android.percent.support.PercentLinearLayout) bindings[12];
        this.zdSignTxt = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root view so the library can look it up from that view.
        setRootTag(root);
        // Starts with a pending rebind; hasPendingBindings returns true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked so this write cannot interleave with executeBindings reading and zeroing the
            // flags.
            mDirtyFlags = 0x1L;
        }
        // Outside the lock; it schedules executeBindings instead of running it now.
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
        // The value is not stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change calls for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a later invalidateAll is kept
            // for the next pass. With no expressions to evaluate, clearing the flags is all this
            // method does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_score into root, attached when attachToRoot is true,
        // and returns the binding for that layout.
        return (FragmentScoreBinding) android.databinding.DataBindingUtil.<FragmentScoreBinding>inflate(inflater, R.layout.fragment_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then sends the root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_score, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentScoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Other views, or this root once its tag was
        // cleared, throw with the tag in the message.
        if (!"layout/fragment_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScoreBinding(bindingComponent, view);
    }
}
