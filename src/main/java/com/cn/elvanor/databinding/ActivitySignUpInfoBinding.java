/*
 * Binds the activity_sign_up_info layout to typed view fields, with the included title_bar layout
 * held as a nested binding. Static tables map each view id and the include to a slot in the array
 * that mapBindings fills from the inflated tree. The constructor casts each slot into a final
 * field and then invalidates everything. The only mutable state is mDirtyFlags, guarded by
 * synchronized(this): invalidation and title-bar change callbacks set bits, and executeBindings
 * clears them and runs the title bar's pending bindings. Callers obtain instances through the
 * inflate or bind factories, and bind rejects a root view that lacks the expected layout tag.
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
 * Holds one final field per id'd view plus the nested title bar. No layout variables are stored,
 * so binding work here only keeps the title bar in step.
 */
public class ActivitySignUpInfoBinding extends ViewDataBinding {
  /**
   * Describes the single include: under slot 0 (the root), the title_bar layout is bound into slot
   * 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view resource ids to slots 2 to 25 of the bindings array. A view with no entry here gets
   * no field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 0x1 marks a change reported by the title bar and bit 0x2 a full invalidation. Starting at
   * -1L sets every bit, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  static {
    // The size 26 must equal the slot count passed to mapBindings: the root at 0, the include at
    // 1, and the 24 ids below at 2 to 25.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_tv, 2);
    sViewsWithIds.put(R.id.state_tv, 3);
    sViewsWithIds.put(R.id.job_name_tv, 4);
    sViewsWithIds.put(R.id.job_salary_tv, 5);
    sViewsWithIds.put(R.id.job_salary_unit_tv, 6);
    sViewsWithIds.put(R.id.tv1, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.tv2, 9);
    sViewsWithIds.put(R.id.content_layout, 10);
    sViewsWithIds.put(R.id.content_tv, 11);
    sViewsWithIds.put(R.id.contact_layout, 12);
    sViewsWithIds.put(R.id.layout1, 13);
    sViewsWithIds.put(R.id.contact_name_tv, 14);
    sViewsWithIds.put(R.id.line1, 15);
    sViewsWithIds.put(R.id.layout2, 16);
    sViewsWithIds.put(R.id.phone_tv, 17);
    sViewsWithIds.put(R.id.call_tv, 18);
    sViewsWithIds.put(R.id.line2, 19);
    sViewsWithIds.put(R.id.layout3, 20);
    sViewsWithIds.put(R.id.contact_type_name, 21);
    sViewsWithIds.put(R.id.number_tv, 22);
    sViewsWithIds.put(R.id.copy_tv, 23);
    sViewsWithIds.put(R.id.btn1, 24);
    sViewsWithIds.put(R.id.btn2, 25);
  }
  // views
  @android.support.annotation.NonNull public final android.widget.Button btn1;
  @android.support.annotation.NonNull public final android.widget.Button btn2;
  @android.support.annotation.NonNull public final android.widget.TextView callTv;
  @android.support.annotation.NonNull public final android.widget.LinearLayout contactLayout;
  @android.support.annotation.NonNull public final android.widget.TextView contactNameTv;
  @android.support.annotation.NonNull public final android.widget.TextView contactTypeName;
  @android.support.annotation.NonNull public final android.widget.LinearLayout contentLayout;
  @android.support.annotation.NonNull public final android.widget.TextView contentTv;
  @android.support.annotation.NonNull public final android.widget.TextView copyTv;
  @android.support.annotation.NonNull public final android.widget.TextView dateTv;
  @android.support.annotation.NonNull public final android.widget.TextView jobNameTv;
  @android.support.annotation.NonNull public final android.widget.TextView jobSalaryTv;
  @android.support.annotation.NonNull public final android.widget.TextView jobSalaryUnitTv;
  @android.support.annotation.NonNull public final android.widget.LinearLayout layout1;
  @android.support.annotation.NonNull public final android.widget.LinearLayout layout2;
  @android.support.annotation.NonNull public final android.widget.LinearLayout layout3;
  @android.support.annotation.NonNull public final android.view.View line;
  @android.support.annotation.NonNull public final android.view.View line1;
  @android.support.annotation.NonNull public final android.view.View line2;
  @android.support.annotation.NonNull private final android.widget.LinearLayout mboundView0;
  @android.support.annotation.NonNull public final android.widget.TextView numberTv;
  @android.support.annotation.NonNull public final android.widget.TextView phoneTv;
  @android.support.annotation.NonNull public final android.widget.TextView stateTv;
  @android.support.annotation.Nullable public final com.cn.elvanor.databinding.TitleBarBinding titleBar;
  @android.support.annotation.NonNull public final android.widget.TextView tv1;
  @android.support.annotation.NonNull public final android.widget.TextView tv2;

  /**
   * Expects a root inflated from activity_sign_up_info. The 1 passed to super reserves one
   * observed local field, id 0, which is the title bar.
   */
  public ActivitySignUpInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Walks the view tree once and returns an array in which each slot holds the view or included
    // binding named in the static tables; for example, slot 24 holds the view with id btn1.
    final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
    this.btn1 = (android.widget.Button) bindings[24];
    this.btn2 = (android.widget.Button) bindings[25];
    this.callTv = (android.widget.TextView) bindings[18];
    this.contactLayout = (android.widget.LinearLayout) bindings[12];
    this.contactNameTv = (android.widget.TextView) bindings[14];
    this.contactTypeName = (android.widget.TextView) bindings[21];
    this.contentLayout = (android.widget.LinearLayout) bindings[10];
    this.contentTv = (android.widget.TextView) bindings[11];
    this.copyTv = (android.widget.TextView) bindings[23];
    this.dateTv = (android.widget.TextView) bindings[2];
    this.jobNameTv = (android.widget.TextView) bindings[4];
    this.jobSalaryTv = (android.widget.TextView) bindings[5];
    this.jobSalaryUnitTv = (android.widget.TextView) bindings[6];
    this.layout1 = (android.widget.LinearLayout) bindings[13];
    this.layout2 = (android.widget.LinearLayout) bindings[16];
    this.layout3 = (android.widget.LinearLayout) bindings[20];
    this.line = (android.view.View) bindings[8];
    this.line1 = (android.view.View) bindings[15];
    this.line2 = (android.view.View) bindings[19];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root once mapping is done; setRootTag below then records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    this.numberTv = (android.widget.TextView) bindings[22];
    this.phoneTv = (android.widget.TextView) bindings[17];
    this.stateTv = (android.widget.TextView) bindings[3];
    this.titleBar = (com.cn.elvanor.databinding.TitleBarBinding) bindings[1];
    // Registers the title bar as a child binding, so its changes arrive through onFieldChange with
    // local id 0.
    setContainedBinding(this.titleBar);
    this.tv1 = (android.widget.TextView) bindings[7];
    this.tv2 = (android.widget.TextView) bindings[9];
    setRootTag(root);
    // After this call mDirtyFlags is 0x2 and a first rebind is scheduled.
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
   * Reacts only to BR._all, a whole-object change; for example, flags of 0x2 become 0x3. Returning
   * true tells the base class that a rebind is needed.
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
  
  /**
   * Inflates with the default component. When attachToRoot is false, the parent only supplies
   * layout params.
   */
  public static ActivitySignUpInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySignUpInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates this binding through the given component.
    return (ActivitySignUpInfoBinding)android.databinding.DataBindingUtil.<ActivitySignUpInfoBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_sign_up_info, root, attachToRoot, bindingComponent);
  }
  public static ActivitySignUpInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, then passes the root through the tag check in
   * bind.
   */
  public static ActivitySignUpInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_sign_up_info, null, false), bindingComponent);
  }
  public static ActivitySignUpInfoBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySignUpInfoBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/activity_sign_up_info_0". Any other view, including one
    // whose tag is null, throws a RuntimeException.
    if (!"layout/activity_sign_up_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySignUpInfoBinding(bindingComponent, view);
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
