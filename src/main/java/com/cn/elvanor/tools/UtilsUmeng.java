/*
 * Wraps the Umeng social SDK for third-party login and for sharing server-supplied content to QQ,
 * QZone, WeChat and WeChat Moments. Login asks the SDK for the user's platform profile, saves the
 * name, open id and avatar through SharedPreferenceUtil, and then sends a message to the caller's
 * Handler. share opens a bottom share board and builds each share from AppShareResponse entries
 * whose type matches the chosen platform. After a share succeeds, a stored "share_type" flag
 * decides whether a share-task request goes to the backend, using the saved token and session id.
 */
package com.cn.elvanor.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.DelJobsOnline;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static helpers and keeps no state of its own; all state that outlives a call is kept
 * in SharedPreferenceUtil.
 */
public class UtilsUmeng {

    /**
     * The activity is used for the SDK calls, the context only for toasts, and mHandler is told
     * when the profile has been saved. Nothing is returned, because results arrive later through
     * the listener.
     */
    public static void Login(Activity activity, Context context, SHARE_MEDIA platform, Handler mHandler) {
        // The SDK calls only one of onComplete, onError or onCancel for a request, so the caller's
        // handler hears about success only.
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform1, int action, Map<String, String> data) {
                // If any step throws, for example when data is null, the exception is dropped and
                // no message is sent, so the caller sees neither success nor a toast.
                try {
                    UMShareAPI.get(activity).getHandler(platform1);
                    // The keys "nick", "openid" and "icon" are the stored profile that other code
                    // reads after login.
                    SharedPreferenceUtil.INSTANCE.insert("nick", data.get("name"));
                    // QQ and Sina report the id under "uid" and WeChat under "openid". For any
                    // other platform, the old "openid" value stays as it was.
                    if (platform1.equals(SHARE_MEDIA.QQ) || platform1.equals(SHARE_MEDIA.SINA)) {
                        SharedPreferenceUtil.INSTANCE.insert("openid", data.get("uid"));
                    } else if (platform1.equals(SHARE_MEDIA.WEIXIN)) {
                        SharedPreferenceUtil.INSTANCE.insert("openid", data.get("openid"));
                    }
                    SharedPreferenceUtil.INSTANCE.insert("icon", data.get("iconurl"));

                    // The message is sent only after all inserts, so a handler reacting to what 5
                    // can read the new profile at once.
                    Message msg = new Message();
                    msg.what = 5;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(SHARE_MEDIA plat, int action, Throwable t) {
                // Shows "login failed". The Throwable is not logged.
                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA plat, int action) {
                Toast.makeText(context, "登录取消", Toast.LENGTH_SHORT).show();
            }

        };


        // Requests the user's profile, which may prompt authorization in the platform's client.
        // Results come back through umAuthListener.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, umAuthListener);
    }

    /**
     * appShareResponse must carry a data list whose entries have "wx" or "qq" types. Entries of
     * other types are ignored.
     */
    public static void share(Activity activity, AppShareResponse appShareResponse) {
        // This runs only on API 23 and above. The request is asynchronous, so the share board
        // opens without waiting for the user's answer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CALL_PHONE",
                    "android.permission.READ_LOGS",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.SET_DEBUG_APP",
                    "android.permission.SYSTEM_ALERT_WINDOW",
                    "android.permission.GET_ACCOUNTS",
                    "android.permission.WRITE_APN_SETTINGS"}, 123);
        }
        // Rounded icons at the bottom with a cancel button; the board is shown with this config by
        // open(config) at the end.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE);
        config.setCancelButtonVisibility(true);
        // One listener is shared by every ShareAction this call starts, so each successful share
        // reaches onResult.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.d("plat", "platform" + platform);
                // The flag is read and then cleared before it is checked. For example, "2" sends
                // one request, and the next success reads "" and sends none.
                String share_type = SharedPreferenceUtil.INSTANCE.read("share_type", "");
                SharedPreferenceUtil.INSTANCE.insert("share_type", "");
                // Only the values "1", "2" and "3" trigger the share-task request. An empty or
                // other value does nothing.
                if (TextUtils.equals("1", share_type) || TextUtils.equals("2", share_type)
                        || TextUtils.equals("3", share_type)) {
                    // Builds the ShareTask call with headers, token and session id read fresh from
                    // preferences, and gives ApiUtill a Kotlin callback for the parsed response.
                    ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().ShareTask(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            // The cast assumes the parsed response for ShareTask is a
                            // DelJobsOnline.
                            DelJobsOnline response = (DelJobsOnline) baseResponse;
                            // A server message is shown only when status is 1. Other statuses pass
                            // silently.
                            if (response.getStatus() == 1) {
                                Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            return null;
                        }

                    });
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Shows the platform name followed by "share failed". The null check guards the
                // log line because the SDK may pass no Throwable.
                Toast.makeText(activity, platform + "分享失败", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, platform + " 分享取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        };
        // The board lists exactly these four platforms. The click callback replaces the SDK's
        // default sharing, so content is built here per platform.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Stops before any share if the platform's app is missing and shows
                        // "please install the client first".
                        if (!UMShareAPI.get(activity).isInstall(activity, share_media)) {
                            Toast.makeText(activity, "请先安装客户端", Toast.LENGTH_LONG).show();
                            return;
                        }
                        //社交分享
                        try {
                            // Each matching entry starts its own share, so two "wx" entries would
                            // open two shares one after another.
                            if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {//微信朋友圈
                                // Moments always receive a plain web link, even when the entry has
                                // a "gh" value.
                                for (int i = 0; i < appShareResponse.getData().size(); i++) {
                                    if (appShareResponse.getData().get(i).getType().equals("wx")) {
                                        UMWeb web = new UMWeb(appShareResponse.getData().get(i).getUrl()); //连接地址
                                        web.setTitle(appShareResponse.getData().get(i).getTitle());//标题
                                        web.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                        web.setDescription(appShareResponse.getData().get(i).getContent());//描述
                                        new ShareAction(activity).withMedia(web).withText(appShareResponse.getData().get(i).getUrl()).setPlatform(share_media).setCallback(shareListener).share();
                                    }
                                }
                            } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {//qq,qq空间
                                // QQ and QZone both use "qq" entries with the same web-link
                                // layout.
                                for (int i = 0; i < appShareResponse.getData().size(); i++) {
                                    if (appShareResponse.getData().get(i).getType().equals("qq")) {
                                        UMWeb web = new UMWeb(appShareResponse.getData().get(i).getUrl()); //连接地址
                                        web.setTitle(appShareResponse.getData().get(i).getTitle());//标题
                                        web.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                        web.setDescription(appShareResponse.getData().get(i).getContent());//描述
                                        new ShareAction(activity).withMedia(web).withText(appShareResponse.getData().get(i).getUrl()).setPlatform(share_media).setCallback(shareListener).share();
                                    }
                                }
                            } else if (share_media == SHARE_MEDIA.WEIXIN) {//微信好友
                                for (int i = 0; i < appShareResponse.getData().size(); i++) {
                                    if (appShareResponse.getData().get(i).getType().equals("wx")) {
                                        // An empty or null "gh" means a web link. Otherwise the
                                        // entry is sent as a mini-program card.
                                        if (TextUtils.isEmpty(appShareResponse.getData().get(i).getGh())) {
                                            UMWeb web = new UMWeb(appShareResponse.getData().get(i).getUrl()); //连接地址
                                            web.setTitle(appShareResponse.getData().get(i).getTitle());//标题
                                            web.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                            web.setDescription(appShareResponse.getData().get(i).getContent());//描述
                                            new ShareAction(activity).withMedia(web).withText(appShareResponse.getData().get(i).getUrl()).setPlatform(share_media).setCallback(shareListener).share();
                                        } else {
                                            // url is the fallback page for clients that cannot
                                            // open mini-programs. wap_url is the page path and gh
                                            // is the program id, as the comments below note.
                                            UMMin umMin = new UMMin(appShareResponse.getData().get(i).getUrl());
                                            //兼容低版本的网页链接
                                            umMin.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));
                                            umMin.setTitle(appShareResponse.getData().get(i).getTitle());
                                            //小程序消息描述
                                            umMin.setDescription(appShareResponse.getData().get(i).getContent());
                                            //小程序页面路径
                                            umMin.setPath(appShareResponse.getData().get(i).getWap_url());
                                            //小程序原始id,在微信平台查询
                                            umMin.setUserName(appShareResponse.getData().get(i).getGh());
                                            // No text is attached here, unlike the web-link
                                            // branches.
                                            new ShareAction(activity).withMedia(umMin)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                                    .setCallback(shareListener).share();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure in any branch, such as null data, is only printed. The
                            // board has already closed and nothing is shown to the user.
                            e.printStackTrace();
                        }
                    }
                }).open(config);
    }
}
