/*
 * Binds the activity_sign_up_success layout, rooted in a PercentLinearLayout, to typed fields for
 * a text view, an image view, a RecyclerView and a ConvenientBanner. The title_bar include is held
 * as a nested binding. mapBindings fills a six-slot array from the static include and id tables,
 * and the constructor casts each slot into its field. mDirtyFlags, accessed under
 * synchronized(this), is set by invalidation and by title-bar change callbacks, and
 * executeBindings clears it before executing the title bar's bindings.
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
 * Exposes the mapped views as final fields; no variables are held, so rebinding only reaches the
 * nested title bar.
 */
public class ActivitySignUpSuccessBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set. Bit 0x1 records a title-bar change and bit 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;
  static {
    // Six slots: the root at 0, the title_bar include at 1, and the four ids below at 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_banner, 2);
    sViewsWithIds.put(R.id.recommend_tv, 3);
    sViewsWithIds.put(R.id.refresh_iv, 4);
    sViewsWithIds.put(R.id.recycler, 5);
  }
  // views
  @android.support.annotation.NonNull private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
  @android.support.annotation.NonNull public final android.widget.TextView recommendTv;
  @android.support.annotation.NonNull public final android.support.v7.widget.RecyclerView recycler;
  @android.support.annotation.NonNull public final android.widget.ImageView refreshIv;
  @android.support.annotation.Nullable public final com.cn.elvanor.databinding.TitleBarBinding titleBar;
  @android.support.annotation.NonNull public final com.bigkoo.convenientbanner.ConvenientBanner userBanner;

  /**
   * The 1 passed to super is the single observed local field, the title bar at id 0.
   */
  public ActivitySignUpSuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
    // Drops the layout tag from the root after mapping, before setRootTag stores this binding on
    // it.
    this.mboundView0.setTag(null);
    this.recommendTv = (android.widget.TextView) bindings[3];
    this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
    this.refreshIv = (android.widget.ImageView) bindings[4];
    this.titleBar = (com.cn.elvanor.databinding.TitleBarBinding) bindings[1];
    // Makes the title bar a child binding whose changes come back through onFieldChange.
    setContainedBinding(this.titleBar);
    this.userBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[2];
    setRootTag(root);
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
   * Only BR._all sets bit 0x1 (for example, 0x2 becomes 0x3), and the true result makes the base
   * class request a rebind.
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
  
  public static ActivitySignUpSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySignUpSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySignUpSuccessBinding)android.databinding.DataBindingUtil.<ActivitySignUpSuccessBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_sign_up_success, root, attachToRoot, bindingComponent);
  }
  public static ActivitySignUpSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySignUpSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent or attachment and validates the result through bind.
    return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_sign_up_success, null, false), bindingComponent);
  }
  public static ActivitySignUpSuccessBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySignUpSuccessBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A root whose tag is not "layout/activity_sign_up_success_0", or is null, causes a
    // RuntimeException.
    if (!"layout/activity_sign_up_success_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySignUpSuccessBinding(bindingComponent, view);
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
