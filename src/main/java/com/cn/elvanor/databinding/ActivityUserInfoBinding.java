/*
 * Binds the user info layout's views to typed fields, so callers reach them without lookups.
 * Static tables give each view a slot: slot 0 is the root, slot 1 holds the included title bar's
 * own binding, and slots 2 to 23 hold views found by id. The constructor fills the fields from
 * those slots once and then invalidates. After that, the only changing state is one dirty-flag
 * word: invalidateAll or a title bar change sets it, and executeBindings clears it and hands each
 * pass on to the title bar.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityUserInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-four slots cover the root, the include and all 22 id entries below. The include
        // sits under the root and lands in slot 1, so a new id must take the next free slot, and
        // this size must grow with it.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avator_layout, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.icon_us, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.user_group, 6);
        sViewsWithIds.put(R.id.user_man, 7);
        sViewsWithIds.put(R.id.user_mo, 8);
        sViewsWithIds.put(R.id.date_layou, 9);
        sViewsWithIds.put(R.id.layout, 10);
        sViewsWithIds.put(R.id.user_date, 11);
        sViewsWithIds.put(R.id.user_phone, 12);
        sViewsWithIds.put(R.id.user_cm, 13);
        sViewsWithIds.put(R.id.li_layout, 14);
        sViewsWithIds.put(R.id.layout1, 15);
        sViewsWithIds.put(R.id.user_li, 16);
        sViewsWithIds.put(R.id.city_layout, 17);
        sViewsWithIds.put(R.id.layout2, 18);
        sViewsWithIds.put(R.id.user_city, 19);
        sViewsWithIds.put(R.id.user_wx, 20);
        sViewsWithIds.put(R.id.user_wxm, 21);
        sViewsWithIds.put(R.id.del_iv, 22);
        sViewsWithIds.put(R.id.user_dse, 23);
    }

    /**
     * Bit 0 marks a change reported by the title bar and bit 1 a full invalidation. Starting at -1
     * sets every bit, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1;



    @NonNull
    public final PercentRelativeLayout avatorLayout;
    @NonNull
    public final PercentRelativeLayout cityLayout;
    @NonNull
    public final PercentRelativeLayout dateLayou;
    @NonNull
    public final ImageView delIv;
    @NonNull
    public final SimpleDraweeView iconUs;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;


    @NonNull
    public final PercentRelativeLayout liLayout;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView userCity;
    @NonNull
    public final EditText userCm;
    @NonNull
    public final TextView userDate;
    @NonNull
    public final EditText userDse;
    @NonNull
    public final RadioGroup userGroup;
    @NonNull
    public final TextView userLi;
    @NonNull
    public final RadioButton userMan;
    @NonNull
    public final RadioButton userMo;
    @NonNull
    public final EditText userName;
    @NonNull
    public final EditText userPhone;
    @NonNull
    public final EditText userWx;
    @NonNull
    public final SimpleDraweeView userWxm;


    /**
     * Walks the inflated tree once through the static tables and casts each slot to its field; a
     * slot holding another view type throws ClassCastException. The 1 given to super is the number
     * of observed local fields, and onFieldChange handles only field 0, the title bar.
     */
    public ActivityUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.avatorLayout = (PercentRelativeLayout) bindings[2];
        this.cityLayout = (PercentRelativeLayout) bindings[17];
        this.dateLayou = (PercentRelativeLayout) bindings[9];
        this.delIv = (ImageView) bindings[22];
        this.iconUs = (SimpleDraweeView) bindings[4];
        this.layout = (LinearLayout) bindings[10];
        this.layout1 = (LinearLayout) bindings[15];
        this.layout2 = (LinearLayout) bindings[18];
        this.liLayout = (PercentRelativeLayout) bindings[14];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout tag the root carried for bind to check, once mapping has read it.
        this.mboundView0.setTag(null);

        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the included binding as a child of this one, so the title bar is tied to this
        // binding rather than standing alone.
        setContainedBinding(this.titleBar);
        this.tv1 = (TextView) bindings[3];
        this.userCity = (TextView) bindings[19];
        this.userCm = (EditText) bindings[13];
        this.userDate = (TextView) bindings[11];
        this.userDse = (EditText) bindings[23];
        this.userGroup = (RadioGroup) bindings[6];
        this.userLi = (TextView) bindings[16];
        this.userMan = (RadioButton) bindings[7];
        this.userMo = (RadioButton) bindings[8];
        this.userName = (EditText) bindings[5];
        this.userPhone = (EditText) bindings[12];
        this.userWx = (EditText) bindings[20];
        this.userWxm = (SimpleDraweeView) bindings[21];

        setRootTag(root);
        // Must stay after every assignment above, because invalidateAll calls into titleBar. It
        // schedules the first pass, which clears the starting flags.
        invalidateAll();
    }

    /**
     * Assigns bit 1 rather than OR-ing it in, so any bit 0 is dropped. It then resets the title
     * bar the same way and asks for a rebind instead of binding at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * For example, after executeBindings leaves mDirtyFlags at 0, a title bar with work of its own
     * still makes this return true.
     */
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the title bar registered in the constructor; any other id is reported as no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 counts. It ORs in bit 0, so flags at 0 become 0x1 and hasPendingBindings
     * turns true; returning true tells the caller a rebind is needed.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a change arriving during the pass sets fresh
     * bits for the next one. This layout binds no values of its own, so the pass only runs the
     * title bar's bindings.
     */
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
     * Uses the app-wide default component. attachToRoot decides whether the new view is added to
     * root or only takes its layout params.
     */
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_info,
            root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and unattached, then goes through bind, so the tag check applies.
     */
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }
    public static ActivityUserInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag names this layout. Any other tag, null included, throws with
     * the tag found in the message.
     */
    public static ActivityUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
        
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
            return true;
    }
}
