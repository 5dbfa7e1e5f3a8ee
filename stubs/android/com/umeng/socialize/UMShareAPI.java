// Stand-in for the Umeng share and third-party sign-in SDK (com.umeng.socialize): no platform client is rebuilt.
// Sign-in answers as the platform would for this device's account: a stable openid per platform, made from the
// device's ANDROID_ID and the platform name. Every platform client counts as installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = md5((androidId == null ? "" : androidId) + ":" + platform.name());
        Map<String, String> data = new HashMap<>();
        data.put("uid", openid);
        data.put("openid", openid);
        data.put("name", platform.toSnsPlatform().mShowWord + "用户" + openid.substring(0, 6));
        // The stand-in has no platform avatar to give.
        data.put("iconurl", "");
        // 2: the action of a profile request.
        listener.onComplete(platform, 2, data);
    }

    /**
     * The stand-in has no platform handler: callers only call it for its side effect.
     */
    public Object getHandler(SHARE_MEDIA platform) {
        return null;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /**
     * No platform screen is opened, so no sign-in is ever pending: nothing is handed back.
     */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
