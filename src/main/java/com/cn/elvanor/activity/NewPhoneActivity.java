/*
 * Rebinds the account to a new phone number through a verification-code flow. The current number
 * from preferences is shown after passing through Constants.replacePhone. sendCode requests a code
 * for the entered number through httpCode, which starts a 60-second countdown on success, and
 * commBt submits the code and number to newPhone. When the change succeeds and tyLogin is "User",
 * stored preferences are wiped and the user is sent to log in again.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityNewPhoneBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class NewPhoneActivity extends BaseActivity<ActivityNewPhoneBinding> {


    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_new_phone);
        context = this;
        binding.newPhone.setText(Constants.replacePhone(SharedPreferenceUtil.INSTANCE.read("phone", "")));
        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the format of the number is not checked on this
                // screen, and on failure the server's message is shown.
                if (TextUtils.isEmpty(binding.newNum.getText().toString().trim())) {
                    showTip("请输入手机号");
                    return;
                }
                httpCode(binding.newNum.getText().toString().trim());
            }
        });
        binding.commBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.newNum.getText().toString().trim())) {
                    showTip("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
                    showTip("请输入验证码");
                    return;
                }
                // Code and number are trimmed the same way as in the checks above, so the values
                // checked are the values sent.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().newPhone(HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        binding.pwdCode.getText().toString().trim(),
                        binding.newNum.getText().toString().trim()), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            // If tyLogin is absent, a successful change does nothing further: no
                            // tip and no navigation.
                            if (SharedPreferenceUtil.INSTANCE.hasKey("tyLogin")) {
                                if (SharedPreferenceUtil.INSTANCE.read("tyLogin", "").equals("User")) {
                                    // Clearing preferences logs the user out. newPhone is inserted
                                    // only after the clear; inserted earlier, it would be wiped
                                    // with everything else.
                                    SharedPreferenceUtil.INSTANCE.clear();
                                    startActivity(new Intent(context, LoginActivity.class));
                                    SharedPreferenceUtil.INSTANCE.insert("newPhone", binding.newNum.getText().toString().trim());
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            showTip(testBeanResponse.getMsg());
                        }
                        return null;
                    }
                });
            }
        });
    }

    private void httpCode(String num) {
        // The purpose "savemobile" and the last argument "2" are passed as given. The countdown
        // starts only when status is 1, so a failed send leaves the button clickable for a retry.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCodeTo(HeaderUtil.getHeaders(), num, "savemobile", SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "2"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                if (testBeanResponse.getStatus() == 1) {
                    showTip(testBeanResponse.getMsg());
                    timer.start();
                } else {
                    showTip(testBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching the binding after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("新手机号绑定");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Counts down 60 seconds in one-second ticks; while it runs, the send button is unclickable
     * and shows the remaining seconds.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // For l = 59000 the text is 59s后重新获取, and the span colours its first two characters,
            // 59, red. Below ten, e.g. 9s后重新获取, the span covers 9s.
            binding.sendCode.setText(l / 1000 + "s后重新获取");
            binding.sendCode.setClickable(false);
            SpannableString spannableString = new SpannableString(binding.sendCode.getText().toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff0000);
            spannableString.setSpan(foregroundColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.sendCode.setText(spannableString);
        }

        @Override
        public void onFinish() {
            // Restores the button for another request once the minute has passed.
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };
}
