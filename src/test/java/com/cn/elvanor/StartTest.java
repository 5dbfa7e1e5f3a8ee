/*
 * Drives the app's start-up paths end to end under Robolectric through AppDriver. Each test seeds
 * shared preferences or the driver's server store, launches, waits for a given activity, then
 * checks screens, toasts, preferences and what reached the server. setUp builds a fresh driver and
 * grants READ_PHONE_STATE before any launch, and tearDown stops the driver after each test. Waits
 * go through until and await with millisecond limits, so the timing checks here rest on those
 * limits.
 */
package com.cn.elvanor;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn.elvanor.activity.IntroActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.PermissionDesActivity;
import com.cn.elvanor.activity.SplashActivity;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cn.elvanor.AppDriver.find;
import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cold start, intro, permission notice, password login and browsing without login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A new driver per test, so no state passes from one test to the next through this field.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted up front, before any test calls launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void firstRunShowsIntroAndStoresHideType() throws Exception {
        // With no firstlogin key the intro opens. The seeded hide_type "1" must then reach
        // AppContext, which await polls for up to 10 s.
        app.server.getStore().object("system").addProperty("hide_type", "1");
        app.launch();
        app.until(IntroActivity.class, 2000);
        app.await(() -> "1".equals(AppContext.getInstance().getHideType()), 10000);
        assertEquals("1", AppContext.getInstance().getHideType());
    }

    @Test
    public void laterRunOpensLoginAfterFourSecondsAndDropsAStaleSession() throws Exception {
        // firstlogin 1 skips the intro, and the stale token and session_id give the start-up a
        // session to drop.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        SharedPreferenceUtil.INSTANCE.insert("usersig", "sig");
        SharedPreferenceUtil.INSTANCE.insert("token", "stale");
        SharedPreferenceUtil.INSTANCE.insert("session_id", "stale");
        app.launch();
        // Token removal is awaited first, so it is shown to happen while the splash is still up.
        app.await(() -> !SharedPreferenceUtil.INSTANCE.hasKey("token"), 10000);
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
        // The splash must still be current after 3 more seconds, and until then allows only 2 s
        // more for Login to appear.
        app.run(3000);
        assertTrue(app.current instanceof SplashActivity);
        app.until(LoginActivity.class, 2000);
    }

    @Test
    public void introLeadsThroughPermissionNoticeToLogin() throws Exception {
        app.launch();
        IntroActivity intro = app.until(IntroActivity.class, 2000);
        View next = intro.findViewById(R.id.next_btn);
        // The next button stays hidden until the pager reaches index 2, its third page.
        assertEquals(View.GONE, next.getVisibility());
        find(intro.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        // run(100) lets the page change reach the button's visibility.
        app.run(100);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        PermissionDesActivity des = app.until(PermissionDesActivity.class, 1000);
        // The notice must show at least five texts.
        assertTrue(AppDriver.texts(des).size() >= 5);
        des.findViewById(R.id.confirm_btn).performClick();
        app.until(LoginActivity.class, 1000);
        // Confirming the notice stores firstlogin as 1, the same value other tests seed to skip
        // the intro.
        assertEquals(1, (int) SharedPreferenceUtil.INSTANCE.read("firstlogin", 0));

        // the notice was seen: the intro's button now goes straight to login
        IntroActivity again = (IntroActivity) app.open(new android.content.Intent(intro, IntroActivity.class));
        again.findViewById(R.id.next_btn).performClick();
        app.until(LoginActivity.class, 1000);
        // opened's second-to-last entry is the intro, so no PermissionDesActivity came between it
        // and Login.
        assertTrue(app.opened.get(app.opened.size() - 2) instanceof IntroActivity);
    }

    @Test
    public void passwordLoginChecksInputAndOpensMain() throws Exception {
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        // Up to 5 s covers the splash's delay plus the move to Login.
        LoginActivity login = app.until(LoginActivity.class, 5000);
        login.findViewById(R.id.login).performClick();
        // The empty phone is caught first and the empty password next, each as a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000000");
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_pwd, "wrong");
        login.findViewById(R.id.login).performClick();
        // The wrong-password toast comes after a reply, so it is polled for rather than read at
        // once.
        app.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login).performClick();
        app.until(MainActivity.class, 3000);
        // A successful login stores phone, tyLogin "User", userid "1" and a non-empty token.
        assertEquals("13800000000", SharedPreferenceUtil.INSTANCE.read("phone", ""));
        assertEquals("User", SharedPreferenceUtil.INSTANCE.read("tyLogin", ""));
        assertEquals("1", SharedPreferenceUtil.INSTANCE.read("userid", ""));
        assertFalse(SharedPreferenceUtil.INSTANCE.read("token", "").isEmpty());
        // Both start-up effects arrive asynchronously, so they are awaited together before either
        // is read.
        app.await(() -> app.server.getStore().list("visits").size() > 0
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 10000);
        // the start-up calls: homepage records the visit, option's heartbeat starts the service
        assertEquals("1", app.server.getStore().list("visits").get(0).getAsJsonObject().get("uid").getAsString());
        assertEquals(Constants.getChannel(RuntimeEnvironment.getApplication()),
                app.server.getStore().list("visits").get(0).getAsJsonObject().get("packageChannel").getAsString());
        // getNextStartedService takes the intent that the wait above only peeked at; the key
        // hearbeat_time is used as it stands.
        android.content.Intent heartbeat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(30, heartbeat.getIntExtra("hearbeat_time", 0));

        // a second start goes from Splash through Login straight to Main
        app.launch();
        // With the stored session, the second launch must reach Main within 6 s.
        app.until(MainActivity.class, 6000);
    }

    @Test
    public void aSessionWithoutLoginTypeStaysOnLoginWhereTheUserLogsInAgain() throws Exception {
        app.login("13800000000", "123456");
        // Removing tyLogin after a full login leaves a token but no login type.
        SharedPreferenceUtil.INSTANCE.remove("tyLogin");
        app.launch();
        LoginActivity login = app.until(LoginActivity.class, 6000);
        // The extra second shows Login is not left on its own.
        app.run(1000);
        assertTrue(app.current instanceof LoginActivity);
        type(login, R.id.login_phone, "13800000000");
        type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login).performClick();
        app.until(MainActivity.class, 3000);
        assertEquals("User", SharedPreferenceUtil.INSTANCE.read("tyLogin", ""));
    }

    @Test
    public void loginWithoutServerDismissesTheProgressAndStays() throws Exception {
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        LoginActivity login = app.until(LoginActivity.class, 5000);
        // The driver is stopped while the login screen stays up, so the click's request gets no
        // answer.
        app.stop();
        type(login, R.id.login_phone, "13800000000");
        type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login).performClick();
        // The progress dialog is up right after the click and must close by itself within 10 s,
        // leaving Login current and no token stored.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.current instanceof LoginActivity);
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
    }

    @Test
    public void browsingWithoutLoginClearsPreferences() throws Exception {
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        LoginActivity login = app.until(LoginActivity.class, 5000);
        // go_main opens Main without logging in, and the checks below show it sets isGo and
        // removes firstlogin.
        login.findViewById(R.id.go_main).performClick();
        app.until(MainActivity.class, 1000);
        assertTrue(SharedPreferenceUtil.INSTANCE.read("isGo", false));
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("firstlogin"));
    }
}
