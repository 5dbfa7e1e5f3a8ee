/*
 * Singleton entry point that reads the app key and channel from manifest metadata, then drives a
 * callback chain: config fetch (f), then cloud fetch (c), then a key-status check (b) that on
 * success calls mPresentHelper.b(). The public requests (install params, wake-up params, register)
 * run at once only when mIsAllCloudFinish, a.a and a.b are all true. Otherwise they are recorded
 * and replayed by allCloudListener when its onAllCloudFinish fires. init must run first, and the
 * request methods throw IllegalStateException until it has.
 */
package com.sh.sdk.shareinstall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.sh.sdk.shareinstall.a.a;
import com.sh.sdk.shareinstall.d.d;
import com.sh.sdk.shareinstall.d.e;
import com.sh.sdk.shareinstall.helper.b;
import com.sh.sdk.shareinstall.helper.c;
import com.sh.sdk.shareinstall.helper.f;
import com.sh.sdk.shareinstall.helper.h;
import com.sh.sdk.shareinstall.helper.j;
import com.sh.sdk.shareinstall.helper.n;
import com.sh.sdk.shareinstall.helper.q_2;
import com.sh.sdk.shareinstall.helper.t;
import com.sh.sdk.shareinstall.helper.x;
import com.sh.sdk.shareinstall.listener.ActivityDestroyListener;
import com.sh.sdk.shareinstall.listener.AllCloudListener;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;
import com.sh.sdk.shareinstall.listener.CloudListener;
import com.sh.sdk.shareinstall.listener.ConfigListener;
import com.sh.sdk.shareinstall.listener.KeyStatusListener;
import com.sh.sdk.shareinstall.service.CollectAppInfoService;

public class ShareInstall {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static ShareInstall mInstance;
    private AllCloudListener mAllCloudListener;
    /**
     * Set to true only inside allCloudListener; until then the public request methods just record
     * what was asked.
     */
    private boolean mIsAllCloudFinish = false;
    /**
     * These three flags record that a request arrived before the gate opened, so allCloudListener
     * knows which ones to replay.
     */
    private boolean mIsClickGetInstall = false;
    private boolean mIsClickGetWakeUp = false;
    private boolean mIsClickRegister = false;
    /**
     * Stays true until init reads the stored "is_si_first" value.
     */
    private boolean mIsFirstOpen = true;
    private String mAppKey;
    private Context mContext;
    private q_2 mPresentHelper;
    private AppGetInstallListener mGetInstallListener;
    private AppGetWakeUpListener mGetWakeUpListener;
    private Intent mIntent;
    private String mCustomChannel;

    private ShareInstall() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static ShareInstall getInstance() {
        if (null == mInstance) {
            synchronized (ShareInstall.class) {
                if (null == mInstance) {
                    mInstance = new ShareInstall();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps only the application context, so the singleton does not hold on to an Activity that
     * passed itself in.
     */
    public void init(Context context) {
        if (null == context) {
            throw new IllegalArgumentException("context不能为空");
        }
        if (null != context && (context instanceof Activity || context instanceof Application)) {
            mContext = context.getApplicationContext();
        } else {
            throw new IllegalArgumentException("context不是Activity/Application的实例");
        }
        //只要没抛出异常，在此处就能拿到Context对象的Appkey
        mAppKey = com.sh.sdk.shareinstall.d.b.b(mContext, "com.shareinstall.APP_KEY");
        // A missing or empty key stops init here, before any listener is created or any request is
        // made.
        if (TextUtils.isEmpty(mAppKey)) {
            throw new IllegalArgumentException("请在AndroidManifest.xml中配置ShareInstall提供的AppKey");
        }
        //判断是否首次打开
        mIsFirstOpen = d.b(mContext, "is_si_first", true);
        //获取渠道号
        mCustomChannel = com.sh.sdk.shareinstall.d.b.b(mContext, "com.shareinstall.CHANNEL");
        e.a().a(mContext);
        //创建回调，接收所有必要云控信息获取完毕的信号
        mAllCloudListener = allCloudListener;
        //注册监听，接收相关活动的生命周期变化
        x helper = new x();
        //获取配置信息，进而进行各种云控
        new f().a(mAppKey, mConfigListener);
        //初始化代理
        if (null == mPresentHelper) {
            mPresentHelper = new q_2(mContext, mAppKey, helper);
        }
        //注入presenter
        helper.a(mContext, mPresentHelper);
        // Exceptions from recording a destroyed activity are printed and swallowed, so they never
        // reach the lifecycle callback's caller.
        helper.a(new ActivityDestroyListener() {
            @Override
            public void onActivityDestroy(String activityName) {
                try {
                    com.sh.sdk.shareinstall.e.a.a().b(activityName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mPresentHelper.d();
    }

    /**
     * With the gate still closed, this only sets mIsClickRegister and allCloudListener performs
     * the call later.
     */
    public void reportRegister() {
        if (null == mContext) {
            throw new IllegalStateException("请先调用 init(Context) 初始化");
        }
        mIsClickRegister = true;
        if (mIsAllCloudFinish && a.a && a.b) {
            if (null == mPresentHelper)
                mPresentHelper = new q_2(mContext, mAppKey);
            mPresentHelper.a();
        }
    }

    /**
     * Never returns null: gives "" when the channel metadata is absent.
     */
    public String getCustomChannel() {
        return TextUtils.isEmpty(mCustomChannel) ? "" : mCustomChannel;
    }

    /**
     * Requires init first, because mContext is null until then.
     */
    public String getPackageName() {
        return mContext.getPackageName();
    }

    public boolean isFirstInstall() {
        return mIsFirstOpen;
    }

    /**
     * The listener is stored even when the gate is closed; a second call before the gate opens
     * replaces the first listener, so only the latest one gets the replay.
     */
    public void getInstallParams(AppGetInstallListener listener) {
        if (null == mContext) {
            throw new IllegalStateException("请先调用 init(Context) 初始化");
        }
        mIsClickGetInstall = true;
        mGetInstallListener = listener;
        if (mIsAllCloudFinish && a.a && a.b) {
            new j(mContext, mAppKey).a(mGetInstallListener);
        }
    }

    /**
     * Intent and listener are stored for replay, and the latest call wins, as with
     * getInstallParams.
     */
    public void getWakeUpParams(Intent intent, AppGetWakeUpListener listener) {
        if (null == mContext) {
            throw new IllegalStateException("请先调用 init(Context) 初始化");
        }
        mIsClickGetWakeUp = true;
        mIntent = intent;
        mGetWakeUpListener = listener;
        if (mIsAllCloudFinish && a.a && a.b) {
            new n(mContext, mIntent, mAppKey).a(mGetWakeUpListener);
        }
    }

    /**
     * If cleared before allCloudListener fires, the replay passes null to j.a.
     */
    public void clearAppGetInstallListener() {
        if (null != mGetInstallListener)
            mGetInstallListener = null;
    }

    public void clearAppGetWakeUpListener() {
        if (null != mGetWakeUpListener)
            mGetWakeUpListener = null;
    }

    public AppGetInstallListener getInstallListener() {
        return mGetInstallListener;
    }

    public AllCloudListener getAllCloudListener() {
        return mAllCloudListener;
    }

    public String getAppkey() {
        return mAppKey;
    }

    /**
     * On failure nothing happens, so the chain ends here and no cloud request is made.
     */
    private ConfigListener mConfigListener = new ConfigListener() {
        @Override
        public void onGetConfigSuccess() {
            new c().a(mCloudListener);
        }

        @Override
        public void onGetConfigFail() {

        }
    };

    private CloudListener mCloudListener = new CloudListener() {
        @Override
        public void onGetCloudFinish() {
            // When a.a is false the key check is skipped entirely.
            if (a.a)
                new b().a(mAppKey, new KeyStatusListener() {
                    @Override
                    public void onSuccess() {
                        // The helper's b() runs only when a.b is true as well as the key check
                        // succeeding.
                        if (a.b) {
                            if (null == mPresentHelper)
                                mPresentHelper = new q_2(mContext, mAppKey);
                            mPresentHelper.b();
                        }
                    }

                    @Override
                    public void onFail(String exception) {
                        if (!TextUtils.isEmpty(exception))
                            Log.e("shareinstall", exception);
                    }
                });
        }
    };

    /**
     * Opens the gate first, then replays each request whose click flag is set, each still
     * requiring a.a and a.b; requests made after this run directly in their own methods.
     */
    private AllCloudListener allCloudListener = new AllCloudListener() {
        @Override
        public void onAllCloudFinish() {
            mIsAllCloudFinish = true;
            if (mIsClickGetInstall && a.a && a.b) {
                new j(mContext, mAppKey).a(mGetInstallListener);
            }
            if (mIsClickGetWakeUp && a.a && a.b) {
                new n(mContext, mIntent, mAppKey).a(mGetWakeUpListener);
            }
            if (mIsClickRegister && a.a && a.b) {
                if (null == mPresentHelper)
                    mPresentHelper = new q_2(mContext, mAppKey);
                mPresentHelper.a();
            }
            if (a.a && a.b) {
                // Persists false for later launches only; mIsFirstOpen in this process keeps the
                // value read at init.
                d.a(mContext, "is_si_first", false);
                new t(mContext, mAppKey).a(0, null, null);
                // Only when a.e equals 1: below Android O it starts CollectAppInfoService with the
                // key under "appkey", otherwise it hands the key to h.
                if (1 == a.e) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Intent startIntent = new Intent(mContext, CollectAppInfoService.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("appkey", mAppKey);
                        startIntent.putExtras(bundle);
                        ContextCompat.startForegroundService(mContext, startIntent);
                    } else {
                        new h(mContext).a(mAppKey);
                    }
                }
            }
        }
    };
}
