/*
 * Robolectric tests that drive the app through AppDriver against its fake server: each logs in,
 * opens a tool on the Mine tab and checks the settings, update, password, phone, permission and
 * feedback screens. setUp builds a fresh driver for every test and tearDown stops it, so server
 * and app state do not carry between tests. newerVersionOnServer edits the server's version record
 * in place, so it must run before the check it should affect. Waits use until, await and awaitTip
 * with a time limit, because screens and server replies arrive asynchronously.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.AboutUsActivity;
import com.cn.elvanor.activity.FotPwdActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.NewPhoneActivity;
import com.cn.elvanor.activity.OpinionActivity;
import com.cn.elvanor.activity.PermissionSettingsActivity;
import com.cn.elvanor.activity.SettingActivity;
import com.cn.elvanor.activity.UpdatePhoneActivity;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine's settings and about screens: cache, version, logout, update check, password, phone, privacy, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppDriver app;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted before any test starts the app, so no test depends on the permission being
        // requested.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs in, then taps the Mine tab's tool with this label. */
    private void openTool(String label) throws Exception {
        // Every test uses this one account; later steps read its verification codes from the
        // server by the same number.
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        app.run(100);
        click(main, label);
    }

    private void newerVersionOnServer() {
        // Edits the server store in place, so only version checks made after this call see the
        // 2.0.0 entry.
        JsonObject android = app.server.getStore().object("versions").getAsJsonObject("android");
        android.addProperty("versioncode", "2");
        android.addProperty("versionname", "2.0.0");
        android.addProperty("content", "修复已知问题");
    }

    @Test
    public void settingsClearCacheCheckVersionAndLogOut() throws Exception {
        // 2048 zero bytes in the cache make the size line read 2048 / 1024 = "2.00KB" below; after
        // clearing, the empty cache reads "0M".
        Files.write(new File(context.getCacheDir(), "img").toPath(), new byte[2048]);
        openTool("设置");
        SettingActivity set = app.until(SettingActivity.class, 1000);
        assertEquals("2.00KB", ((TextView) set.findViewById(R.id.set_clear)).getText().toString());
        assertEquals("1.0.0", ((TextView) set.findViewById(R.id.set_vis)).getText().toString());
        set.findViewById(R.id.lay_clear).performClick();
        assertEquals("0M", ((TextView) set.findViewById(R.id.set_clear)).getText().toString());
        assertFalse(new File(context.getCacheDir(), "img").exists());

        // The store is still unchanged, so the first check reports the app as current; the second
        // click, made after newerVersionOnServer, opens an AlertDialog holding the new entry's
        // content text.
        set.findViewById(R.id.lay_vis).performClick();
        app.awaitTip("已是最新版本");
        newerVersionOnServer();
        set.findViewById(R.id.lay_vis).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(update.getWindow().getDecorView()).contains("修复已知问题"));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work before the next started activity is read, which must be a
        // VIEW intent from the update button.
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_VIEW, shadowOf(context).getNextStartedActivity().getAction());

        // Logging out asks for confirmation first; after the positive button the login screen
        // opens, the token is removed and firstlogin is set to 1.
        set.findViewById(R.id.set_qut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until(LoginActivity.class, 1000);
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
        assertEquals(1, (int) SharedPreferenceUtil.INSTANCE.read("firstlogin", 0));
    }

    @Test
    public void mainShowsTheUpdateDialogOnlyForANewerVersion() throws Exception {
        app.login("13800000000", "123456");
        app.run(500);
        // With the default store, no CommomDialog is among the shown dialogs.
        assertNull(updateDialog());

        newerVersionOnServer();
        // Relaunching repeats the startup version check, now against the newer entry, so the
        // update dialog appears on the main screen.
        app.launch();
        app.until(MainActivity.class, 6000);
        app.await(() -> updateDialog() != null, 10000);
        assertTrue(updateDialog().isShowing());
        assertTrue(AppDriver.texts(updateDialog().getWindow().getDecorView()).contains("发现新版本2.0.0"));
    }

    /** The update dialog among those shown. */
    private static Dialog updateDialog() {
        // Returns the first CommomDialog among the dialogs Robolectric has recorded as shown, or
        // null when there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommomDialog) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        openTool("设置");
        app.until(SettingActivity.class, 1000).findViewById(R.id.update_pwd).performClick();
        FotPwdActivity fot = app.until(FotPwdActivity.class, 1000);
        fot.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        // The code is read back from the fake server rather than typed by hand, so it always
        // matches the one just sent.
        type(fot, R.id.pwd_code, app.server.lastCode("13800000000"));
        type(fot, R.id.pwd_pwd, "abcdef");
        fot.findViewById(R.id.pwd_bt).performClick();
        app.until(LoginActivity.class, 1000);
        // A finished password change leads to the login screen with the token removed; logging in
        // with "abcdef" then checks that the new password was stored.
        assertEquals("001", SharedPreferenceUtil.INSTANCE.read("newPhone", ""));
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("token"));
        app.login("13800000000", "abcdef");
    }

    @Test
    public void changePhoneAfterCheckingTheOldOne() throws Exception {
        openTool("设置");
        app.until(SettingActivity.class, 1000).findViewById(R.id.update_phone).performClick();
        UpdatePhoneActivity old = app.until(UpdatePhoneActivity.class, 1000);
        old.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        type(old, R.id.pwd_code, app.server.lastCode("13800000000"));
        // The old number must be confirmed with its own code before the screen for the new number
        // opens.
        old.findViewById(R.id._bt).performClick();
        NewPhoneActivity fresh = app.until(NewPhoneActivity.class, 1000);
        // An already registered number is refused with a tip before any code is sent; a second,
        // unused number then goes through.
        type(fresh, R.id.new_num, "13800000000");
        fresh.findViewById(R.id.send_code).performClick();
        app.awaitTip("该手机号已注册");
        type(fresh, R.id.new_num, "13900000005");
        fresh.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        type(fresh, R.id.pwd_code, app.server.lastCode("13900000005"));
        fresh.findViewById(R.id.comm_bt).performClick();
        app.until(LoginActivity.class, 1000);
        // The new number is kept under newPhone, and login then works with it and the unchanged
        // password.
        assertEquals("13900000005", SharedPreferenceUtil.INSTANCE.read("newPhone", ""));
        app.login("13900000005", "123456");
    }

    @Test
    public void privacySettingsShowEachPermissionAndOpenTheSystemPage() throws Exception {
        // Camera is granted and location is not, so the two rows show the granted and the
        // go-to-settings labels.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        openTool("设置");
        app.until(SettingActivity.class, 1000).findViewById(R.id.per_tv).performClick();
        PermissionSettingsActivity per = app.until(PermissionSettingsActivity.class, 1000);
        assertEquals("已开启", ((TextView) per.findViewById(R.id.camera_tv)).getText().toString());
        assertEquals("去设置", ((TextView) per.findViewById(R.id.location_tv)).getText().toString());
        // Tapping a granted row only shows its status in a toast; tapping a missing one opens the
        // system app-details page.
        per.findViewById(R.id.camera_tv).performClick();
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
        per.findViewById(R.id.location_tv).performClick();
        Intent settings = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // For a package: URI the scheme-specific part is the package name.
        assertEquals("com.cn.elvanor", settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void aboutUsOffersTheUpdateAndSendsFeedback() throws Exception {
        // Set before the About screen opens, so its own version check finds the newer entry and
        // changes the update text.
        newerVersionOnServer();
        openTool("关于我们");
        AboutUsActivity about = app.until(AboutUsActivity.class, 1000);
        app.await(() -> "有新版本，点击更新".equals(((TextView) about.findViewById(R.id.update_tv)).getText().toString()), 10000);
        about.findViewById(R.id.update_layout).performClick();
        assertTrue(updateDialog().isShowing());

        about.findViewById(R.id.update_pwd).performClick();
        OpinionActivity op = app.until(OpinionActivity.class, 1000);
        // Validation runs in order: first a type must be picked, then content must be entered,
        // each with its own toast.
        op.findViewById(R.id.op_commit).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        click(op, "产品建议");
        op.findViewById(R.id.op_commit).performClick();
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        type(op, R.id.opinion_content, "希望增加夜间模式");
        op.findViewById(R.id.op_commit).performClick();
        app.awaitTip("感谢您的反馈");
        // A successful submit closes the screen and stores one entry, whose infotype for this
        // choice is "2".
        assertTrue(op.isFinishing());
        assertEquals("2", app.server.getStore().list("feedback").get(0).getAsJsonObject().get("infotype").getAsString());
    }
}
