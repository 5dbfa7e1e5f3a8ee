/*
 * Tests the task tab of MainActivity and the points page behind its 职豆 title, logging in through
 * AppDriver and seeding or reading the driver's server store. The helpers build on each other:
 * taskTab logs in and selects bottom tab 1, and pointsPage adds the tap on 职豆 and waits until the
 * points load. back returns from a child screen by finishing it, then pausing and resuming the
 * screen beneath. Filter choices open in popups with windows of their own, which clickInPopup
 * finds through Robolectric's window manager shadow. Sign-in history is seeded as dated records
 * with signed before the page loads.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MontyActivity;
import com.cn.elvanor.activity.ReleaseStrategyActivity;
import com.cn.elvanor.activity.ScoreDetailActivity;
import com.cn.elvanor.activity.StrategyTypeActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.UserAuthActivity;
import com.cn.elvanor.activity.UserResumeActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.activity.WebShopActivity;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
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

import java.time.LocalDate;
import java.util.List;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.page;
import static com.cn.elvanor.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task tab: the task list with its filters, and the points (职豆) page with sign-in, tasks, ledger and mall. */
@RunWith(RobolectricTestRunner.class)
public class TaskScoreTest {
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

    private JsonObject user() {
        // The first user record in the store. It is read afresh on each call, so checks see the
        // latest value.
        return app.server.getStore().list("users").get(0).getAsJsonObject();
    }

    /** Logs in and opens the task tab. */
    private MainActivity taskTab() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(1);
        // run(100) lets the tab switch reach the views.
        app.run(100);
        return main;
    }

    /** Logs in, opens the task tab and taps its 职豆 title; waits for the page's points. */
    private MainActivity pointsPage() throws Exception {
        MainActivity main = taskTab();
        click(main, "职豆");
        app.run(100);
        // Page index 1 of ts_view is the points page, and index 0 is the task list.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.ts_view)).getCurrentItem());
        // The points field shows "0" until the page's data arrives, so any other value means it
        // has loaded.
        app.await(() -> !"0".equals(text(main, R.id.txt_jf)), 10000);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the text in the filter popup that is showing (a window of its own). */
    private void clickInPopup(Activity a, String text) throws Exception {
        // run(0) first lets a popup that was just opened attach its window.
        app.run(0);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // Windows are searched from the last added, the topmost, downward.
        for (int i = views.size() - 1; i >= 0; i--) {
            // The activity's own window is skipped, so a filter label with the same text on the
            // main screen is not the one tapped.
            View v = views.get(i) == a.getWindow().getDecorView() ? null : AppDriver.withText(views.get(i), text);
            if (v != null) {
                v.performClick();
                app.run(0);
                return;
            }
        }
        // Reached only when no popup window holds the text.
        throw new AssertionError("no popup with " + text);
    }

    /** The task names in the order the list shows them. */
    private static String order(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (String t : texts(a)) {
            // Only the three seeded task names count. Every other text is dropped, so the result
            // is just their order, e.g. "关注公众号" alone after filtering.
            if (t.equals("下载App并注册") || t.equals("关注公众号") || t.equals("填写餐饮问卷")) {
                sb.append(sb.length() == 0 ? "" : ",").append(t);
            }
        }
        return sb.toString();
    }

    private void signed(int daysAgo) {
        JsonObject rec = new JsonObject();
        rec.addProperty("userid", "1");
        // LocalDate.toString gives the yyyy-MM-dd form, and daysAgo 1 is yesterday.
        rec.addProperty("date", LocalDate.now().minusDays(daysAgo).toString());
        app.server.getStore().list("sign_records").add(rec);
    }

    private void back(Activity top, Activity under) throws Exception {
        // Pause and resume are called by hand on under, so its onResume runs as it would on
        // returning.
        top.finish();
        app.run(0);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(under);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(under);
        // current is reset by hand so the driver treats under as the shown screen again.
        app.current = under;
        app.run(0);
    }

    @Test
    public void taskListFollowsItsFiltersAndARowOpensTheTask() throws Exception {
        MainActivity main = taskTab();
        // The default order with no filter is download, follow, then survey.
        app.await(() -> order(main).equals("下载App并注册,关注公众号,填写餐饮问卷"), 10000);
        assertEquals("下载App并注册,关注公众号,填写餐饮问卷", order(main));
        assertTrue(texts(main).contains("推荐"));

        click(main, "任务类型");
        // Task type 关注转发 leaves just the follow task.
        clickInPopup(main, "关注转发");
        app.await(() -> order(main).equals("关注公众号"), 10000);
        assertEquals("关注公众号", order(main));

        // The filter label now reads the chosen value, so it is tapped by that text, and 不限 clears
        // the type again.
        click(main, "关注转发");
        clickInPopup(main, "不限");
        click(main, "排序方式");
        // Sorting by highest amount puts the survey first, then download, then follow.
        clickInPopup(main, "金额最高");
        app.await(() -> order(main).equals("填写餐饮问卷,下载App并注册,关注公众号"), 10000);
        assertEquals("填写餐饮问卷,下载App并注册,关注公众号", order(main));

        click(main, "关注公众号");
        // The 关注公众号 row opens its details with id "2".
        assertEquals("2", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void thePointsPageIsAbsentWhenTheHideTypeIs1() throws Exception {
        app.server.getStore().object("system").addProperty("hide_type", "1");
        MainActivity main = taskTab();
        // With hide_type "1" the pager holds only the task list, and the indicator has no 职豆
        // title.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.ts_view)).getAdapter().getCount());
        assertFalse(texts(main.findViewById(R.id.magic_indicator)).contains("职豆"));
    }

    @Test
    public void pointsPageShowsPointsTasksAndSignsInOnceADay() throws Exception {
        MainActivity main = pointsPage();
        // Seed values: 120 points, 36.50 cash and no sign-ins yet.
        assertEquals("120", text(main, R.id.txt_jf));
        assertEquals("现金：36.50元", text(main, R.id.money));
        assertEquals("0", text(main, R.id.txt_sign));
        assertEquals("签到", text(main, R.id.zdSignTxt));
        GridView grid = main.findViewById(R.id.gridView);
        // Seven cells, one per day of the sign-in cycle.
        assertEquals(7, grid.getAdapter().getCount());
        List<String> shown = texts(main);
        assertTrue(shown.contains("今天") && shown.contains("+5") && shown.contains("+20"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_gao).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.score_banner).getVisibility());
        assertTrue(shown.contains("每日签到") && shown.contains("去签到") && shown.contains("报名兼职") && shown.contains("+5 (x3)"));
        assertTrue(shown.contains("上传头像") && shown.contains("去认证"));

        click(main, "签到");
        // The button turns to 已签到 once the sign-in succeeds. The points reload separately, so 120
        // + 5 = 125 is awaited next.
        app.await(() -> "已签到".equals(text(main, R.id.zdSignTxt)), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("签到成功，获得5职豆"));
        app.await(() -> "125".equals(text(main, R.id.txt_jf)), 10000);
        assertEquals("1", text(main, R.id.txt_sign));
        assertEquals("125", user().get("user_point").getAsString());
        JsonArray log = app.server.getStore().list("points_log");
        assertEquals("签到", log.get(log.size() - 1).getAsJsonObject().get("htype_cn").getAsString());

        // a second sign-in the same day gives nothing
        dialog.dismiss();
        click(main, "已签到");
        app.run(300);
        assertEquals("125", user().get("user_point").getAsString());
        // Still four ledger entries, the seeded ones plus today's single sign-in, so the repeat
        // added none.
        assertEquals(4, app.server.getStore().list("points_log").size());
    }

    @Test
    public void signInFollowsTheSevenDayCycle() throws Exception {
        // three days in a row before today: today is the cycle's fourth day
        signed(1);
        signed(2);
        signed(3);
        signed(5);
        MainActivity main = pointsPage();
        // Day 5 is cut off by the missing day 4, so the streak is 3. Signing today makes it 4 and
        // adds 10, taking 120 to 130.
        assertEquals("3", text(main, R.id.txt_sign));
        click(main, "签到");
        app.await(() -> "130".equals(text(main, R.id.txt_jf)), 10000);
        assertEquals("4", text(main, R.id.txt_sign));

        // after a full week the next sign-in starts a new cycle
        user().addProperty("user_point", "0");
        // Drops the last sign record, then adds days 4 to 7, so every day from 1 to 7 before today
        // has a record.
        app.server.getStore().list("sign_records").remove(app.server.getStore().list("sign_records").size() - 1);
        for (int i = 4; i <= 7; i++) {
            signed(i);
        }
        // The button still reads 已签到, yet the tap signs in again. The streak of 8 starts a new
        // cycle whose first reward is 5, so the reset points go from 0 to 5.
        click(main, "已签到");
        app.await(() -> "5".equals(text(main, R.id.txt_jf)), 10000);
        assertEquals("8", text(main, R.id.txt_sign));
    }

    @Test
    public void taskButtonsOpenTheirScreens() throws Exception {
        MainActivity main = pointsPage();
        click(main, "去上传");
        // Each back returns to main, so the next button is on screen again.
        back(app.until(UserResumeActivity.class, 100), main);
        click(main, "去认证");
        back(app.until(UserAuthActivity.class, 100), main);
        click(main, "去发布");
        ReleaseStrategyActivity release = app.until(ReleaseStrategyActivity.class, 100);
        // 去发布 opens the release screen with type "1".
        assertEquals("1", release.getIntent().getStringExtra("type"));
        back(release, main);
        click(main, "去阅读");
        back(app.until(StrategyTypeActivity.class, 100), main);
        click(main, "去邀请");
        WebBannerActivity invite = app.until(WebBannerActivity.class, 100);
        // The invite page carries the user's id 1 as its code.
        assertTrue(page(AppDriver.find(invite.getWindow().getDecorView(), WebView.class)).contains("我的邀请码：1"));
        back(invite, main);
        click(main, "提现");
        back(app.until(MontyActivity.class, 100), main);

        click(main, "去报名");
        app.run(100);
        // 去报名 switches main's bottom bar to tab 0 instead of opening a screen.
        assertEquals(0, ((BottomNavigationBar) main.findViewById(R.id.bottom)).getCurrentSelectedPosition());
    }

    @Test
    public void aGuestSeesThePointsPageAndIsSentToLoginToSignIn() throws Exception {
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        // go_main browses as a guest without logging in.
        app.until(LoginActivity.class, 5000).findViewById(R.id.go_main).performClick();
        MainActivity main = app.until(MainActivity.class, 1000);
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(1);
        app.run(100);
        click(main, "职豆");
        app.await(() -> texts(main).contains("去签到"), 10000);
        // A guest's points stay at "0", which is why pointsPage, which waits for a non-zero value,
        // is not used here.
        assertEquals("0", text(main, R.id.txt_jf));
        click(main, "签到");
        // Signing in as a guest opens Login.
        app.until(LoginActivity.class, 100);
    }

    @Test
    public void pointsLedgerListsEachChange() throws Exception {
        MainActivity main = pointsPage();
        click(main, "职豆明细");
        ScoreDetailActivity detail = app.until(ScoreDetailActivity.class, 100);
        app.await(() -> texts(detail).contains("注册奖励"), 10000);
        List<String> shown = texts(detail);
        // today_point shows +0 for the seeded ledger.
        assertEquals("+0", text(detail, R.id.today_point));
        // The mall exchange is listed above the first part-time sign-up.
        assertTrue(shown.indexOf("商城兑换") < shown.indexOf("首次报名兼职"));
        assertTrue(shown.contains("-10") && shown.contains("+30") && shown.contains("+100"));
    }

    @Test
    public void theMallOpensTheShopPage() throws Exception {
        MainActivity main = pointsPage();
        click(main, "职豆商城");
        WebShopActivity shop = app.until(WebShopActivity.class, 100);
        // The shop screen is titled 积分商城, and its page lists the product and the user's 120
        // points.
        assertEquals("积分商城", ((TextView) shop.findViewById(R.id.title)).getText().toString());
        String html = page(shop.findViewById(R.id.shop_web));
        assertTrue(html.contains("视频会员月卡") && html.contains("我的职豆：120"));

        // the page's ad leads to the mall too
        back(shop, main);
        // The banner's image opens a second shop screen, not the one just finished.
        AppDriver.find(main.findViewById(R.id.score_banner), SimpleDraweeView.class).performClick();
        WebShopActivity fromAd = app.until(WebShopActivity.class, 100);
        assertNotSame(shop, fromAd);
        assertTrue(page(fromAd.findViewById(R.id.shop_web)).contains("视频会员月卡"));
    }
}
