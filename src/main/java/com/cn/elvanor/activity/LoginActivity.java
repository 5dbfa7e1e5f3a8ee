/*
 * Handles sign-in by phone and password or through QQ, WeChat and Weibo. It stores the returned
 * session in SharedPreferenceUtil, then logs into TUIKit messaging before moving on to
 * MainActivity. onCreate builds the binding, asks for permissions, wires the listeners, reads the
 * JPush registration ID and saves channel and invite code from the ShareInstall install
 * parameters. Both login paths end the same way: initLogin and thirdLogin each write token,
 * session_id, userName and usersig, then pass the name and signature to IMLogin. For third-party
 * login, the platform button hands mHandler to UtilsUmeng.Login, and a message with what 5 starts
 * thirdLogin, which reads the openid from preferences and the platform from typeThird.
 */
package com.cn.elvanor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.LoginResponse;
import com.cn.elvanor.api.bean.response.ThirdResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.config.AppManager;
import com.cn.elvanor.databinding.ActivityLoginBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.DateUtil;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private Context context;
    private Handler mHandler;
    /**
     * registrationid is fetched once in onCreate and sent with both login requests and to
     * BindPhoneActivity; typeThird holds the last chosen platform tag ("qq", "wx" or "sina") for
     * thirdLogin to read later.
     */
    private String registrationid, typeThird;
    /**
     * Tells the passEt toggle which way to switch: true means the next tap hides the password.
     */
    private boolean eyeOpen = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_login);
        context = this;
        //判断是否授权未授权直接请求授权
        Constants.verifyDePermissions(LoginActivity.this);
        initView();
        // Read after initView has wired the listeners, but it is only used once a login request is
        // actually sent.
        registrationid = JPushInterface.getRegistrationID(AppContext.getInstance());
        // The install parameters arrive as a JSON string, and only the channel and incode keys are
        // kept. The channel is stored under the preference key "bazaar", which initChann later
        // reads back for both login requests.
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String data) {
                // An empty payload leaves any previously stored bazaar and incode values
                // untouched.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("channel")) {
                        String channel = jsonObject.getString("channel"); //媒介参数
                        SharedPreferenceUtil.INSTANCE.insert("bazaar", channel);
                    }
                    if (jsonObject.has("incode")) {
                        String incode = jsonObject.getString("incode");   //邀请码
                        SharedPreferenceUtil.INSTANCE.insert("incode", incode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        // Set by whoever launches this screen after the account was signed in elsewhere; when
        // true, the non-cancelable warning dialog is shown first.
        boolean onForceOffline = getIntent().getBooleanExtra("onForceOffline", false);
        if (onForceOffline) {
            initLoginDialog();
        }

        // Only what 5 is acted on; this handler is the route by which UtilsUmeng.Login's result
        // reaches thirdLogin, and other message codes are ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5) {
                    thirdLogin();
                }
            }
        };
        // Skips the login screen when isLogin() holds and a tyLogin marker exists; tyLogin is only
        // written after a successful login, as "User" or "TH". The listeners below are still
        // attached, but finish removes this screen.
        if (isLogin() && SharedPreferenceUtil.INSTANCE.hasKey("tyLogin")) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without READ_PHONE_STATE the tap only re-requests permissions, so the user must
                // tap again after granting before initLogin runs.
                if (Constants.lacksPermission(context, "android.permission.READ_PHONE_STATE")) {
                    //判断是否授权未授权直接请求授权
                    Constants.verifyDePermissions(LoginActivity.this);
                } else {
                    initLogin();
                }
            }
        });
        binding.xyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, WebActivity.class).putExtra("type", "xe"));
            }
        });
    }

    @Override
    void initTile() {
        // Browsing without an account wipes every stored preference, including any token, then
        // sets isGo. IMLogin checks isGo later to reuse a running MainActivity instead of starting
        // another one.
        binding.goMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtil.INSTANCE.clear();
                SharedPreferenceUtil.INSTANCE.insert("isGo", true);
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        });
        binding.teRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });
        binding.tePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FotPwdActivity.class).putExtra("type", "1"));
            }
        });
        binding.loginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // typeThird is assigned only after Login returns normally; if it throws, the
                    // exception is printed and typeThird keeps its earlier value.
                    UtilsUmeng.Login(LoginActivity.this, getApplicationContext(), SHARE_MEDIA.QQ, mHandler);
                    typeThird = "qq";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.loginWchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UtilsUmeng.Login(LoginActivity.this, getApplicationContext(), SHARE_MEDIA.WEIXIN, mHandler);
                    typeThird = "wx";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.loginWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UtilsUmeng.Login(LoginActivity.this, getApplicationContext(), SHARE_MEDIA.SINA, mHandler);
                    typeThird = "sina";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.passEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eyeOpen) {
                    // 129 is InputType TYPE_CLASS_TEXT (1) combined with
                    // TYPE_TEXT_VARIATION_PASSWORD (0x80), which masks the text; 145 below adds
                    // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x90) instead, which shows it.
                    binding.loginPwd.setInputType(129);
                    binding.passEt.setImageResource(R.mipmap.eye_close);
                    eyeOpen = false;
                } else {
                    binding.loginPwd.setInputType(145);
                    binding.passEt.setImageResource(R.mipmap.eye_open);
                    eyeOpen = true;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result of the authorization screen it opened in order to complete
        // the third-party login callback.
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
        // Releases UMShareAPI's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * 登陆接口
     */
    private void initLogin() {
        // Both fields are trimmed before checking, so input made only of spaces counts as empty
        // and no request is sent.
        if (TextUtils.isEmpty(binding.loginPhone.getText().toString().trim())) {
            showTip("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.loginPwd.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        // Every branch of the response callback dismisses this dialog, so it stays up until the
        // server answers.
        SYSDiaLogUtils.showProgressDialog(LoginActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "登录中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Sends the trimmed phone and password, the push registration ID, device info from
        // Constants.equipment and the channel from initChann. The literals "1" and "2" are passed
        // unchanged.
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().login(HeaderUtil.getHeaders(), "1",
                        binding.loginPhone.getText().toString().trim(),
                        binding.loginPwd.getText().toString().trim(),
                        registrationid,
                        "2",
                        Constants.equipment(this),
                        initChann()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                LoginResponse response = (LoginResponse) baseResponse;
                // Only status 1 counts as success; any other status shows the server's message and
                // stores nothing.
                if (response.getStatus() == 1) {
                    SharedPreferenceUtil.INSTANCE.insert("token", response.getData().getToken());
                    SharedPreferenceUtil.INSTANCE.insert("session_id", response.getData().getSession_id());
                    SharedPreferenceUtil.INSTANCE.insert("phone", binding.loginPhone.getText().toString().trim());
                    // "User" marks a password login, while thirdLogin writes "TH"; initView only
                    // checks that the key exists.
                    SharedPreferenceUtil.INSTANCE.insert("tyLogin", "User");
                    SharedPreferenceUtil.INSTANCE.insert("userName", response.getData().getUsername());
                    SharedPreferenceUtil.INSTANCE.insert("usersig", response.getData().getUsersig());
                    SharedPreferenceUtil.INSTANCE.insert("userid", response.getData().getUserid());
                    SYSDiaLogUtils.dismissProgress();
                    // The stored session is not enough to leave this screen: navigation happens
                    // only after the messaging login succeeds.
                    IMLogin(response.getData().getUsername(), response.getData().getUsersig());

                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });

    }

    /*
     * 渠道号
     * */
    private String initChann() {
        // Returns the stored channel, or "" when ShareInstall never supplied one; for example,
        // stored channel "abc" gives "abc".
        String iMei = "";
        if (SharedPreferenceUtil.INSTANCE.hasKey("bazaar")) {
            iMei = SharedPreferenceUtil.INSTANCE.read("bazaar", "");
        }
        return iMei;
    }

    //第三方登录
    private void thirdLogin() {
        SYSDiaLogUtils.showProgressDialog(LoginActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "登录中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        Log.e("eeeeeeee", "openid => " + SharedPreferenceUtil.INSTANCE.read("openid", ""));
        // Sends typeThird, the openid kept in preferences, the registration ID and the channel; an
        // absent openid is sent as "".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().thirdLogin(HeaderUtil.getHeaders(), typeThird, SharedPreferenceUtil.INSTANCE.read("openid", ""), registrationid, initChann()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ThirdResponse response = (ThirdResponse) baseResponse;
                // Status 1 logs in, status 301 opens BindPhoneActivity with the platform and
                // registration ID, and any other status shows the server message. In every case
                // this screen stays open until IMLogin succeeds.
                if (response.getStatus() == 1) {
                    SharedPreferenceUtil.INSTANCE.insert("token", response.getData().getToken());
                    SharedPreferenceUtil.INSTANCE.insert("session_id", response.getData().getSession_id());
                    SharedPreferenceUtil.INSTANCE.insert("phone", response.getData().getMobile());
                    SharedPreferenceUtil.INSTANCE.insert("tyLogin", "TH");
                    SharedPreferenceUtil.INSTANCE.insert("userName", response.getData().getUsername());
                    SharedPreferenceUtil.INSTANCE.insert("usersig", response.getData().getUsersig());
                    SYSDiaLogUtils.dismissProgress();
                    IMLogin(response.getData().getUsername(), response.getData().getUsersig());
                } else if (response.getStatus() == 301) {
                    SYSDiaLogUtils.dismissProgress();
                    startActivity(new Intent(context, BindPhoneActivity.class).putExtra("typeThird", typeThird).putExtra("registrationid", registrationid));
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * IM登录
     */
    private void IMLogin(String username, String usersig) {
        // The callback is not assumed to run on the main thread, which is why the error tip is
        // posted with runOnUiThread.
        TUIKit.login(username, usersig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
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
                // After a guest visit (isGo set by goMain), a MainActivity that is still running
                // gets event type 25 over RxBus and this screen just closes. Otherwise a new
                // MainActivity is started.
                if (SharedPreferenceUtil.INSTANCE.hasKey("isGo")) {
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

    /**
     * 存在newPhone时禁用返回按钮
     */
    @Override
    public void onBackPressedSupport() {
        // While the preference key newPhone exists, back presses are swallowed and the user cannot
        // leave this screen that way.
        if (SharedPreferenceUtil.INSTANCE.hasKey("newPhone")) return;
        super.onBackPressedSupport();
    }


    /**
     * Views of the forced-offline dialog, built only by initLoginDialog.
     */
    private Button confirmBtn;
    private TextView mTitleTv;
    private Dialog mDialog;

    /**
     * The dialog cannot be cancelled by back or an outside tap; only the confirm button dismisses
     * it.
     */
    private void initLoginDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loginout, null);
        confirmBtn = dialogView.findViewById(R.id.confirm_btn);
        mTitleTv = dialogView.findViewById(R.id.title_tv);

        mDialog = new Dialog(this, R.style.DialogTheme);
        mDialog.setCancelable(false);
        mDialog.setContentView(dialogView);

        confirmBtn.setText("确认");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // Showing a dialog on a finishing activity would fail, so it is shown only while the
        // activity is alive. The message embeds the current date from DateUtil.getNowDate.
        if (!LoginActivity.this.isFinishing()) {
            if (mDialog != null && !mDialog.isShowing()) {
                mTitleTv.setText("您的帐号于" + DateUtil.getNowDate() + "在另一台手机上登录，如果这不是你的操作，你的兼职啦密码可能已经泄露，请尽快登录兼职啦修改密码");
                mDialog.show();
            }
        }

    }
}
