/*
 * Robolectric tests that drive the account screens through AppDriver, starting each flow from
 * app.launch and moving on with until, which returns the activity of the given class within a
 * limit in milliseconds. Codes are read back from app.server, and expected outcomes are checked
 * through toasts, awaitTip, screen changes and values in SharedPreferenceUtil. Each test starts
 * with READ_PHONE_STATE granted and firstlogin set to 1, and tearDown stops the driver.
 */
package com.cn.elvanor;

import android.Manifest;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.elvanor.activity.BindPhoneActivity;
import com.cn.elvanor.activity.FotPwdActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.RegisterActivity;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.cn.elvanor.AppDriver.slide;
import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, third-party login and binding a phone, forgot password: each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The third-party test clears the preferences and puts this back, so every launch in these
        // tests starts with it set.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Starts from the launcher; Login must appear within 5000 ms, and Register within 1000 ms
     * after te_register is tapped.
     */
    private RegisterActivity openRegister() throws Exception {
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.te_register).performClick();
        return app.until(RegisterActivity.class, 1000);
    }

    @Test
    public void registerAfterTheSliderCheckThenLogIn() throws Exception {
        RegisterActivity reg = openRegister();
        type(reg, R.id.re_phone, "13900000001");
        reg.findViewById(R.id.send_code).performClick();
        // Without a passed slider check no code is sent; only a toast comes back.
        assertEquals("请先进行人机验证", ShadowToast.getTextOfLatestToast());
        slide(reg.findViewById(R.id.web));
        app.run(1000);
        reg.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        app.run(1000);
        // After one more second the button shows a countdown; the pattern accepts 50 to 59, for
        // example "58s后重新获取".
        assertTrue(((TextView) reg.findViewById(R.id.send_code)).getText().toString().matches("5\\ds后重新获取"));
        // The code is read from the test server for this number, so the test does not depend on
        // any fixed value.
        type(reg, R.id.re_code, app.server.lastCode("13900000001"));
        type(reg, R.id.re_pwd, "abc123");
        reg.findViewById(R.id.re_bt).performClick();
        app.awaitTip("注册成功");
        // A successful registration goes back to Login, where the new account then signs in.
        app.until(LoginActivity.class, 1000);

        app.login("13900000001", "abc123");
        // Logging in stores the phone number under "phone".
        assertEquals("13900000001", SharedPreferenceUtil.INSTANCE.read("phone", ""));
    }

    @Test
    public void registerShowsTheServersRefusals() throws Exception {
        RegisterActivity reg = openRegister();
        WebView web = reg.findViewById(R.id.web);
        // a number already registered
        type(reg, R.id.re_phone, "13800000000");
        slide(web);
        reg.findViewById(R.id.send_code).performClick();
        app.awaitTip("该手机号已注册");
        // a slider check is spent once: after the refusal the page must be passed again
        type(reg, R.id.re_phone, "13900000002");
        app.run(1000);
        reg.findViewById(R.id.send_code).performClick();
        assertEquals("请先进行人机验证", ShadowToast.getTextOfLatestToast());
        slide(web);
        app.run(1000);
        reg.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        // a wrong code
        type(reg, R.id.re_code, "000000".equals(app.server.lastCode("13900000002")) ? "111111" : "000000");
        type(reg, R.id.re_pwd, "abc123");
        reg.findViewById(R.id.re_bt).performClick();
        app.awaitTip("验证码错误");
        // A refused code keeps the user on the register screen.
        assertTrue(app.current instanceof RegisterActivity);
    }

    @Test
    public void thirdPartyLoginBindsAPhoneThenLogsInDirectly() throws Exception {
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.login_qq).performClick();
        BindPhoneActivity bind = app.until(BindPhoneActivity.class, 1000);
        type(bind, R.id.pwd_phone, "13800000000");
        slide(bind.findViewById(R.id.web));
        bind.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        type(bind, R.id.pwd_code, app.server.lastCode("13800000000"));
        bind.findViewById(R.id.bind_bt).performClick();
        app.until(MainActivity.class, 1000);
        // The bind path stores "TH" under "tyLogin".
        assertEquals("TH", SharedPreferenceUtil.INSTANCE.read("tyLogin", ""));

        // the next start goes through Login straight to Main
        app.launch();
        // The larger 6000 ms limit covers the pass through Login on the way to Main.
        app.until(MainActivity.class, 6000);

        // once bound, the platform account logs in without binding again
        SharedPreferenceUtil.INSTANCE.clear();
        // clear() removed the firstlogin value, so it is written again before the next launch.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.login_qq).performClick();
        app.until(MainActivity.class, 1000);
        // The phone comes back from the binding the server kept, even though local preferences
        // were cleared.
        assertEquals("13800000000", SharedPreferenceUtil.INSTANCE.read("phone", ""));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.te_pwd).performClick();
        FotPwdActivity fot = app.until(FotPwdActivity.class, 1000);
        // This screen sends codes without a slider step; an unregistered number is refused first.
        type(fot, R.id.pwd_phone, "13900000009");
        fot.findViewById(R.id.send_code).performClick();
        app.awaitTip("该手机号未注册");
        type(fot, R.id.pwd_phone, "13800000000");
        app.run(1000);
        fot.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        type(fot, R.id.pwd_code, app.server.lastCode("13800000000"));
        type(fot, R.id.pwd_pwd, "654321");
        fot.findViewById(R.id.pwd_bt).performClick();
        app.awaitTip("密码修改成功");
        app.until(LoginActivity.class, 1000);

        // The new password must now log in.
        app.login("13800000000", "654321");
    }
}
