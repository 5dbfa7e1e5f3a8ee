/*
 * Base fragment that holds a data-binding object and a root view for subclasses, and provides a
 * toast helper and a login check. onCreateView returns mView as it stands, so no view appears
 * unless a subclass assigns mView or overrides the method. initBindingVar runs on every resume,
 * not once.
 */
package com.cn.elvanor.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cn.elvanor.tools.SharedPreferenceUtil;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends ViewDataBinding> extends SupportFragment {


    protected T binding;
    protected View mView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initBinding(int id, ViewGroup container) {
        // Inflates without attaching to the container; binding.getRoot() still has to be assigned
        // to mView for onCreateView to return it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), id, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initBindingVar();
    }

    protected abstract void initBindingVar();


    void showTips(String tips) {
        // Null or empty tips are ignored; otherwise the toast is created with no text and then
        // given the tips.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        Toast toast;
        toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
        toast.setText(tips);
        toast.show();
    }


    public boolean isLogin() {
        // Checks only whether SharedPreferenceUtil reports a token key, not what the token is.
        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
            return true;
        } else {
            return false;
        }
    }


}
