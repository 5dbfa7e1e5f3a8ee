/*
 * Binds the activity_register layout, exposing its phone, captcha, code, password and invite
 * inputs, the buttons, a WebView and a SimpleDraweeView as final fields. mapBindings fills a
 * thirteen-slot array using only the id table, since there are no includes and no observed fields.
 * A single dirty bit, guarded by synchronizing on this, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which has no views to update. The inflate and
 * bind factories create instances only for a root tagged with this layout's marker.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityRegisterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so no slot is reserved for a child binding.
        sIncludes = null;
        // Ids map to slots 1 through 12; slot 0 is the root, giving 13 in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.re_phone, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.web, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.re_code_photo, 3);
        sViewsWithIds.put(com.cn.elvanor.R.id.img_code, 4);
        sViewsWithIds.put(com.cn.elvanor.R.id.re_code, 5);
        sViewsWithIds.put(com.cn.elvanor.R.id.send_code, 6);
        sViewsWithIds.put(com.cn.elvanor.R.id.re_pwd, 7);
        sViewsWithIds.put(com.cn.elvanor.R.id.pass_et, 8);
        sViewsWithIds.put(com.cn.elvanor.R.id.yqm_edt, 9);
        sViewsWithIds.put(com.cn.elvanor.R.id.re_bt, 10);
        sViewsWithIds.put(com.cn.elvanor.R.id.re_login, 11);
        sViewsWithIds.put(com.cn.elvanor.R.id.regis_xe, 12);
    }

    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgCode;
    @NonNull
    public final android.widget.ImageView passEt;
    @NonNull
    public final android.widget.Button reBt;
    @NonNull
    public final android.widget.EditText reCode;
    @NonNull
    public final android.widget.EditText reCodePhoto;
    @NonNull
    public final android.widget.TextView reLogin;
    @NonNull
    public final android.widget.EditText rePhone;
    @NonNull
    public final android.widget.EditText rePwd;
    @NonNull
    public final android.widget.TextView regisXe;
    @NonNull
    public final android.widget.Button sendCode;
    @NonNull
    public final android.webkit.WebView web;
    @NonNull
    public final android.widget.EditText yqmEdt;

    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    /**
     * -1 marks everything dirty until invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        // The count 13 must equal one root slot plus the twelve id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Assignment order does not follow slot order; each field reads its own index, e.g.
        // imgCode from slot 4 and rePhone from slot 1.
        this.imgCode = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout marker tag on the root once it is bound.
        this.mboundView0.setTag(null);
        this.passEt = (android.widget.ImageView) bindings[8];
        this.reBt = (android.widget.Button) bindings[10];
        this.reCode = (android.widget.EditText) bindings[5];
        this.reCodePhoto = (android.widget.EditText) bindings[3];
        this.reLogin = (android.widget.TextView) bindings[11];
        this.rePhone = (android.widget.EditText) bindings[1];
        this.rePwd = (android.widget.EditText) bindings[7];
        this.regisXe = (android.widget.TextView) bindings[12];
        this.sendCode = (android.widget.Button) bindings[6];
        this.web = (android.webkit.WebView) bindings[2];
        this.yqmEdt = (android.widget.EditText) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, meaning a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, pending work depends only on this bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value dropped, since the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits is the whole pass, because no view here is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every change notification is reported as ignored.
        return false;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation against the parent and the attach flag, and returns
        // this binding type.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.cn.elvanor.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes null as the parent and false for attach, then sends the result through bind for
        // validation.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not exactly layout/activity_register_0, including untagged
        // views, with a RuntimeException that shows the tag found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
