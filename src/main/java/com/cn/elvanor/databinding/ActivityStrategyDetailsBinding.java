/*
 * Binds the activity_strategy_details layout to typed fields, among them a WebView, two
 * RecyclerViews, several PercentLinearLayouts and text and image views, with the title_bar include
 * held as a nested binding. A static include table and an id table give each view a slot in a
 * 19-entry array that mapBindings fills. The constructor casts the slots into fields and
 * invalidates. mDirtyFlags is the shared state, always read or written under synchronized(this):
 * invalidation and title-bar change callbacks set bits, and executeBindings clears them and
 * executes the title bar's bindings. Instances come from the inflate and bind factories, and bind
 * first checks the root's layout tag.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cn.elvanor.BR;
import com.cn.elvanor.R;

/**
 * Holds only view references and the title bar binding; there are no variables, so all rebinding
 * work is delegated to the title bar.
 */
public class ActivityStrategyDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * All bits set at first. Bit 0x1 stands for a title-bar change and 0x2 for a full invalidation,
   * as the flag mapping at the end lists.
   */
  private long mDirtyFlags = -1L;
  static {
    // The count 19 covers the root at 0, the include at 1 and the 17 ids below at 2 to 18, and it
    // must match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // Each put ties a view id to its slot; the constructor reads the same slot numbers, so
    // changing one side means changing the other.
    sViewsWithIds.put(R.id.strategy_statue_layout, 2);
    sViewsWithIds.put(R.id.strategy_statue, 3);
    sViewsWithIds.put(R.id.strategy_web, 4);
    sViewsWithIds.put(R.id.tv_zan, 5);
    sViewsWithIds.put(R.id.img_za, 6);
    sViewsWithIds.put(R.id.tv_za, 7);
    sViewsWithIds.put(R.id.tv_shang, 8);
    sViewsWithIds.put(R.id.img_sh, 9);
    sViewsWithIds.put(R.id.tv_sh, 10);
    sViewsWithIds.put(R.id.comment_num_tv, 11);
    sViewsWithIds.put(R.id.tv_write, 12);
    sViewsWithIds.put(R.id.tv_no_message, 13);
    sViewsWithIds.put(R.id.rv_message, 14);
    sViewsWithIds.put(R.id.more_data, 15);
    sViewsWithIds.put(R.id.tv_more, 16);
    sViewsWithIds.put(R.id.refresh_iv, 17);
    sViewsWithIds.put(R.id.strategy_list, 18);
  }
  // views
  @android.support.annotation.NonNull public final android.widget.TextView commentNumTv;
  @android.support.annotation.NonNull public final android.widget.ImageView imgSh;
  @android.support.annotation.NonNull public final android.widget.ImageView imgZa;
  @android.support.annotation.NonNull private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
  @android.support.annotation.NonNull public final com.zhy.android.percent.support.PercentLinearLayout moreData;
  @android.support.annotation.NonNull public final android.widget.ImageView refreshIv;
  @android.support.annotation.NonNull public final android.support.v7.widget.RecyclerView rvMessage;
  @android.support.annotation.NonNull public final android.support.v7.widget.RecyclerView strategyList;
  @android.support.annotation.NonNull public final android.widget.TextView strategyStatue;
  @android.support.annotation.NonNull public final com.zhy.android.percent.support.PercentLinearLayout strategyStatueLayout;
  @android.support.annotation.NonNull public final android.webkit.WebView strategyWeb;
  @android.support.annotation.Nullable public final com.cn.elvanor.databinding.TitleBarBinding titleBar;
  @android.support.annotation.NonNull public final android.widget.TextView tvMore;
  @android.support.annotation.NonNull public final android.widget.TextView tvNoMessage;
  @android.support.annotation.NonNull public final android.widget.TextView tvSh;
  @android.support.annotation.NonNull public final com.zhy.android.percent.support.PercentLinearLayout tvShang;
  @android.support.annotation.NonNull public final android.widget.TextView tvWrite;
  @android.support.annotation.NonNull public final android.widget.TextView tvZa;
  @android.support.annotation.NonNull public final com.zhy.android.percent.support.PercentLinearLayout tvZan;

  /**
   * The 1 given to super reserves local field 0 for observing the title bar.
   */
  public ActivityStrategyDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Returns the views and the include binding by slot; for example, slot 4 holds the view with
    // id strategy_web and slot 1 holds the title bar binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.commentNumTv = (android.widget.TextView) bindings[11];
    this.imgSh = (android.widget.ImageView) bindings[9];
    this.imgZa = (android.widget.ImageView) bindings[6];
    this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
    // Removes the layout tag after the tree has been mapped; setRootTag then attaches this binding
    // to the root view.
    this.mboundView0.setTag(null);
    this.moreData = (com.zhy.android.percent.support.PercentLinearLayout) bindings[15];
    this.refreshIv = (android.widget.ImageView) bindings[17];
    this.rvMessage = (android.support.v7.widget.RecyclerView) bindings[14];
    this.strategyList = (android.support.v7.widget.RecyclerView) bindings[18];
    this.strategyStatue = (android.widget.TextView) bindings[3];
    this.strategyStatueLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
    this.strategyWeb = (android.webkit.WebView) bindings[4];
    this.titleBar = (com.cn.elvanor.databinding.TitleBarBinding) bindings[1];
    // Registers the title bar as a child binding so its notifications reach onFieldChange.
    setContainedBinding(this.titleBar);
    this.tvMore = (android.widget.TextView) bindings[16];
    this.tvNoMessage = (android.widget.TextView) bindings[13];
    this.tvSh = (android.widget.TextView) bindings[10];
    this.tvShang = (com.zhy.android.percent.support.PercentLinearLayout) bindings[8];
    this.tvWrite = (android.widget.TextView) bindings[12];
    this.tvZa = (android.widget.TextView) bindings[7];
    this.tvZan = (com.zhy.android.percent.support.PercentLinearLayout) bindings[5];
    setRootTag(root);
    // Ends construction with flags at 0x2 and a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.cn.elvanor.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 only for BR._all, turning 0x2 into 0x3 for example, and returns true so that the
   * base class schedules a rebind. Other field ids are ignored.
   */
  private boolean onChangeTitleBar(com.cn.elvanor.databinding.TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  
  public static ActivityStrategyDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the parent provides layout params, and attachToRoot decides
    // whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStrategyDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityStrategyDetailsBinding)android.databinding.DataBindingUtil.<ActivityStrategyDetailsBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_strategy_details, root, attachToRoot, bindingComponent);
  }
  public static ActivityStrategyDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStrategyDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then applies the tag check in bind.
    return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_strategy_details, null, false), bindingComponent);
  }
  public static ActivityStrategyDetailsBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStrategyDetailsBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws a RuntimeException unless the tag is exactly "layout/activity_strategy_details_0"; a
    // null tag also fails.
    if (!"layout/activity_strategy_details_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityStrategyDetailsBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
