/*
 * Drives the app through an AppDriver in three scenarios: notification taps handed straight to
 * PushMessageReceiver, the IM kit's forced-offline callback, and the web screens. Each test gets a
 * new driver with READ_PHONE_STATE already granted, and the driver is stopped after every test. A
 * tap builds the intent a notification open would deliver. It then lets the driver run so the
 * activity start takes place before the test looks for the screen. Message lists load after their
 * screen opens, so their texts are awaited separately from the activity.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MyCommentsActivity;
import com.cn.elvanor.activity.NewFriendsActivity;
import com.cn.elvanor.activity.SplashActivity;
import com.cn.elvanor.activity.TurnOnActivity;
import com.cn.elvanor.activity.UserPartActivity;
import com.cn.elvanor.activity.WebActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.config.PushMessageReceiver;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.page;
import static com.cn.elvanor.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push taps and the message lists they open, forced offline, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Replaced in setUp, so no state carries over between tests.
     */
    private AppDriver app;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted before any screen is opened or launched, so every test starts with this
        // permission in place.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the driver is always stopped.
        app.stop();
    }

    /** Hands a tapped notification to the app's receiver, as JPush does. */
    private void tap(String extras) throws Exception {
        // The JSON in EXTRA_EXTRA chooses the destination: "type" 1 opens the system messages, 2
        // the job invitations, 5 the new-friends screen, and an empty object leads to
        // SplashActivity.
        new PushMessageReceiver().onReceive(context, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "兼职啦").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // The receiver starts its screen through the context; running the driver lets that start
        // go through before until() looks for it.
        app.run(100);
    }

    @Test
    public void pushTapsOpenTheMessageListsAndTheirTargets() throws Exception {
        app.login("13800000000", "123456");
        // System messages must include the review notice and must not include the hiring notice,
        // which belongs to the type 2 list.
        tap("{\"type\":1,\"msgtype\":1}");
        TurnOnActivity system = app.until(TurnOnActivity.class, 100);
        // The activity appears before its list has loaded, so the text gets up to 10000 on the
        // driver's clock.
        app.await(() -> texts(system).contains("您收到了一条新的评价。"), 10000);
        assertTrue(texts(system).contains("系统消息"));
        assertTrue(texts(system).contains("欢迎加入，完善简历可以更快被商家录用。"));
        assertFalse(texts(system).contains("您报名的兼职已被录用，请按时到岗。"));
        // A review notice leads to the user's comments screen.
        click(system, "您收到了一条新的评价。");
        app.until(MyCommentsActivity.class, 100);

        tap("{\"type\":2,\"msgtype\":3}");
        TurnOnActivity jobs = app.until(TurnOnActivity.class, 100);
        app.await(() -> texts(jobs).contains("您报名的兼职已被录用，请按时到岗。"), 10000);
        assertTrue(texts(jobs).contains("工作邀请"));
        click(jobs, "您报名的兼职已被录用，请按时到岗。");
        // The hiring notice opens UserPartActivity with the "type" extra set to "part".
        assertEquals("part", app.until(UserPartActivity.class, 100).getIntent().getStringExtra("type"));

        tap("{\"type\":5,\"msgtype\":0}");
        // Type 5 skips the message lists and opens NewFriendsActivity directly.
        app.until(NewFriendsActivity.class, 100);

        // without a type the tap only starts the app when it isn't running
        tap("{}");
        app.until(SplashActivity.class, 100);
    }

    @Test
    public void forcedOfflineClearsTheSessionAndExplainsOnLogin() throws Exception {
        app.login("13800000000", "123456");
        // The kit keeps its listener in a private static field, read here by reflection; login
        // must already have registered it, or get(null) returns null and the call below throws
        // NullPointerException.
        Field listener = TUIKit.class.getDeclaredField("sIMEventListener");
        listener.setAccessible(true);
        ((IMEventListener) listener.get(null)).onForceOffline();
        app.until(LoginActivity.class, 100);
        // The stored token is gone, so the session really ended and did not just change screens.
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The explanation dialog can't be dismissed by tapping outside or Back.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // The second text in the dialog window holds the message, which starts with 您的帐号于.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("您的帐号于"));
    }

    @Test
    public void webPagesComeFromTheBackend() throws Exception {
        // With firstlogin stored, launch() reaches LoginActivity, whose agreement link xyTxt opens
        // the first web page.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.xyTxt).performClick();
        WebActivity agreement = app.until(WebActivity.class, 100);
        assertTrue(texts(agreement).contains("用户协议"));
        assertTrue(page(agreement.findViewById(R.id.app_web)).contains("使用本平台即表示您同意遵守平台规则"));

        // The "help" type alone, with no url, selects the help centre page and its title.
        WebActivity help = (WebActivity) app.open(new Intent(context, WebActivity.class).putExtra("type", "help"));
        assertTrue(texts(help).contains("帮助中心"));
        assertTrue(page(help.findViewById(R.id.app_web)).contains("如何报名兼职？"));

        String url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=Mobile&c=Help&a=index";
        // With type "zd" and an explicit url, the screen loads exactly that url, which the
        // shadow's last loaded url confirms.
        WebActivity points = (WebActivity) app.open(new Intent(context, WebActivity.class).putExtra("type", "zd").putExtra("url", url));
        assertTrue(texts(points).contains("职豆说明"));
        assertEquals(url, shadowOf((WebView) points.findViewById(R.id.app_web)).getLastLoadedUrl());

        // WebBannerActivity takes only the url; the page content shows that the same backend
        // answered.
        WebBannerActivity banner = (WebBannerActivity) app.open(new Intent(context, WebBannerActivity.class).putExtra("url", url));
        assertTrue(page(banner.findViewById(R.id.banner_web)).contains("工资如何提现？"));
    }
}
