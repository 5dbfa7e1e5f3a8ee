/*
 * Application subclass that publishes itself as a static singleton when the process starts. It
 * then sets up image loading, analytics with social-platform keys, push, instant messaging and
 * install attribution, and starts a single location request. The location listener writes the city
 * name, coordinates and area code into instance fields that the getters return, so those stay
 * empty strings until the first successful fix. hideType changes only when a caller uses
 * setHideType.
 */
package com.cn.elvanor.config;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cn.elvanor.R;
import com.cn.elvanor.tools.Constants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sh.sdk.shareinstall.ShareInstall;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * The Application: sets up the SDKs and keeps the app-wide state (hide type, located city).
 */
public class AppContext extends Application {

    private static final String TAG = "AppContext";

    /**
     * Assigned in onCreate, so getInstance returns null before the Application is created.
     */
    public static AppContext instance;
    /**
     * App-wide map; nothing in this class reads or writes it.
     */
    public static Map<String, Object> map = new HashMap<>();

    public Context mContext;

    /** Set from the "hide" reply; "1" hides the points pages. */
    private String hideType = "0";
    /**
     * Empty until a fix with a non-empty city arrives; a fix without a city keeps the earlier
     * value, and adcode below follows the same rule.
     */
    private String cityName = "";
    /** "经度,纬度" of the last fix. */
    private String lnglat = "";
    private String adcode = "";

    private AMapLocationClient locationClient;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK setup, so getInstance is non-null for the rest of onCreate.
        instance = this;
        mContext = getApplicationContext();
        // Photos are handed to the camera and the cropper as file:// uris.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        Fresco.initialize(this);
        initUmeng();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The IM app id is an integer resource, hence getInteger rather than getString.
        TUIKit.init(this, getResources().getInteger(R.integer.im_sdk_app_id), TUIKitConfigs.getConfigs());
        ShareInstall.getInstance().init(this);
        initLocation();
    }

    private void initUmeng() {
        // All platform keys come from string resources; the channel value is supplied by
        // Constants.
        UMConfigure.preInit(this, getString(R.string.umeng_appkey), Constants.getChannel(this));
        PlatformConfig.setWeixin(getString(R.string.wx_app_id), getString(R.string.wx_app_secret));
        PlatformConfig.setQQZone(getString(R.string.qq_app_id), getString(R.string.qq_app_key));
        PlatformConfig.setSinaWeibo(getString(R.string.sina_app_key), getString(R.string.sina_app_secret), getString(R.string.sina_redirect_url));
    }

    /**
     * 定位: the first fix fills the city name, lnglat and adcode.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Single request. A failed fix is only logged, and nothing in this class starts another
        // request, so the fields keep their earlier values.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location == null) {
                    return;
                }
                if (location.getErrorCode() == 0) {
                    // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
                    lnglat = location.getLongitude() + "," + location.getLatitude();
                    if (!TextUtils.isEmpty(location.getCity())) {
                        cityName = location.getCity();
                    }
                    if (!TextUtils.isEmpty(location.getAdCode())) {
                        adcode = location.getAdCode();
                    }
                    // Stopped only after a successful fix; the error branch leaves the client as
                    // it is.
                    locationClient.stopLocation();
                } else {
                    Log.w(TAG, "location error " + location.getErrorCode() + ": " + location.getErrorInfo());
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * Returns "0" until setHideType is called.
     */
    public String getHideType() {
        return hideType;
    }

    public void setHideType(String hideType) {
        this.hideType = hideType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLnglat() {
        return lnglat;
    }

    public String getAdcode() {
        return adcode;
    }
}
