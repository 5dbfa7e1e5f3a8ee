/*
 * Binds a WeChat account to the logged-in user. Tapping authWx starts a UMeng login through
 * UtilsUmeng.Login, which is handed mHandler; a message with what 5 on that handler runs
 * thirdAuth. thirdAuth sends the stored openid to bindWx. On success it routes by the stored
 * isPayPwd flag: 1 goes to DepositActivity, 0 to AuthUserActivity with type "add". UMShareAPI gets
 * the activity result, saved state and release calls forwarded so the SDK can follow the
 * activity's lifecycle.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityAuthBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class AuthActivity extends BaseActivity<ActivityAuthBinding> {
    private Context context;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_auth);
        context = this;

        // Created in onCreate on the main thread, so handleMessage runs there; a message with what
        // 5 starts the bind, and all others are ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5) {
                    thirdAuth();
                }
            }
        };

        binding.authWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An exception when starting the login is only printed; no tip is shown to the
                // user.
                try {
                    UtilsUmeng.Login(AuthActivity.this, getApplicationContext(), SHARE_MEDIA.WEIXIN, mHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void thirdAuth() {
        SYSDiaLogUtils.showProgressDialog(AuthActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "正在获取...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        // The openid is read with a "" default, so it must already be stored by the time message 5
        // arrives.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().bindWx(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("openid", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    SYSDiaLogUtils.dismissProgress();
                    //绑定以后判断是否设置支付密码以便直接跳转
                    if (SharedPreferenceUtil.INSTANCE.read("isPayPwd",0) == 1){
                        startActivity(new Intent(context, DepositActivity.class));
                        finish();
                    }else if (SharedPreferenceUtil.INSTANCE.read("isPayPwd",0) == 0){
                        startActivity(new Intent(context, AuthUserActivity.class).putExtra("type", "add"));
                        finish();
                    }
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("绑定微信");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, which needs them to complete the login it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
