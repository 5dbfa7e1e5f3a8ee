/*
 * Confirms the user by SMS code before one of three follow-up actions chosen by the "type" extra:
 * setting a pay password ("add"), verifying identity ("update"), or rebinding WeChat ("wx").
 * Tapping send calls httpCode; only when the server accepts does the 60-second timer start and
 * lock the send button. textWatcher enables the confirm button only while the code field holds
 * non-blank text. Confirming either checks the code with the server (wx) or forwards it to
 * PwdPayActivity. onDestroy cancels the timer so no tick reaches the views after the screen is
 * gone.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.TestResponse;
import com.cn.elvanor.databinding.ActivityAuthUserBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 验证用户信息
 */
@EnableDragToClose
public class AuthUserActivity extends BaseActivity<ActivityAuthUserBinding> {

    private Context context;
    /**
     * Holds the intent's type extra and decides both the screen text and what the confirm button
     * does.
     */
    private String type = "";

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_auth_user);
        context = this;
        // Starts disabled; only textWatcher turns it on, after a code has been typed.
        binding.codePay.setEnabled(false);

        //add设置支付密码 update验证身份 wx更换微信绑定
        type = getIntent().getStringExtra("type");
        // Any value other than the three handled here keeps the layout's default title and labels,
        // and a confirm tap then takes the PwdPayActivity branch.
        if (type.equals("add")) {
            binding.titleBar.title.setText("设置支付密码");
        } else if (type.equals("update")) {
            binding.titleBar.title.setText("验证身份");
        } else if (type.equals("wx")) {
            binding.titleBar.title.setText("更换微信绑定");
            binding.tipAuth.setText("为了您的资金安全\n请验证手机号");
            binding.codePay.setText("更换绑定");
        }
        binding.codePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("wx")) {
                    initWxBind();

                } else {
                    // The code is not checked on this screen; it is passed along with type for
                    // PwdPayActivity to use. finish() removes this screen, so back does not return
                    // to it.
                    startActivity(new Intent(context, PwdPayActivity.class)
                            .putExtra("code", binding.codeText.getText().toString().trim())
                            .putExtra("type", type));

                    finish();
                }
            }
        });

        // The stored phone number is shown after Constants.replacePhone transforms it.
        binding.phonePw.setText(Constants.replacePhone(SharedPreferenceUtil.INSTANCE.read("phone", "")));
        binding.codeText.addTextChangedListener(textWatcher);
        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpCode();
            }
        });
    }


    /**
     * Sends the trimmed code to the server; on status 1 it opens AuthActivity and closes this
     * screen, otherwise it shows the server's message and leaves the user here to retry.
     */
    private void initWxBind() {
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().checkWx(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), binding.codeText.getText().toString().trim()), new Function1<BaseResponse, Unit>() {


                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse beanResponse = (TestBeanResponse) baseResponse;
                        if (beanResponse.getStatus() == 1) {
                            showTip("验证完成！");
                            startActivity(new Intent(context, AuthActivity.class));
                            finish();
                        } else {
                            showTip(beanResponse.getMsg());
                        }
                        return null;
                    }
                });
    }


    //发送验证码
    private void httpCode() {
        // Always requests the code with purpose "editpwd", whatever the type is. The timer starts
        // only on status 1, so after a failure the send button stays clickable.
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().sendCodePay(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), "editpwd"), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestResponse testResponse = (TestResponse) baseResponse;
                        if (testResponse.getStatus() == 1) {
                            showTip(testResponse.getMsg());
                            //开始计时
                            timer.start();
                        } else {
                            showTip(testResponse.getMsg());
                        }
                        return null;
                    }
                });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The trimmed text is tested, so a field holding only spaces keeps the button
            // disabled.
            if (TextUtils.isEmpty(binding.codeText.getText().toString().trim())) {
                binding.codePay.setBackgroundResource(R.drawable.shape_give_re);
                binding.codePay.setTextColor(getResources().getColor(R.color.white));
                binding.codePay.setEnabled(false);
            } else {
                binding.codePay.setBackgroundResource(R.drawable.shape_yell_new);
                binding.codePay.setTextColor(getResources().getColor(R.color.color_home_chose));
                binding.codePay.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Runs for 60 seconds with a tick every second; while it runs the send button is not
     * clickable.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // The first tick arrives with just under 60000 ms left, and integer division gives 59,
            // so the label reads "59s后重新获取".
            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            binding.sendCode.setClickable(false);

            //改变文字颜色：
            SpannableString spannableString = new SpannableString(binding.sendCode.getText().toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            // Colors the first two characters red; at 59 that covers the number, while at 9 it
            // covers "9s".
            spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.sendCode.setText(spannableString);

        }

        @Override
        public void onFinish() {
            // Restores the label and clickability, so the user can request another code.
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so that later ticks cannot write to the binding of a
        // destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
