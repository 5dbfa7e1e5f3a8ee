/*
 * Binds the login layout's eleven id'd views (edit texts, a button, text views and image views) to
 * public fields through twelve slots, with no included layouts and no observed fields. After
 * construction the binding tracks only a single dirty bit, which executeBindings clears without
 * setting any view values. The class therefore mainly serves as typed view lookup, obtained via
 * inflate or bind.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView goMain;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText loginPhone;
    @NonNull
    public final EditText loginPwd;
    @NonNull
    public final ImageView loginQq;
    @NonNull
    public final ImageView loginWchat;
    @NonNull
    public final ImageView loginWeibo;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final ImageView passEt;
    @NonNull
    public final TextView tePwd;
    @NonNull
    public final TextView teRegister;
    @NonNull
    public final TextView xyTxt;
    /**
     * Only the 1 bit is used here, set by invalidateAll; -1 simply means pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no local field ids are registered for change tracking.
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root and 1 to 11 come from sViewsWithIds, and sIncludes is null
        // because nothing is included. For example, login_wchat maps to 10, read below as
        // loginWchat.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.goMain = (TextView) bindings[1];
        this.login = (Button) bindings[5];
        this.loginPhone = (EditText) bindings[2];
        this.loginPwd = (EditText) bindings[3];
        this.loginQq = (ImageView) bindings[8];
        this.loginWchat = (ImageView) bindings[10];
        this.loginWeibo = (ImageView) bindings[9];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag attaches this binding.
        this.mboundView0.setTag((Object) null);
        this.passEt = (ImageView) bindings[4];
        this.tePwd = (TextView) bindings[6];
        this.teRegister = (TextView) bindings[7];
        this.xyTxt = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing else can mark this binding dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, the flag word alone decides.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and resets under the lock; with no bound expressions, the pass ends after
            // clearing.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change reports false.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id is accepted and its value dropped.
        return true;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then validated by bind through the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this string exactly; anything else, including a null tag, throws
        // with the found tag in the message.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.go_main, 1);
        sViewsWithIds.put(R.id.login_phone, 2);
        sViewsWithIds.put(R.id.login_pwd, 3);
        sViewsWithIds.put(R.id.pass_et, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.te_pwd, 6);
        sViewsWithIds.put(R.id.te_register, 7);
        sViewsWithIds.put(R.id.login_qq, 8);
        sViewsWithIds.put(R.id.login_weibo, 9);
        sViewsWithIds.put(R.id.login_wchat, 10);
        // xyTxt takes slot 11, the last of the twelve passed to mapBindings.
        sViewsWithIds.put(R.id.xyTxt, 11);
    }
}
