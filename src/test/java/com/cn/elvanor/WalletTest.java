/*
 * Tests the wallet behind the Mine tab. It covers balance and ledger, withdrawal with its amount
 * rules and pay-password popup, routing through real-name check, WeChat binding and pay-password
 * setup, and changing that password. Each test shapes the seed user with account, reaches
 * MontyActivity through wallet, then checks screens, tips, dialogs and the records in the driver's
 * server store. Pay passwords are stored and compared as MD5 hex, so seeds and checks both go
 * through md5. Replies arrive asynchronously, so dialogs and tips are waited for with awaitDialog
 * and awaitTip, and back pauses and resumes the wallet by hand so it reloads.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.AuthActivity;
import com.cn.elvanor.activity.AuthUserActivity;
import com.cn.elvanor.activity.DepositActivity;
import com.cn.elvanor.activity.EditPayPwdActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MontyActivity;
import com.cn.elvanor.activity.PaySettingActivity;
import com.cn.elvanor.activity.PwdPayActivity;
import com.cn.elvanor.activity.TurnOnActivity;
import com.cn.elvanor.activity.UserAuthActivity;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.texts;
import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance and ledger, withdrawing, binding WeChat, setting and changing the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver app;
    /**
     * The Robolectric application, used to grant the permission.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The seed user's record on the server. */
    private JsonObject user() {
        // Edits to this object change the seeded account, which account and several tests rely on.
        return app.server.getStore().list("users").get(0).getAsJsonObject();
    }

    /** The user's real-name check passed (the identity screens' part), a WeChat bound and a pay password set, as asked. */
    private void account(boolean verified, boolean wx, String payPassword) throws Exception {
        // Passing false writes "0" rather than leaving the field as seeded.
        user().addProperty("authentication", verified ? "1" : "0");
        // Adds a wx_binds row for user 1 with a fixed openid, which a withdrawal is expected to
        // carry.
        if (wx) {
            JsonObject bind = new JsonObject();
            bind.addProperty("userid", "1");
            bind.addProperty("openid", "wx-of-user-1");
            app.server.getStore().list("wx_binds").add(bind);
        }
        // null leaves no pay_passwords row. Otherwise the MD5 of the given password is stored.
        if (payPassword != null) {
            JsonObject pwd = new JsonObject();
            pwd.addProperty("userid", "1");
            pwd.addProperty("paypass", md5(payPassword));
            app.server.getStore().list("pay_passwords").add(pwd);
        }
    }

    /** Logs in, opens the Mine tab's wallet and waits for its balance. */
    private MontyActivity wallet() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        // Tab 3 holds wallet_linear, which opens the wallet.
        app.run(100);
        main.findViewById(R.id.wallet_linear).performClick();
        MontyActivity monty = app.until(MontyActivity.class, 100);
        // The money preference is filled once the wallet's data arrives, so a non-empty value
        // means it has loaded.
        app.await(() -> !SharedPreferenceUtil.INSTANCE.read("money", "").isEmpty(), 10000);
        return monty;
    }

    /** Back from the top screen to the one under it, which Android resumes. */
    private void back(Activity top, Activity under) throws Exception {
        top.finish();
        // The wallet under is paused and resumed by hand so that its onResume reloads; app.current
        // is left as it was.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(under);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(under);
        app.run(0);
    }

    private static String md5(String s) throws Exception {
        // BigInteger drops leading zeros, so %032x pads the result back to 32 hex digits; a digest
        // starting with byte 0x0a still prints "0a...".
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The pay-password popup's view (a window of its own). */
    private static View popup(Activity a) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // Going from the topmost window down, the first one holding pwd_pay is the popup.
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(R.id.pwd_pay) != null) {
                return views.get(i);
            }
        }
        throw new AssertionError("no pay password popup");
    }

    /** Waits for the backend's reply to show a dialog with this title. */
    private void awaitDialog(String title) throws Exception {
        app.await(() -> dialogTexts().contains(title), 10000);
        // The failure message lists the dialog texts seen.
        assertTrue(dialogTexts().toString(), dialogTexts().contains(title));
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog, or one already closed, counts as showing no text.
        return d == null || !d.isShowing() ? Collections.<String>emptyList() : texts(d.getWindow().getDecorView());
    }

    private JsonObject lastLedger() {
        JsonArray log = app.server.getStore().list("wallet_log");
        // The newest ledger entry is the store's last one.
        return log.get(log.size() - 1).getAsJsonObject();
    }

    @Test
    public void walletShowsTheBalanceAndOpensTheLedger() throws Exception {
        MontyActivity monty = wallet();
        // The seed balance is 36.50, and loading the wallet also stores min_money 10.00 and a 1%
        // fee text.
        assertEquals("36.50", text(monty, R.id.my_money));
        assertEquals("(最低提现10.00元)", text(monty, R.id.price_tips));
        assertEquals("10.00", SharedPreferenceUtil.INSTANCE.read("min_money", ""));
        assertEquals("提现手续费1%", SharedPreferenceUtil.INSTANCE.read("fee", ""));
        // isPayPwd is 0 because no pay password is seeded.
        assertEquals(0, (int) SharedPreferenceUtil.INSTANCE.read("isPayPwd", -1));

        click(monty, "收支明细");
        TurnOnActivity ledger = app.until(TurnOnActivity.class, 100);
        app.await(() -> texts(ledger).contains("兼职工资"), 10000);
        List<String> shown = texts(ledger);
        assertTrue(shown.toString(), shown.contains("36.50"));
        // The task reward is listed above the part-time pay, and +6.50 and +30.00 add up to the
        // 36.50 balance.
        assertTrue(shown.indexOf("任务奖励") < shown.indexOf("兼职工资"));
        assertTrue(shown.contains("+6.50") && shown.contains("+30.00"));
    }

    @Test
    public void withdrawMovesTheMoneyAfterThePayPassword() throws Exception {
        account(true, true, "258369");
        MontyActivity monty = wallet();
        // isPayPwd is 1 once a pay password exists.
        assertEquals(1, (int) SharedPreferenceUtil.INSTANCE.read("isPayPwd", -1));
        click(monty, "提现");
        DepositActivity deposit = app.until(DepositActivity.class, 100);
        assertEquals("余额 ￥36.50", text(deposit, R.id.des_money));
        type(deposit, R.id.content_money, "20");
        click(deposit, "确认提现");
        // 确认提现 opens the pay-password popup rather than a new screen.
        View pay = popup(deposit);
        ((EditText) pay.findViewById(R.id.pwd_pay)).setText("258369");
        // task_no is the popup's submit control.
        pay.findViewById(R.id.task_no).performClick();
        awaitDialog("提交成功，等待审核");
        // 36.50 − 20 = 16.50 is left. The ledger records 20.00, and the withdrawal records a 1%
        // fee of 0.20 with the bound openid.
        assertEquals("16.50", user().get("user_money").getAsString());
        assertEquals("提现", lastLedger().get("htype_cn").getAsString());
        assertEquals("20.00", lastLedger().get("money").getAsString());
        JsonObject w = app.server.getStore().list("withdrawals").get(0).getAsJsonObject();
        assertEquals("0.20", w.get("fee").getAsString());
        assertEquals("wx-of-user-1", w.get("openid").getAsString());
    }

    @Test
    public void withdrawChecksTheAmountAndAWrongPayPasswordShowsItsDialog() throws Exception {
        account(true, true, "258369");
        click(wallet(), "提现");
        DepositActivity deposit = app.until(DepositActivity.class, 100);
        click(deposit, "确认提现");
        // An empty amount is refused first.
        app.awaitTip("请输入提现金额");
        type(deposit, R.id.content_money, "36.51");
        click(deposit, "确认提现");
        // 36.51 is one cent over the 36.50 balance.
        app.awaitTip("余额不足");
        type(deposit, R.id.content_money, "9.99");
        click(deposit, "确认提现");
        // 9.99 is under the 10.00 minimum, and the tip prints that minimum as 10.0.
        app.awaitTip("最低提现10.0元");
        // a third decimal is not taken
        type(deposit, R.id.content_money, "");
        // Characters are appended one at a time so that each reaches the field as an edit. The
        // last 5 is refused, leaving 12.34.
        for (char c : "12.345".toCharArray()) {
            ((EditText) deposit.findViewById(R.id.content_money)).append(String.valueOf(c));
        }
        assertEquals("12.34", text(deposit, R.id.content_money));

        click(deposit, "确认提现");
        View pay = popup(deposit);
        ((EditText) pay.findViewById(R.id.pwd_pay)).setText("2583");
        pay.findViewById(R.id.task_no).performClick();
        // Four digits are refused with a tip.
        app.awaitTip("请输入六位密码");
        ((EditText) pay.findViewById(R.id.pwd_pay)).setText("111111");
        pay.findViewById(R.id.task_no).performClick();
        // 111111 has the right length but fails as a password, which shows a dialog.
        awaitDialog("支付密码错误");
        click(deposit, "确认提现");
        // Reopening the popup starts with an empty field, and neither the balance nor the
        // withdrawals changed.
        assertEquals("", ((EditText) popup(deposit).findViewById(R.id.pwd_pay)).getText().toString());
        assertEquals("36.50", user().get("user_money").getAsString());
        assertEquals(0, app.server.getStore().list("withdrawals").size());
    }

    @Test
    public void aBalanceBelowTheMinimumCannotBeWithdrawn() throws Exception {
        account(true, true, "258369");
        user().addProperty("user_money", "8.00");
        click(wallet(), "提现");
        DepositActivity deposit = app.until(DepositActivity.class, 100);
        // With 8.00 under the 10.00 minimum, the submit button reads 余额不足 and is disabled.
        assertEquals("余额不足", text(deposit, R.id.money_pay));
        assertFalse(deposit.findViewById(R.id.money_pay).isEnabled());
    }

    @Test
    public void withdrawRoutesByRealNameThenWeChatThenPayPassword() throws Exception {
        // With no real-name check passed, 提现 opens UserAuthActivity first.
        MontyActivity monty = wallet();
        click(monty, "提现");
        UserAuthActivity auth = app.until(UserAuthActivity.class, 100);

        // verified meanwhile: back on the wallet, it reloads and now asks for WeChat
        account(true, false, null);
        // Blanking money makes the await below wait for the reload after resume, not the old
        // value.
        SharedPreferenceUtil.INSTANCE.insert("money", "");
        back(auth, monty);
        app.await(() -> !SharedPreferenceUtil.INSTANCE.read("money", "").isEmpty(), 10000);
        click(monty, "提现");
        // The user is now verified but has no WeChat bind, so 提现 goes to AuthActivity.
        assertNotNull(app.until(AuthActivity.class, 100));
    }

    @Test
    public void bindWeChatThenSetThePayPassword() throws Exception {
        account(true, false, null);
        click(wallet(), "提现");
        AuthActivity auth = app.until(AuthActivity.class, 100);
        // 微信授权 creates the wx_binds row and opens AuthUserActivity with type "add" to set a pay
        // password.
        click(auth, "微信授权");
        AuthUserActivity verify = app.until(AuthUserActivity.class, 100);
        assertEquals("add", verify.getIntent().getStringExtra("type"));
        JsonElement bind = app.server.getStore().list("wx_binds").get(0);
        // The stored openid preference must match the server's bind row.
        assertEquals(SharedPreferenceUtil.INSTANCE.read("openid", ""), bind.getAsJsonObject().get("openid").getAsString());
        assertEquals("设置支付密码", ((TextView) verify.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void bindingWeChatGoesOnToWithdrawWhenThePayPasswordIsSet() throws Exception {
        account(true, false, "258369");
        click(wallet(), "提现");
        // With a pay password already set, binding leads straight to DepositActivity.
        click(app.until(AuthActivity.class, 100), "微信授权");
        app.until(DepositActivity.class, 100);
        assertEquals(1, app.server.getStore().list("wx_binds").size());
    }

    @Test
    public void theLedgerPagesAsItScrolls() throws Exception {
        // Adds eleven entries of 1.00 for user 1, with addtime falling as i rises, so id 101 is
        // the newest.
        for (int i = 1; i <= 11; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(100 + i));
            e.addProperty("userid", "1");
            e.addProperty("htype_cn", "签到红包");
            e.addProperty("operate", "1");
            e.addProperty("money", "1.00");
            e.addProperty("addtime", String.valueOf(1765000000 - i));
            app.server.getStore().list("wallet_log").add(e);
        }
        click(wallet(), "收支明细");
        TurnOnActivity ledger = app.until(TurnOnActivity.class, 100);
        RecyclerView list = AppDriver.find(ledger.getWindow().getDecorView(), RecyclerView.class);
        // The first load shows 11 rows, and 47.50 equals the 36.50 seed balance plus the eleven
        // 1.00 entries.
        app.await(() -> list.getAdapter().getItemCount() == 11, 10000);
        assertTrue(texts(ledger).contains("47.50"));
        // Scrolling far past the end loads the next page, bringing the rows to 14.
        list.scrollBy(0, 20000);
        app.await(() -> list.getAdapter().getItemCount() == 14, 10000);
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void setThePayPasswordBySmsCode() throws Exception {
        account(true, true, null);
        MontyActivity monty = wallet();
        click(monty, "支付密码");
        AuthUserActivity verify = app.until(AuthUserActivity.class, 100);
        // The phone is shown masked as 138****0000.
        assertEquals("138****0000", text(verify, R.id.phone_pw));
        // code_pay starts disabled.
        assertFalse(verify.findViewById(R.id.code_pay).isEnabled());
        click(verify, "获取验证码");
        app.awaitTip("验证码已发送");
        // The code the server issued for this phone is typed back.
        type(verify, R.id.code_text, app.server.lastCode("13800000000"));
        click(verify, "下一步");
        PwdPayActivity pwd = app.until(PwdPayActivity.class, 100);
        // The password screen reached from here is titled 重置支付密码.
        assertEquals("重置支付密码", ((TextView) pwd.findViewById(R.id.title)).getText().toString());
        type(pwd, R.id.pwd_one, "246810");
        type(pwd, R.id.pwd_two, "246810");
        click(pwd, "确定");
        app.awaitTip("支付密码设置成功");
        // Success finishes the screen. back then resumes the wallet, whose reload sets isPayPwd to
        // 1.
        assertTrue(pwd.isFinishing());
        back(pwd, monty);
        app.await(() -> SharedPreferenceUtil.INSTANCE.read("isPayPwd", 0) == 1, 10000);
        assertEquals(md5("246810"), app.server.getStore().list("pay_passwords").get(0).getAsJsonObject().get("paypass").getAsString());
    }

    @Test
    public void payPasswordEntriesMustMatchAndAWrongCodeAsksForANewOne() throws Exception {
        account(true, true, null);
        click(wallet(), "提现");
        AuthUserActivity verify = app.until(AuthUserActivity.class, 100);
        // 000000 is typed without requesting a code, and 下一步 still opens the password screen; the
        // code is judged only on submit.
        type(verify, R.id.code_text, "000000");
        click(verify, "下一步");
        PwdPayActivity pwd = app.until(PwdPayActivity.class, 100);
        type(pwd, R.id.pwd_one, "12345");
        type(pwd, R.id.pwd_two, "12345");
        click(pwd, "确定");
        // Five digits are refused with a tip.
        app.awaitTip("请输入六位密码");
        // pwd_two is retyped before pwd_one, and the mismatch check sees the final values 123456
        // and 123457.
        type(pwd, R.id.pwd_two, "12346");
        type(pwd, R.id.pwd_one, "123456");
        type(pwd, R.id.pwd_two, "123457");
        click(pwd, "确定");
        app.awaitTip("两次输入密码不一致");
        type(pwd, R.id.pwd_two, "123456");
        click(pwd, "确定");
        // The code is rejected and the user is sent back to AuthUserActivity with type "add", with
        // no password stored.
        app.awaitTip("验证码错误，请重新获取");
        assertEquals("add", app.until(AuthUserActivity.class, 100).getIntent().getStringExtra("type"));
        assertEquals(0, app.server.getStore().list("pay_passwords").size());
    }

    @Test
    public void changeThePayPasswordAfterTheOldOne() throws Exception {
        account(true, true, "258369");
        click(wallet(), "支付密码");
        click(app.until(PaySettingActivity.class, 100), "修改支付密码");
        EditPayPwdActivity edit = app.until(EditPayPwdActivity.class, 100);
        type(edit, R.id.pwd_old, "111111");
        // The old password is not checked at this step: 111111 still moves on to 输入新支付密码, and the
        // pwd_old field is reused for the new value.
        click(edit, "下一步");
        assertEquals("输入新支付密码", text(edit, R.id.tip_next));
        type(edit, R.id.pwd_old, "135790");
        click(edit, "确定");
        // The old password is rejected on 确定, and the screen returns to the old-password step.
        app.awaitTip("原支付密码错误");
        assertEquals("输入旧支付密码", text(edit, R.id.tip_next));

        type(edit, R.id.pwd_old, "258369");
        click(edit, "下一步");
        type(edit, R.id.pwd_old, "135790");
        click(edit, "确定");
        app.awaitTip("修改成功");
        assertTrue(edit.isFinishing());
        // The stored hash is now that of 135790.
        assertEquals(md5("135790"), app.server.getStore().list("pay_passwords").get(0).getAsJsonObject().get("paypass").getAsString());
    }
}
