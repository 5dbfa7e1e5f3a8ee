/*
 * Launch screen that tidies the saved login state, then routes the user onward. If "usersig" is
 * absent, stored token and session_id are removed so the app starts logged out. When "firstlogin"
 * reads 0, IntroActivity opens at once; otherwise a handler message opens LoginActivity after 4000
 * ms. In both cases a hide request runs, storing a type in AppContext and possibly dropping the
 * stored login.
 */
package com.cn.elvanor.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.HideShowResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 启动界面
 */

public class SplashActivity extends AppCompatActivity {
    /**
     * Message 1 is the delayed move to LoginActivity; other what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(SplashActivity.this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(SplashActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending message so LoginActivity is not started after the splash has already
        // been destroyed, for example by leaving within the 4000 ms delay.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏显示

        // requestWindowFeature must come before content is set, so the window setup stays above
        // this call.
        setContentView(R.layout.activity_splash);
        if (!SharedPreferenceUtil.INSTANCE.hasKey("usersig")) {
            if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
                SharedPreferenceUtil.INSTANCE.remove("token");
            }
            if (SharedPreferenceUtil.INSTANCE.hasKey("session_id")) {
                SharedPreferenceUtil.INSTANCE.remove("session_id");
            }
        }


        // A missing key reads as 0 and counts as a first launch; this screen never writes the key
        // itself.
        int first = SharedPreferenceUtil.INSTANCE.read("firstlogin", 0);
        if (first == 0) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        } else {
            handler.sendEmptyMessageDelayed(1, 4000);
        }
        // Runs on both paths, including right after finish() on the first-launch path.
        initHide();
    }

    private void initHide() {
        // Empty strings are sent when there is no stored token.
        String session_id = "";
        String token = "";
        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
            session_id = SharedPreferenceUtil.INSTANCE.read("session_id", "");
            token = SharedPreferenceUtil.INSTANCE.read("token", "");
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().hide(HeaderUtil.getHeaders(), session_id, token), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                HideShowResponse hideShowResponse = (HideShowResponse) baseResponse;
                // Only a status of 1 updates the hide type; a login value of 0 then removes the
                // stored token and session_id.
                if (hideShowResponse.getStatus() == 1) {
                    AppContext.getInstance().setHideType(hideShowResponse.getData().getType());
                    if (hideShowResponse.getLogin() == 0) {
                        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
                            SharedPreferenceUtil.INSTANCE.remove("token");
                            SharedPreferenceUtil.INSTANCE.remove("session_id");
                        }
                    }
                }
                return null;
            }
        });
    }
}
