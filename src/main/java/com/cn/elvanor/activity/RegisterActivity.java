/*
 * Runs the sign-up screen in three linked steps. A web page loaded into the WebView performs a
 * slider check and reports the result back through the "webplus" bridge into mCodeBean. httpCode
 * needs that result and a phone number to request an SMS code; on success it stores the returned
 * value in seesion and starts a 60-second countdown. httpReg sends the phone, password, SMS code,
 * seesion, invite code and cached channel. The countdown ending or a failed SMS request reloads
 * the page and clears mCodeBean, so each new code needs a new slide. Channel and invite code come
 * from preferences, or are fetched from install parameters when absent.
 */
package com.cn.elvanor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputType;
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
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CodeBean;
import com.cn.elvanor.api.bean.response.CodeResponse;
import com.cn.elvanor.api.bean.response.RegResponse;
import com.cn.elvanor.databinding.ActivityRegisterBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * Starts true, so the first tap on the eye icon switches the password field to the hidden
     * input type.
     */
    private boolean eyeOpen = true;
    /**
     * Value returned by a successful SMS request and passed to registration; stays empty until a
     * code has been sent.
     */
    private String seesion = "";
    private Context context;
    /**
     * Timestamp in the most recent captcha image URL; httpCode sends this same value, tying the
     * SMS request to that image.
     */
    private String time = "";
    private String url = "";
    /**
     * Counts 60 seconds in 1-second ticks; started only after a successful SMS request.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {

            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            binding.sendCode.setClickable(false);
            SpannableString spanString = new SpannableString(binding.sendCode.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // For 59000 ms left, the text reads "59s后重新获取" and characters 0–1 ("59") turn red;
            // with one digit left the red span covers e.g. "9s".
            spanString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.sendCode.setText(spanString);

        }

        @SuppressLint("SetTextI18n")
        public void onFinish() {
            // Reloads the slider page and drops the old result, so another code cannot be
            // requested with a used verification.
            binding.web.reload();
            mCodeBean = null;
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };

    @Override
    void initTile() {
        binding.reLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_register);
        context = this;
        Constants.verifyDePermissions(this);
        initView();
        // The channel is fetched when the key is missing or holds an empty string.
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {//是否有缓存渠道
            if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("bazaar", ""))) {
                //缓存没有渠道
                initChannl();
            }
        } else {
            //没有缓存渠道
            initChannl();
        }
        // A non-empty cached invite code is filled in directly; otherwise install parameters are
        // requested, so initChannl can run twice in one onCreate.
        if (SharedPreferenceUtil.INSTANCE.hasKey("incode")) {//是否有缓存邀请码
            if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("incode", ""))) {
                //缓存没有邀请码
                initChannl();
            } else {
                //自动填写邀请码
                binding.yqmEdt.setText(SharedPreferenceUtil.INSTANCE.read("incode", ""));
            }
        } else {
            //没有缓存邀请码
            initChannl();
        }
        initWebview();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void initWebview() {
        WebSettings settings = binding.web.getSettings();
        settings.setUseWideViewPort(true);//将图片调整到适合手机屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        binding.web.setHorizontalScrollBarEnabled(false);
        binding.web.setVerticalScrollBarEnabled(false);
        //设置可以支持缩放
        settings.setSupportZoom(true);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //WebView的按钮是否初始化的时候就显示出来，是否显示缩放按钮
        settings.setDisplayZoomControls(true);
        // Makes this activity reachable from page script as "webplus"; only getSlideData carries
        // @JavascriptInterface, so it is the only method the page can call.
        binding.web.addJavascriptInterface(this, "webplus");
        //保证部分手机不能跳转第三方地址浏览器
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the link is loaded in this same WebView and reported as handled;
                // from 26 up, returning false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        //保证部分手机http与https图片加载不出来
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.web.loadUrl(AppRequest.INSTANCE.getVerfiyUrl());
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page contents follows Constants.isDebuggable.
            WebView.setWebContentsDebuggingEnabled(Constants.isDebuggable(this));
        }
    }

    private void initChannl() {
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String s) {
                // An empty result writes nothing, so cached values stay as they were.
                if (TextUtils.isEmpty(s)) return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("channel")) {
                        SharedPreferenceUtil.INSTANCE.insert("bazaar", jsonObject.getString("channel"));
                    }
                    if (jsonObject.has("incode")) {
                        SharedPreferenceUtil.INSTANCE.insert("incode", jsonObject.getString("incode"));
                    }
                    // Reads the field value back from preferences, so a reply without "incode"
                    // still shows any earlier cached code, or an empty string.
                    binding.yqmEdt.setText(SharedPreferenceUtil.INSTANCE.read("incode", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        binding.regisXe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {//注册协议
                startActivity(new Intent(context, WebActivity.class).putExtra("type", "xe"));
            }
        });
        binding.reBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without READ_PHONE_STATE, permissions are requested again and nothing is sent;
                // the user must tap once more after granting.
                if (Constants.lacksPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    Constants.verifyDePermissions(RegisterActivity.this);
                } else {
                    httpReg();
                }
            }
        });
        binding.sendCode.setOnClickListener(new OnMultiClickListener() {//发送验证码
            @Override
            public void onMultiClick(View v) {
                httpCode();
            }
        });
        // passEt is the eye icon; it flips rePwd between the hidden and visible password input
        // types.
        binding.passEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eyeOpen) {
                    binding.rePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_close);
                    eyeOpen = false;
                } else {
                    binding.rePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.passEt.setImageResource(R.mipmap.eye_open);
                    eyeOpen = true;
                }
            }
        });
        time = String.valueOf(System.currentTimeMillis());
        // The current millisecond time and device id are put in the captcha URL, and time is kept
        // for the later SMS request.
        url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=api&c=member&a=captcha&time=" + time + "&deviceid=" + Constants.equipment(this);
        binding.imgCode.setImageURI(url);
        binding.imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = String.valueOf(System.currentTimeMillis());
                url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=api&c=member&a=captcha&time=" + time + "&deviceid=" + Constants.equipment(RegisterActivity.this);
                Uri uri = Uri.parse(url);
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // The new timestamp gives a new URL, and evicting this URI from the pipeline
                // caches before loading keeps the image from being served from cache.
                imagePipeline.evictFromMemoryCache(uri);
                imagePipeline.evictFromDiskCache(uri);
                imagePipeline.evictFromCache(uri);
                binding.imgCode.setImageURI(uri);
            }
        });

    }

    private void httpCode() {
        if (TextUtils.isEmpty(binding.rePhone.getText().toString().trim())) {
            showTip("请输入手机号");
        } else {
            // Both a phone number and a slider result with a non-empty session id are required
            // before any request is sent.
            if (mCodeBean == null || TextUtils.isEmpty(mCodeBean.getAli_sessionId())) {
                showTip("请先进行人机验证");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("mobile", binding.rePhone.getText().toString().trim());
            map.put("sms_type", "reg");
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
                    CodeResponse bean = (CodeResponse) baseResponse;
                    // Status 1 keeps the returned data as seesion and starts the countdown; any
                    // other status resets the slider so the user must verify again.
                    if (bean.getStatus()==1) {
                        seesion=bean.getData();
                        showTip(bean.getMsg());
                        timer.start();
                    }else{
                        binding.web.reload();
                        mCodeBean = null;
                        showTip(bean.getMsg());
                    }
                    return null;
                }

            });
        }
    }

    private void httpReg() {
        if (TextUtils.isEmpty(binding.rePhone.getText().toString().trim())) {
            showTip("请输入手机号");
        } else if (TextUtils.isEmpty(binding.reCode.getText().toString().trim())) {
            showTip("请输入验证码");
        } else if (TextUtils.isEmpty(binding.rePwd.getText().toString().trim())) {
            showTip("请输入密码");
        } else if (binding.rePwd.getText().toString().trim().length()<6||binding.rePwd.getText().toString().trim().length()>16) {
            showTip("请输入6至16位密码");
        } else {
            // Arguments are positional and include seesion from httpCode, the invite-code field,
            // the device id and the cached channel; on status 1 the registration is reported to
            // ShareInstall and the screen closes.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().reg(HeaderUtil.getHeaders(),1,2,binding.rePhone.getText().toString().trim(),binding.rePwd.getText().toString().trim(),1,binding.reCode.getText().toString().trim(),seesion,binding.yqmEdt.getText().toString().trim(),"5",Constants.equipment(this),initChann()), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    RegResponse bean = (RegResponse) baseResponse;
                    if (bean.getStatus()==1) {
                        ShareInstall.getInstance().reportRegister();
                        showTip(bean.getMsg());
                        finish();
                    }else{
                        showTip(bean.getMsg());
                    }
                    return null;
                }
            });
        }
    }



    /**
     * Returns the cached channel, or an empty string when the key was never written.
     */
    private String initChann() {
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {
            return SharedPreferenceUtil.INSTANCE.read("bazaar", "");
        } else {
            return "";
        }
    }

    /**
     * Null until the page reports a slider result; cleared when the countdown ends and when an SMS
     * request fails.
     */
    private CodeBean mCodeBean;

    /**
     * Called by page script on the WebView's bridge thread, not the UI thread; it only parses the
     * JSON and replaces the field.
     */
    @JavascriptInterface
    public void getSlideData(String bean) {
        //网页滑动验证结果回调
        mCodeBean = CodeBean.objectFromData(bean);
    }
}
