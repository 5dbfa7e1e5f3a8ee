/*
 * Robolectric tests that drive the app's main shell, home feed, pop-ups, ads, special topic
 * screens and web bridge through an AppDriver, then check both the screens reached and the records
 * kept in the driver's server store. setUp builds a new driver and grants the phone-state
 * permission before any screen starts, and tearDown stops that driver. Most tests begin with
 * home(), which logs in and waits for a known feed item. Tests that change server data, such as
 * hide_type, allowance flags or nav names, write to the store before the screen or refresh that
 * reads it. Helpers find the fragment shown in the main frame, count visit records by kind, and
 * search the view tree for a section title.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.AdvActivity;
import com.cn.elvanor.activity.IndexNewsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MontyActivity;
import com.cn.elvanor.activity.OverAllActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.StrategyDetailsActivity;
import com.cn.elvanor.activity.StrategyTypeActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.fragment.IndexFragment;
import com.cn.elvanor.fragment.TaskScoreFragment;
import com.cn.elvanor.im.fragment.ConversationFragment;
import com.cn.elvanor.service.HeartBeatService;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell, the home feed, its pop-ups and ads, the special topic list and the web bridge. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built anew before each test; its server store, its list of opened screens and its wait
     * helpers back every assertion here.
     */
    private AppDriver app;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted before any activity is created, so code that checks READ_PHONE_STATE during
        // start-up finds it already allowed.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // JUnit runs this after passing and failing tests alike, so the driver is stopped either
        // way.
        app.stop();
    }

    /**
     * Returns the first fragment that is both visible and held in R.id.frame, or null when none
     * is; visible fragments in other containers are skipped, so the tab tests see only the main
     * pane.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.frame) {
                return f;
            }
        }
        return null;
    }

    /** Logs in and waits for the home feed to show. */
    private MainActivity home() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        // The wait ends once a known job title is on screen, so callers start from a loaded feed
        // rather than from a freshly created activity.
        app.await(() -> texts(main).contains("餐厅服务员"), 10000);
        return main;
    }

    /**
     * Counts the store's visit records whose kind equals the argument, rereading the list on each
     * pass so records added between awaits are seen; for example, two heartbeat records and one ad
     * record give 2 for "heartbeat".
     */
    private int visits(String kind) {
        int n = 0;
        for (int i = 0; i < app.server.getStore().list("visits").size(); i++) {
            n += kind.equals(app.server.getStore().list("visits").get(i).getAsJsonObject().get("kind").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void mainShellSwitchesTabsAndExitsOnTheSecondBack() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        BottomNavigationBar bottom = main.findViewById(R.id.bottom);
        bottom.selectTab(1);
        app.run(100);
        assertTrue(shown(main) instanceof TaskScoreFragment);
        // A bus event of type 31 brings back the home fragment with no tab tap.
        RxBus.getDefault().post(new EventType().setType(31));
        app.run(100);
        assertTrue(shown(main) instanceof IndexFragment);
        // Type 6 with extra "2" lands on the task-score fragment, the same screen that tab 1
        // shows.
        RxBus.getDefault().post(new EventType().setType(6).setExtra("2"));
        app.run(100);
        assertTrue(shown(main) instanceof TaskScoreFragment);
        bottom.selectTab(2);
        app.run(100);
        assertTrue(shown(main) instanceof ConversationFragment);

        // The first back press only shows the toast and leaves the activity open; the second press
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出App", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void messagesTabAsksForLoginWhenBrowsingWithoutOne() throws Exception {
        // With firstlogin stored as 1, the test expects launch to stop at the login screen, where
        // go_main enters the shell as a guest.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.go_main).performClick();
        MainActivity main = app.until(MainActivity.class, 1000);
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(2);
        // Choosing the messages tab without a session must bring the login screen back.
        app.until(LoginActivity.class, 100);
    }

    @Test
    public void heartbeatRunsAtTheServersInterval() throws Exception {
        app.login("13800000000", "123456");
        // Robolectric records started services instead of running them, so the recorded intent is
        // taken from the shadow and HeartBeatService is built and started by hand.
        app.await(() -> shadowOf(context).peekNextStartedService() != null, 10000);
        Intent started = shadowOf(context).getNextStartedService();
        Robolectric.buildService(HeartBeatService.class, started).create().startCommand(0, 1);
        app.await(() -> visits("heartbeat") == 1, 10000);
        // After 29000 ms the count is still one; the next 1000 ms brings the total to 30000, and
        // only then is a second heartbeat record expected.
        app.run(29000);
        assertEquals(1, visits("heartbeat"));
        app.run(1000);
        app.await(() -> visits("heartbeat") == 2, 10000);
        assertEquals(2, visits("heartbeat"));
    }

    @Test
    public void homeFeedShowsEverySectionAndOpensItsItems() throws Exception {
        MainActivity main = home();
        assertTrue(texts(main).contains("寒假兼职专场上线啦"));
        // Each tap checks the id carried to its detail screen: the register task opens
        // TaskDetailsActivity with id 1, the promoter job PartDetailActivity with id 2, and the
        // article StrategyDetailsActivity with id 1.
        app.reveal(main, "下载App并注册");
        click(main, "下载App并注册");
        assertEquals("1", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        app.reveal(main, "商场促销员");
        // a section title brings its next batch
        assertFalse(texts(main).contains("家教（初中数学）"));
        // sectionTitle matches the index_des_te view with exactly this text; tapping it must load
        // the next batch, which holds the tutoring job.
        sectionTitle(main.getWindow().getDecorView(), "线下兼职").performClick();
        app.await(() -> texts(main).contains("家教（初中数学）"), 10000);
        assertTrue(texts(main).contains("家教（初中数学）"));
        // reveal runs again after the batch loads, so the row is on screen before the click.
        app.reveal(main, "商场促销员");
        click(main, "商场促销员");
        assertEquals("2", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        app.reveal(main, "寒假兼职专场");
        app.reveal(main, "短视频剪辑");
        app.reveal(main, "第一次做兼职要注意什么");
        click(main, "第一次做兼职要注意什么");
        assertEquals("1", app.until(StrategyDetailsActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void pullToRefreshReloadsTheFeedWithoutDoubling() throws Exception {
        MainActivity main = home();
        refreshed(main, "做任务赚钱");
        // Exactly one copy must show, which catches a refresh that appends the feed instead of
        // replacing it, and the shorter text must be gone from the screen.
        assertEquals(1, Collections.frequency(texts(main), "做任务赚钱"));
        assertFalse(texts(main).contains("做任务"));

        // a feed without the task ad hides its row, and the next feed that has it shows it again
        JsonObject home = app.server.getStore().object("home");
        // The task ad is taken out of the stored feed and kept, so the next refresh replies
        // without it; a different nav name marks when that refresh is done.
        JsonElement adtasks = home.remove("adtasks");
        refreshed(main, "赚钱任务");
        // Putting the same element back lets the following refresh show the ad row again.
        home.add("adtasks", adtasks);
        refreshed(main, "做任务赚钱");
        app.reveal(main, "做任务赚职豆，职豆可兑换现金");
    }

    /** Renames the third navigation entry, pulls to refresh and waits for the new name. */
    private void refreshed(MainActivity main, String nav) throws Exception {
        // The new name goes into the stored nav_list entry at index 2 before the pull, so the
        // reply carries it, and seeing it on screen is how the caller knows the refresh finished.
        // Each call needs a name different from the one showing, or the wait passes at once.
        app.server.getStore().object("home").getAsJsonArray("nav_list").get(2).getAsJsonObject().addProperty("show_name", nav);
        AppDriver.find(main.getWindow().getDecorView(), SmartRefreshLayout.class).autoRefresh();
        app.run(1000);
        app.await(() -> texts(main).contains(nav), 10000);
        assertTrue(texts(main).contains(nav));
    }

    @Test
    public void likeAnArticleFromTheFeedAfterLogin() throws Exception {
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.go_main).performClick();
        MainActivity guest = app.until(MainActivity.class, 1000);
        app.await(() -> texts(guest).contains("餐厅服务员"), 10000);
        app.reveal(guest, "第一次做兼职要注意什么");
        // A like tapped as a guest must lead to the login screen first.
        guest.findViewById(R.id.home_item_coll).performClick();
        LoginActivity login = app.until(LoginActivity.class, 100);
        AppDriver.type(login, R.id.login_phone, "13800000000");
        AppDriver.type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login).performClick();
        // == compares identity: after login the app must return to the existing shell, not a new
        // MainActivity.
        assertTrue(app.until(MainActivity.class, 3000) == guest);

        app.reveal(guest, "第一次做兼职要注意什么");
        TextView likes = guest.findViewById(R.id.home_item_coll);
        assertEquals("12", likes.getText().toString());
        app.run(1000);
        likes.performClick();
        app.await(() -> "13".equals(likes.getText().toString()), 10000);
        // The server's like count must move from 12 to 13 together with the label.
        assertEquals("13", app.server.getStore().find("articles", "id", "1").get("likes").getAsString());
        // the like sticks: the refreshed feed shows it, and a second tap takes it back
        AppDriver.find(guest.getWindow().getDecorView(), SmartRefreshLayout.class).autoRefresh();
        app.run(1000);
        app.reveal(guest, "第一次做兼职要注意什么");
        // The count view is looked up again after the refresh instead of reusing likes, so the
        // check reads the row as the refreshed feed shows it.
        TextView liked = guest.findViewById(R.id.home_item_coll);
        app.await(() -> "13".equals(liked.getText().toString()), 10000);
        assertEquals("13", liked.getText().toString());
        // A second tap undoes the like, and both the label and the stored count go back to 12.
        liked.performClick();
        app.await(() -> "12".equals(liked.getText().toString()), 10000);
        assertEquals("12", app.server.getStore().find("articles", "id", "1").get("likes").getAsString());
    }

    /** The home section title with this text. */
    private static View sectionTitle(View v, String text) {
        // A match needs both the index_des_te id and equal text; the cast assumes any view with
        // that id is a TextView.
        if (v.getId() == R.id.index_des_te && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            // Children are searched depth-first in order and the first match wins; the method
            // returns null when no view in the tree matches.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = sectionTitle(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void topBarOpensSearchAndSignInAndTheActivityPage() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.index_search).performClick();
        app.until(OverAllActivity.class, 100);
        main.findViewById(R.id.index_sign).performClick();
        app.run(100);
        // The sign-in button switches the shell to the task-score fragment and makes layout_dis
        // visible.
        assertTrue(shown(main) instanceof TaskScoreFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_dis).getVisibility());
        main.findViewById(R.id.swim_red).performClick();
        // The red-packet entry opens the web screen on the help page of the account site.
        assertTrue(app.until(WebBannerActivity.class, 100).getIntent().getStringExtra("url").contains("m=Mobile&c=Help"));
    }

    @Test
    public void signInIsHiddenForHideTypeOne() throws Exception {
        // Set before home(), so the first system reply the shell reads already carries hide_type
        // 1.
        app.server.getStore().object("system").addProperty("hide_type", "1");
        MainActivity main = home();
        assertEquals(View.GONE, main.findViewById(R.id.index_sign).getVisibility());
    }

    @Test
    public void redPacketIsCreditedOnceThenSuggestionsShow() throws Exception {
        // Marking the allowance as unclaimed is what the test relies on for the red packet dialog
        // to appear after login.
        app.server.getStore().find("allowances", "uid", "1").addProperty("claimed", false);
        home();
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.kaiBtn) != null, 10000);
        android.app.Dialog packet = ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.kaiBtn).performClick();
        assertEquals("5.00", ((TextView) packet.findViewById(R.id.moneyText)).getText().toString());
        packet.findViewById(R.id.receiveBtn).performClick();
        app.await(() -> "赚更多钱".equals(((TextView) packet.findViewById(R.id.receiveBtn)).getText().toString()), 10000);
        // 41.50 is the stored balance once the 5.00 shown in the packet has been credited a single
        // time.
        assertEquals("41.50", app.server.getStore().find("users", "userid", "1").get("user_money").getAsString());
        packet.findViewById(R.id.see_wallet).performClick();
        app.until(MontyActivity.class, 100);

        // the packet is spent: the next start shows the recommended jobs instead, to a user who has applied for nothing
        while (app.server.getStore().find("applications", "uid", "1") != null) {
            app.server.getStore().list("applications").remove(app.server.getStore().find("applications", "uid", "1"));
        }
        app.launch();
        app.until(MainActivity.class, 6000);
        // On the next start the packet is spent, so the dialog expected instead is the one holding
        // list_task, the recommended jobs.
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_task) != null, 10000);
        android.app.Dialog suggest = ShadowDialog.getLatestDialog();
        assertTrue(texts(suggest.getWindow().getDecorView()).contains("商场促销员"));
        click(suggest.getWindow().getDecorView(), "去看看");
        assertEquals("1", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void adTapsOpenTheirTargetAndAreCounted() throws Exception {
        MainActivity main = home();
        // The task ad must open the help page and add a visit of kind ad.
        app.reveal(main, "做任务赚职豆，职豆可兑换现金");
        click(main, "做任务赚职豆，职豆可兑换现金");
        assertTrue(app.until(WebBannerActivity.class, 100).getIntent().getStringExtra("url").contains("m=Mobile&c=Help"));
        app.await(() -> visits("ad") == 1, 10000);
        JsonArray visits = app.server.getStore().list("visits");
        // The newest visit record is the ad tap, and its description must be C1.
        assertEquals("C1", visits.get(visits.size() - 1).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void specialTopicPagesItsJobsUnderTheTitleFromTheReply() throws Exception {
        MainActivity main = home();
        // The topic's title must come from the server reply, and its first page shows the
        // fair-hostess job but not the article-writing job.
        app.reveal(main, "寒假兼职专场");
        click(main, "寒假兼职专场");
        AdvActivity adv = app.until(AdvActivity.class, 100);
        app.await(() -> texts(adv).contains("展会礼仪"), 10000);
        assertTrue(texts(adv).contains("寒假兼职专场"));
        assertFalse(texts(adv).contains("公众号文章撰写"));
        click(adv, "展会礼仪");
        assertEquals("3", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        // The article-writing job only appears once reveal scrolls far enough to load the next
        // page.
        app.reveal(adv, "公众号文章撰写");
        // task and online rows end on a date
        assertTrue(texts(adv).contains("2025-12-31截止"));
        // The topic screen is closed so the next taps reach the home feed again.
        adv.finish();

        // the jobs ad opens the topic it names
        app.reveal(main, "名企寒假工专场");
        // The jobs ad names the same topic, so it opens AdvActivity with the same title and first
        // job.
        click(main, "名企寒假工专场");
        AdvActivity ad = app.until(AdvActivity.class, 100);
        app.await(() -> texts(ad).contains("展会礼仪"), 10000);
        assertTrue(texts(ad).contains("寒假兼职专场"));
    }

    @Test
    public void webPageBridgeReachesWalletShareAndScreens() throws Exception {
        home();
        // The URL is built on the account base URL, so the page counts as the app's own site; a
        // page of another site is checked at the end.
        String url = com.cn.elvanor.api.AppRequest.INSTANCE.getACCOUNTURL() + "?m=Mobile&c=Help&a=index";
        WebBannerActivity web = (WebBannerActivity) app.open(new Intent(context, WebBannerActivity.class).putExtra("url", url));
        // Bridge methods are called directly, as a page script would call them; with
        // jSbridgeNative, code 2 opens a job, 4 the strategy types, 1 the news list, 3 a task and
        // 6 a topic, each taking the second argument as the id.
        web.wallet();
        app.until(MontyActivity.class, 100);
        web.jSbridgeNative("2", "1");
        assertEquals("1", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        web.jSbridgeNative("4", "");
        app.until(StrategyTypeActivity.class, 100);
        web.jSbridgeNative("1", "");
        app.until(IndexNewsActivity.class, 100);
        web.jSbridgeNative("3", "2");
        assertEquals("2", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        web.jSbridgeNative("6", "1");
        assertEquals("1", app.until(AdvActivity.class, 100).getIntent().getStringExtra("id"));

        web.startShare("1");
        app.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "分享到".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()), 10000);
        // Choosing the first share target must credit 10 points and leave the stored user_point at
        // 130.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.awaitTip("分享成功，获得10职豆");
        assertEquals("130", app.server.getStore().find("users", "userid", "1").get("user_point").getAsString());

        // the page's picture is fetched from the backend and saved
        web.startSavePhoto(com.cn.elvanor.api.AppRequest.INSTANCE.getACCOUNTURL() + "?m=Api&c=Upload&a=show&file=uploads/ad/signup_1.png");
        app.awaitTip("保存成功！");

        // the page's login goes through Login, which sends a signed-in user on to Main
        web.webLogin();
        app.until(MainActivity.class, 100);
        assertTrue(web.isFinishing());
        assertTrue(app.opened.get(app.opened.size() - 2) instanceof LoginActivity);

        // a link to another site opens in the browser; a page of another site gets no bridge
        WebView own = ((WebBannerActivity) app.open(new Intent(context, WebBannerActivity.class).putExtra("url", url))).findViewById(R.id.banner_web);
        // Returning true means the web view does not load the foreign link; the app hands it
        // instead to an ACTION_VIEW intent carrying the same URL.
        assertTrue(shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, "https://other.example/page"));
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://other.example/page", out.getDataString());
        WebView other = ((WebBannerActivity) app.open(new Intent(context, WebBannerActivity.class).putExtra("url", "https://other.example/page"))).findViewById(R.id.banner_web);
        // A page loaded from another site must have no webplus interface attached.
        assertEquals(null, shadowOf(other).getJavascriptInterface("webplus"));
    }
}
