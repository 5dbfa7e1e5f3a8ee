/*
 * Handles two flows picked by the "type" intent extra: "1" recovers a password by phone number,
 * and "2" changes the password of the stored account. The type sets the sms_type sent with the
 * code request and decides which submit request the button sends. On success, the send-code
 * request starts a 60-second countdown that locks the button. In type 1 the session_id returned
 * with the code is kept and passed to getPass, so the code must be requested on this screen before
 * submitting. Type 2 reads the phone, token and session_id from preferences instead.
 */
package com.cn.elvanor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CodeResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityFotPwdBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FotPwdActivity extends BaseActivity<ActivityFotPwdBinding> {
    /**
     * Tracks the show/hide toggle. Each tap flips it and switches the password field's input type
     * and icon.
     */
    private boolean eyeOpen = true;
    /**
     * Sent as sms_type with the code request: "getpass" for type 1 and "editpwd" for type 2.
     */
    private String typePwd = "";
    private String type = "";
    /**
     * Filled only by a successful type 1 code request and passed unchanged to getPass.
     */
    private String session_id = "";

    @Override
    void initTile() {
        binding.titleBar.title.setText("找回密码");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_fot_pwd);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks do not update the button after the screen is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        // The extra must be present because equals is called on it. A value other than "1" or "2"
        // leaves typePwd empty, and both buttons then do nothing.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            typePwd = "getpass";
        } else if (type.equals("2")) {
            // Type 2 hides the phone input because the phone number comes from preferences.
            binding.layPhone.setVisibility(View.GONE);
            typePwd = "editpwd";
        }
        binding.pwdBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (type.equals("1")) {
                    httpGet();
                } else if (type.equals("2")) {
                    httpUpGet();
                }
            }
        });
        binding.sendCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                httpCode();
            }
        });
        binding.passEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eyeOpen) {
                    // When eyeOpen is true, the field switches to masked input with the closed-eye
                    // icon. The next tap switches it back to visible input.
                    binding.pwdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_close);
                    eyeOpen = false;
                } else {
                    binding.pwdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_open);
                    eyeOpen = true;
                }
            }
        });
    }

    private void httpCode() {
        //获取验证码
        if (type.equals("1")) {
            // Type 1 requires a typed phone number before any request is sent.
            String pwdPhone = binding.pwdPhone.getText().toString().trim();
            if (TextUtils.isEmpty(pwdPhone)) {
                showTip("请输入手机号");
                return;
            }
            Map<String, String> map = new HashMap();
            map.put("mobile", pwdPhone);
            map.put("sms_type", typePwd);
            map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
            map.put("utype", "2");
            ApiUtill apiUtill = ApiUtill.Companion.getInstance();
            apiUtill.getApi(AppRequest.INSTANCE.getApi().sendCode(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    CodeResponse r = (CodeResponse) baseResponse;
                    if (r.getStatus() == 1) {
                        // Keeps the server-issued session id for the later getPass call.
                        session_id = r.getData();
                        showTip(r.getMsg());
                        timer.start();
                    } else {
                        showTip(r.getMsg());
                    }
                    return null;
                }
            });
        } else if (type.equals("2")) {
            // Type 2 sends the code to the phone number saved in preferences, along with the
            // stored token and session_id.
            String phone = SharedPreferenceUtil.INSTANCE.read("phone", "");
            ApiUtill apiUtill = ApiUtill.Companion.getInstance();
            apiUtill.getApi(AppRequest.INSTANCE.getApi().sendCodeTo(HeaderUtil.getHeaders(), phone, typePwd, SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "2"), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    TestBeanResponse r = (TestBeanResponse) baseResponse;
                    if (r.getStatus() == 1) {
                        showTip(r.getMsg());
                        timer.start();
                    } else {
                        showTip(r.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    private void httpUpGet() {
        //修改密码
        if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
            showTip("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdPwd.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        // The trimmed length must be between 6 and 16. For example, 5 characters are rejected and
        // 16 are accepted.
        if (binding.pwdPwd.getText().toString().trim().length() < 6 || binding.pwdPwd.getText().toString().trim().length() > 16) {
            showTip("请输入6至16位密码");
            return;
        }

        ApiUtill apiUtill = ApiUtill.Companion.getInstance();
        apiUtill.getApi(AppRequest.INSTANCE.getApi().updatePwd(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        binding.pwdCode.getText().toString().trim(),
                        binding.pwdPwd.getText().toString().trim()),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse r = (TestBeanResponse) baseResponse;
                        if (r.getStatus() == 1) {
                            showTip(r.getMsg());
                            // Clears all preferences before writing "newPhone", so that key
                            // survives the clear. Swapping the two calls would erase it.
                            SharedPreferenceUtil.INSTANCE.clear();
                            startActivity(new Intent(FotPwdActivity.this, LoginActivity.class));
                            SharedPreferenceUtil.INSTANCE.insert("newPhone", "001");
                            finish();
                        } else {
                            showTip(r.getMsg());
                        }
                        return null;
                    }
                });
    }

    private void httpGet() {
        //找回密码
        if (TextUtils.isEmpty(binding.pwdPhone.getText().toString().trim())) {
            showTip("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
            showTip("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdPwd.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        if (binding.pwdPwd.getText().toString().trim().length() < 6 || binding.pwdPwd.getText().toString().trim().length() > 16) {
            showTip("请输入6至16位密码");
            return;
        }

        ApiUtill apiUtill = ApiUtill.Companion.getInstance();
        // Uses the phone, code and password as typed, plus the session_id captured by httpCode.
        apiUtill.getApi(AppRequest.INSTANCE.getApi().getPass(HeaderUtil.getHeaders(), binding.pwdPhone.getText().toString().trim(),
                binding.pwdCode.getText().toString().trim(),
                binding.pwdPwd.getText().toString().trim(), session_id, "2"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse r = (TestBeanResponse) baseResponse;
                if (r.getStatus() == 1) {
                    showTip(r.getMsg());
                    finish();
                } else {
                    showTip(r.getMsg());
                }
                return null;
            }
        });
    }

    //获取验证码倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            binding.sendCode.setText("重新发送(" + l / 1000 + ")");
            binding.sendCode.setClickable(false);
            binding.sendCode.setTextColor(Color.parseColor("#999999"));
            binding.sendCode.setBackgroundResource(R.drawable.shape_give);
        }

        @Override
        public void onFinish() {
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
            binding.sendCode.setTextColor(Color.parseColor("#333333"));
            binding.sendCode.setBackgroundResource(R.drawable.shape_yell);
        }
    };
}
