/*
 * Changes the payment password in two steps on one field. The first press of the button checks for
 * six characters, stores the entry as the old password, clears the field and relabels the screen;
 * the second press sends old and new passwords to updatePayPwd. The isComit flag selects which
 * step a press runs, and a status of 202 resets the screen to the first step.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityEditPayPwdBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class EditPayPwdActivity extends BaseActivity<ActivityEditPayPwdBinding> {

    private Context context;
    /**
     * True while the screen asks for the old password; initData sets it false and initDataOld sets
     * it back.
     */
    private boolean isComit = true;
    /**
     * Holds the old password from step one until initNull sends it with the new one.
     */
    private String old = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_edit_pay_pwd);
        context = this;
        initView();
    }

    private void initView() {
        binding.nextCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button does both steps, so this flag alone decides between storing the
                // old password and submitting.
                if (isComit) {
                    initData();
                } else {
                    initNull();
                }
            }
        });
    }

    private void initData() {
        if (TextUtils.isEmpty(binding.pwdOld.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        if (binding.pwdOld.getText().toString().trim().length() != 6) {
            showTip("请输入六位密码");
            return;
        }
        // The old password is saved before the field is cleared for reuse as the new-password
        // input.
        old=binding.pwdOld.getText().toString().trim();
        binding.pwdOld.setText("");
        binding.tipNext.setText("输入新支付密码");
        binding.nextCommit.setText("确定");
        isComit = false;
    }

    /**
     * Returns the screen to step one and clears the field, so the user must enter the old password
     * again.
     */
    private void initDataOld() {
        binding.pwdOld.setText("");
        binding.tipNext.setText("输入旧支付密码");
        binding.nextCommit.setText("下一步");
        isComit = true;
    }

    private void initNull() {
        if (TextUtils.isEmpty(binding.pwdOld.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        if (binding.pwdOld.getText().toString().trim().length() != 6) {
            showTip("请输入六位密码");
            return;
        }
        // The new password gets the same empty and six-character checks as the old one; no match
        // between old and new is tested before sending.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updatePayPwd(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                old, binding.pwdOld.getText().toString().trim()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                // Status 1 closes the screen; status 202 shows the message and restarts from step
                // one; any other status shows the message and stays on step two.
                if (response.getStatus() == 1) {
                    showTip("修改成功");
                    finish();
                } else if (response.getStatus() == 202) {
                    showTip(response.getMsg());
                    initDataOld();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.title.setText("修改支付密码");
    }
}
