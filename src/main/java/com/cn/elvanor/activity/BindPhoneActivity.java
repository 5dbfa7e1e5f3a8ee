/*
 * Binds a phone number to an account after a third-party login, using a human check in a WebView,
 * an SMS code and an invite code. The page loaded into the WebView calls getSlideData through the
 * "webplus" interface, which stores the slider result in mCodeBean. The send-code button
 * (httpCode) requires that result, requests an SMS and starts a 60-second countdown. The bind
 * button (httpUpGet) submits the phone number, SMS code, invite code, channel and cached
 * third-party profile; on success it stores the session values, logs into the IM service, and only
 * then opens MainActivity. mCodeBean is cleared and the page reloaded whenever the countdown ends
 * or an SMS request fails, so each new SMS needs a fresh human check.
 */
package com.cn.elvanor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CodeBean;
import com.cn.elvanor.api.bean.response.CodeResponse;
import com.cn.elvanor.api.bean.response.ThirdResponse;
import com.cn.elvanor.config.AppManager;
import com.cn.elvanor.databinding.ActivityBindPhoneBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {

    /**
     * Holds this activity for use inside anonymous listeners, where `this` would be the listener.
     */
    private Context context;
    /**
     * Timestamp put into the captcha image URL; httpCode sends the same value as "time", so the
     * SMS request carries the timestamp of the latest image.
     */
    private String time = "";
    private String url = "";
    /**
     * Slider-check result set by getSlideData; null means no check has passed yet, and it is reset
     * to null after a failed send or when the countdown ends.
     */
    private CodeBean mCodeBean;

    /**
     * Counts down 60 seconds in one-second ticks; it is started only after a successful SMS send.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // For l = 59000 the label reads "59s后重新获取".
            binding.sendCode.setText(l / 1000 + "s后重新获取");
            // Keeps the button unclickable for the whole countdown so no second SMS can be
            // requested.
            binding.sendCode.setClickable(false);
            SpannableString spannableString = new SpannableString(binding.sendCode.getText().toString());//获取按钮上的文字
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // Colours the first two characters red: "59" at 59 seconds, but "9s" once fewer than
            // ten seconds remain.
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.sendCode.setText(spannableString);
        }

        @Override
        public void onFinish() {
            // Reloading the page and dropping mCodeBean forces a new human check before the next
            // SMS.
            binding.web.reload();
            mCodeBean = null;
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };

    @Override
    void initTile() {
        binding.titleBar.title.setText("绑定手机号");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_bind_phone);
        context = this;
        // Permissions are requested up front; the bind button asks again instead of submitting
        // while READ_PHONE_STATE is still missing.
        Constants.verifyDePermissions(this);
        binding.bindBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (Constants.lacksPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    Constants.verifyDePermissions(BindPhoneActivity.this);
                } else {
                    httpUpGet();
                }
            }
        });
        time = String.valueOf(System.currentTimeMillis());
        // The same time and device id are later sent with the SMS request, so the image and the
        // SMS call refer to one captcha.
        url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=api&c=member&a=captcha&time=" + time + "&deviceid=" + Constants.equipment(this);
        binding.imgCode.setImageURI(url);
        binding.imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time = String.valueOf(System.currentTimeMillis());
                url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=api&c=member&a=captcha&time=" + time + "&deviceid=" +
                        Constants.equipment(BindPhoneActivity.this);
                // Evicting the URI from Fresco's memory and disk caches makes the next setImageURI
                // fetch a new image instead of showing a cached one.
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                Uri uri = Uri.parse(url);
                imagePipeline.evictFromMemoryCache(uri);
                imagePipeline.evictFromDiskCache(uri);
                imagePipeline.evictFromCache(uri);
                binding.imgCode.setImageURI(uri);
            }
        });
        binding.sendCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                httpCode();
            }
        });
        // Install parameters are fetched when the channel key is absent or empty, and again below
        // when the invite code is; initChannl may therefore run twice, and each run writes
        // whatever keys it receives.
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("bazaar", ""))) {
                initChannl();
            }
        } else {
            initChannl();
        }
        //邀请码
        if (SharedPreferenceUtil.INSTANCE.hasKey("incode")) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("incode", ""))) {
                initChannl();
            } else {
                // A stored invite code prefills the field; otherwise initChannl fills it
                // asynchronously once the install parameters arrive.
                binding.yqmPhone.setText(SharedPreferenceUtil.INSTANCE.read("incode", ""));
            }
        } else {
            initChannl();
        }
        initWebview();
    }

    private void initWebview() {
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 缩放按钮
        webSettings.setDisplayZoomControls(true);
        // Exposes this activity to the page as "webplus", which is how the page reaches
        // getSlideData.
        binding.web.addJavascriptInterface(this, "webplus");
        binding.web.setWebViewClient(
                new WebViewClient() {
                    //返回false，意味着请求过程里，不管有多少次的跳转请求（即新的请求地址），均交给webView自己处理，这也是此方法的默认处理
                    //返回true，说明自己加载新的地址
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                                                            String url) {
                        // Either branch keeps navigation inside this WebView rather than handing
                        // the link to another app.
                        if (Build.VERSION.SDK_INT < 26) {
                            view.loadUrl(url);
                            return true;
                        }
                        return false;
                    }
                });
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets the page load some HTTP resources while it is served over
            // HTTPS.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.web.loadUrl(AppRequest.INSTANCE.getVerfiyUrl());
        // Remote WebView debugging is switched on only for debuggable builds.
        if (Build.VERSION.SDK_INT >= 19 && Constants.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    //绑定手机号
    private void httpUpGet() {
        // Only the phone number and SMS code are required; an empty invite code is submitted as
        // "".
        if (TextUtils.isEmpty(binding.pwdPhone.getText().toString().trim())) {
            showTip("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
            showTip("请输入验证码");
            return;
        }
        // The third-party type and registration id come from intent extras, openid, icon and nick
        // from preferences, and the channel from initChann, which yields "" when none is stored.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().bindPhone(HeaderUtil.getHeaders(),
                getIntent().getStringExtra("typeThird"),
                "2",
                SharedPreferenceUtil.INSTANCE.read("openid", ""),
                SharedPreferenceUtil.INSTANCE.read("icon", ""),
                SharedPreferenceUtil.INSTANCE.read("nick", ""),
                getIntent().getStringExtra("registrationid"),
                binding.pwdPhone.getText().toString().trim(),
                binding.pwdCode.getText().toString().trim(),
                binding.yqmPhone.getText().toString().trim(),
                "5",
                Constants.equipment(this),
                initChann()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // The callback casts the response to ThirdResponse, the type expected from
                // bindPhone.
                ThirdResponse response = (ThirdResponse) baseResponse;
                if (response.getStatus() == 1) {
                    ShareInstall.getInstance().reportRegister();
                    // Later requests read the stored session_id, including httpCode's SMS call, so
                    // it is replaced here with the value bound to this phone.
                    SharedPreferenceUtil.INSTANCE.insert("token", response.getData().getToken());
                    SharedPreferenceUtil.INSTANCE.insert("session_id", response.getData().getSession_id());
                    SharedPreferenceUtil.INSTANCE.insert("phone", binding.pwdPhone.getText().toString().trim());
                    SharedPreferenceUtil.INSTANCE.insert("tyLogin", "TH");
                    showTip(response.getMsg());
                    SharedPreferenceUtil.INSTANCE.insert("userName", response.getData().getUsername());
                    SharedPreferenceUtil.INSTANCE.insert("usersig", response.getData().getUsersig());
                    // Navigation waits for the IM login, so a failed IM login leaves the user on
                    // this screen with the tokens already stored.
                    IMLogin(response.getData().getUsername(), response.getData().getUsersig());
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 获取验证码
     */
    private void httpCode() {
        if (TextUtils.isEmpty(binding.pwdPhone.getText().toString().trim())) {
            showTip("请输入手机号");
            return;
        }
        // An SMS is only requested once the page has delivered a slider result with a non-empty
        // ali_sessionId.
        if (mCodeBean != null && !TextUtils.isEmpty(mCodeBean.getAli_sessionId())) {

            Map<String, String> map = new HashMap<>();
            map.put("mobile", binding.pwdPhone.getText().toString().trim());
            map.put("sms_type", "gsou_reg");
            // Before binding this is whatever session_id is stored, or "" if none.
            map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
            map.put("utype", "2");
            map.put("deviceid", Constants.equipment(this));
            map.put("time", time);
            map.put("ali_sessionId", mCodeBean.getAli_sessionId());
            map.put("ali_token", mCodeBean.getAli_token());
            map.put("ali_sig", mCodeBean.getAli_sig());
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCode(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    CodeResponse response = (CodeResponse) baseResponse;
                    if (response.getStatus() == 1) {
                        showTip(response.getMsg());
                        // The countdown starts only on status 1; on failure the button stays
                        // clickable.
                        timer.start();
                    } else {
                        //验证错误,刷新页面
                        binding.web.reload();
                        // Dropping the slider result means the user must pass the check again
                        // before retrying.
                        mCodeBean = null;
                        showTip(response.getMsg());
                    }
                    return null;
                }
            });
        } else {
            showTip("请先进行人机验证");
        }
    }

    private void IMLogin(final String userName, String user_sig) {
        TUIKit.login(userName, user_sig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The progress dialog is dismissed in both outcomes; the error tip is posted to
                // the main thread.
                SYSDiaLogUtils.dismissProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTip("登录失败");
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                SYSDiaLogUtils.dismissProgress();
                // With the "isGo" key set and MainActivity still running, an event of type 25 is
                // posted on RxBus and this screen just closes instead of starting a second
                // MainActivity; in every other case MainActivity is started.
                if (SharedPreferenceUtil.INSTANCE.hasKey("isGo")) {
                    //判断mainactivity是否存活
                    if (AppManager.getAppManager().isRun(MainActivity.class)) {
                        RxBus.getDefault().post(new EventType().setType(25));
                        finish();
                    } else {
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }

                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        });
    }

    private void initChannl() {
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String data) {
                // Empty install data leaves the stored channel, stored invite code and the field
                // unchanged.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    final JSONObject jobj = new JSONObject(data);
                    if (jobj.has("channel")) {
                        // Only keys present in the JSON are written; the field is then set from
                        // the stored invite code, "" if none exists.
                        SharedPreferenceUtil.INSTANCE.insert("bazaar", jobj.getString("channel"));
                    }
                    if (jobj.has("incode")) {
                        SharedPreferenceUtil.INSTANCE.insert("incode", jobj.getString("incode"));
                    }
                    binding.yqmPhone.setText(SharedPreferenceUtil.INSTANCE.read("incode", ""));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    //获取用户渠道
    private String initChann() {
        // Returns the cached channel or "" when the key is missing.
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {
            return SharedPreferenceUtil.INSTANCE.read("bazaar", "");
        } else {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching the views after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Called by the page's script after the slider check; it only parses the value into mCodeBean,
     * which httpCode reads later.
     */
    @JavascriptInterface
    public void getSlideData(String value) {
        mCodeBean = CodeBean.objectFromData(value);
    }

}
