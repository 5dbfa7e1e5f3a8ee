/*
 * Runs the first step of changing the bound phone number: it shows the stored phone, sends a
 * verification code to it and checks the entered code. A correct code leads on to
 * NewPhoneActivity. Both requests carry the stored token and session_id from SharedPreferenceUtil.
 * A successful send starts a 60-second countdown that locks the send button until it ends, and
 * onDestroy cancels the countdown.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityUpdatePhoneBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class UpdatePhoneActivity extends BaseActivity<ActivityUpdatePhoneBinding>{
    private Context context;
    /**
     * Runs 60000 ms with a tick every 1000 ms; integer division shows whole seconds, so 42500 ms
     * left is shown as 42.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendCode.setText("重新发送("+millisUntilFinished / 1000+")");
            // Making the button unclickable on every tick blocks repeat sends while the countdown
            // runs.
            binding.sendCode.setClickable(false);
            binding.sendCode.setTextColor(Color.parseColor("#999999"));
            binding.sendCode.setBackgroundResource(R.drawable.shape_give);
        }

        @Override
        public void onFinish() {
            // Restores the clickable state, text color and background so a new code can be
            // requested.
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
            binding.sendCode.setTextColor(Color.parseColor("#333333"));
            binding.sendCode.setBackgroundResource(R.drawable.shape_yell);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_update_phone);
        context = this;
        // Shows the stored "phone" value, falling back to an empty string, as formatted by
        // Constants.replacePhone.
        binding.upPhone.setText(Constants.replacePhone(SharedPreferenceUtil.INSTANCE.read("phone","")));

        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               httpCode();
            }
        });
        binding.Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // An empty or whitespace-only code stops here with a tip and sends no request.
                    if(TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())){
                        showTip("请填写验证码");
                        return;
                    }
                // Sends the token, the session_id and the trimmed code together to check the old
                // number.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().oldPhone(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""),
                        SharedPreferenceUtil.INSTANCE.read("session_id",""),
                        binding.pwdCode.getText().toString().trim()),
                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                TestBeanResponse myBaseResponse = (TestBeanResponse) baseResponse;
                                // On success the screen finishes after opening NewPhoneActivity,
                                // so Back does not return here. Any other status only shows the
                                // server message and keeps the user on this screen.
                                if (myBaseResponse.getStatus() == 1) {
                                    showTip(myBaseResponse.getMsg());
                                    startActivity(new Intent(context,NewPhoneActivity.class));
                                    finish();
                                }else {
                                    showTip(myBaseResponse.getMsg());
                                }
                                return null;
                            }
                        });
            }
        });
    }

    private void httpCode() {
        // Requests a code for the stored phone, passing the token, session_id and the fixed
        // arguments exactly as given.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCodeTo(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("phone",""),
                "editpwd",
                SharedPreferenceUtil.INSTANCE.read("token",""),
                SharedPreferenceUtil.INSTANCE.read("session_id",""),"2"),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse myBaseResponse = (TestBeanResponse) baseResponse;
                        if (myBaseResponse.getStatus() == 1) {
                            showTip(myBaseResponse.getMsg());
                            // The countdown starts only after the server reports success, so a
                            // failed send leaves the button clickable.
                            timer.start();
                        } else {
                            showTip(myBaseResponse.getMsg());
                        }
                        return null;
                    }
                });
    }
    @Override
    protected void onDestroy() {
        // Cancelling first stops any later tick from touching the binding of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("旧号码验证");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
