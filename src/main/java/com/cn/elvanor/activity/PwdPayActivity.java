/*
 * Takes a six-character pay password twice and submits it through the wPwd API, either to set it
 * for the first time or to reset it. The intent supplies "type", which chooses the title and what
 * happens after success, and "code", which is sent with the password. One TextWatcher on both
 * fields enables the commit button only while both are non-blank. initNull checks length and
 * equality and then makes the call. The response status decides whether to close, go on to
 * DepositActivity, or go back to AuthUserActivity.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityPwdPayBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 填写支付密码
 */
@EnableDragToClose
public class PwdPayActivity extends BaseActivity<ActivityPwdPayBinding> {

    private Context context;
    /**
     * Replaced in initView by the "code" extra, which is sent unchanged with the request.
     */
    private String code = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //侧滑返回
        Snake.host(this);
        initBinding(R.layout.activity_pwd_pay);
        context = this;
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The button starts disabled with the inactive style until the watcher sees both fields
        // filled.
        binding.payCommit.setBackgroundResource(R.drawable.shape_give_re);
        binding.payCommit.setTextColor(getResources().getColor(R.color.white));
        binding.payCommit.setEnabled(false);
        type = getIntent().getStringExtra("type");
        // Any other type value leaves the title unchanged.
        if (type.equals("update")) {
            binding.titleBar.title.setText("重置支付密码");
        } else if (type.equals("add")) {
            binding.titleBar.title.setText("设置支付密码");
        }
        code = getIntent().getStringExtra("code");

        binding.payCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNull();
            }
        });

        // Both fields share one watcher, so a change to either one re-checks both.
        binding.pwdOne.addTextChangedListener(pwdWatcher);
        binding.pwdTwo.addTextChangedListener(pwdWatcher);

    }

    /**
     * 监听输入框
     */
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // trim makes whitespace-only input count as empty, which keeps the button disabled.
            if (!TextUtils.isEmpty(binding.pwdOne.getText().toString().trim()) && !TextUtils.isEmpty(binding.pwdTwo.getText().toString().trim())) {
                binding.payCommit.setBackgroundResource(R.drawable.shape_yell_new);
                binding.payCommit.setTextColor(getResources().getColor(R.color.color_home_chose));
                binding.payCommit.setEnabled(true);
            } else {
                binding.payCommit.setBackgroundResource(R.drawable.shape_give_re);
                binding.payCommit.setTextColor(getResources().getColor(R.color.white));
                binding.payCommit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * The two empty checks repeat the watcher's rule. Length and equality are checked only here,
     * on submit.
     */
    private void initNull() {
        if (TextUtils.isEmpty(binding.pwdOne.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdTwo.getText().toString().trim())) {
            showTip("请再次输入密码");
            return;
        }
        // Example: "12345" and "123456" fail here and show "请输入六位密码". "123456" and "123457" pass
        // here but fail the equality check and show "两次输入密码不一致".
        if (binding.pwdOne.getText().toString().trim().length() == 6 && binding.pwdTwo.getText().toString().trim().length() == 6) {
            if (binding.pwdOne.getText().toString().trim().equals(binding.pwdTwo.getText().toString().trim())) {
                // Both entries are sent, along with the token and session_id read from
                // preferences, each defaulting to "" when none is stored.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().wPwd(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), code, binding.pwdOne.getText().toString().trim(), binding.pwdTwo.getText().toString().trim()), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        // The cast assumes the wPwd callback delivers a TestBeanResponse.
                        TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            showTip(testBeanResponse.getMsg());
                            // With "add" the user moves on to DepositActivity. With "update" the
                            // screen just closes. Any other type stays open after the tip.
                            if (type.equals("add")){
                                startActivity(new Intent(context, DepositActivity.class));
                                finish();
                            }else if (type.equals("update")){
                                finish();
                            }
                        } else if (testBeanResponse.getStatus() == 201) {
                            showTip(testBeanResponse.getMsg());
                            // Status 201 sends the user back to AuthUserActivity with the same
                            // type, then closes this screen.
                            startActivity(new Intent(context, AuthUserActivity.class).putExtra("type",type));
                            finish();
                        } else {
                            showTip(testBeanResponse.getMsg());
                        }
                        // Java implementations of a Kotlin Function1 returning Unit return null
                        // here.
                        return null;
                    }
                });
            } else {
                showTip("两次输入密码不一致");
                return;
            }
        } else {
            showTip("请输入六位密码");
            return;
        }
    }
}
