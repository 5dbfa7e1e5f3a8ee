/*
 * Drives the app under Robolectric through an AppDriver whose backend keeps a JSON store that the
 * tests seed before acting and read afterwards. The tests cover the online job list (tabs,
 * sub-category strip, ad rows, paging, pull-to-refresh) and a job's detail (favourite, share,
 * sign-up, contact actions for a hired user, login gating when logged out). They also cover the
 * invitations screen reached from Mine. The helpers chain: list opens the job list from the home
 * feed, tab shows one pager page and waits for a text in its fragment, and detail taps a row of
 * the first page and waits for the detail to fill. A new AppDriver is built before each test and
 * stopped after it.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.AdvActivity;
import com.cn.elvanor.activity.CompanyDetailActivity;
import com.cn.elvanor.activity.ConfirmationActivity;
import com.cn.elvanor.activity.EnrolledActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.IndexNewsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.OverAllActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.ReportActivity;
import com.cn.elvanor.activity.SignUpSuccessActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.UserPartActivity;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Online (新媒体) jobs: the list by category, a job's detail, and the job invitations of Mine. */
@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest {
    /**
     * Rebuilt in setUp for every test, so no screen or driver state is shared between tests.
     */
    private AppDriver app;
    /**
     * The Robolectric application, whose shadow grants permissions and records the activities the
     * app starts.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted before any screen opens, so screens that ask for the phone state find the
        // permission already held.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** From the home feed's 新媒体 navigation to the online job list, its first tab loaded. */
    private IndexNewsActivity list(MainActivity main) throws Exception {
        // The home feed fills asynchronously, so the 新媒体 entry is awaited before it is tapped;
        // tapping too early would find no such text.
        app.await(() -> texts(main).contains("新媒体"), 10000);
        click(main, "新媒体");
        // until answers the activity of this class once it is the current one, failing after the
        // given wait.
        IndexNewsActivity list = app.until(IndexNewsActivity.class, 100);
        // This job is on the first page of the first tab, so its text marks that page's list as
        // loaded.
        app.await(() -> texts(list).contains("商品主图设计"), 10000);
        return list;
    }

    /** The page of a tab of a pager, once shown and its list loaded. */
    private View tab(Activity a, int pager, int position, String loaded) throws Exception {
        ((ViewPager) a.findViewById(pager)).setCurrentItem(position);
        // Running the looper lets the pager attach the fragment of the new page before it is
        // looked up by tag.
        app.run(100);
        // A fragment pager tags each page "android:switcher:" + pager id + ":" + position, so
        // position 0 of ts_view gives "android:switcher:<ts_view id>:0"; the lookup only finds a
        // page the pager has already built.
        View page = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
        assertNotNull(page);
        // The wait ends early once the text shows; the assert after it repeats the check so a
        // timeout fails with the page's texts in the message.
        app.await(() -> texts(page).contains(loaded), 10000);
        assertTrue(loaded + " in " + texts(page), texts(page).contains(loaded));
        return page;
    }

    /** Taps a job of the list's first tab and waits for its detail to fill. */
    private IndexNewDetailsActivity detail(IndexNewsActivity list, String name) throws Exception {
        // Position 0 of ts_view is the tab whose strip starts with 全部, where every test job used
        // here is listed.
        click(tab(list, R.id.ts_view, 0, name), name);
        IndexNewDetailsActivity d = app.until(IndexNewDetailsActivity.class, 100);
        // The detail is filled once either publisher name from the fixtures appears; both
        // publishers are checked because the jobs opened in these tests belong to one or the
        // other.
        app.await(() -> texts(d).contains("星火传媒") || texts(d).contains("优选餐饮"), 10000);
        // Drains the tasks still queued after the name appears, so views set in the same reply are
        // settled before callers read them.
        app.run(0);
        return d;
    }

    /**
     * Reads the current text of a TextView found by id on the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Answers the resource id the ImageView's drawable was created from, through its Robolectric
     * shadow, so the favourite icon can be compared with R.mipmap ids.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The views with this id that show, in screen order. */
    private static List<View> shown(View v, int id, List<View> out) {
        // A hidden view prunes its whole subtree, so a visible child under a gone parent is never
        // collected.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Depth-first: a parent is added before its children, and children are visited in index
        // order.
        if (v.getId() == id) {
            out.add(v);
        }
        // Recursion passes the same out list down, so every match lands in the one list the caller
        // supplied.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** The list row (its swipe layout) that shows this text. */
    private static View row(View root, String text) {
        // Rows are the shown layout_coll views; the first one whose texts contain the given text
        // is taken, so a text repeated in two rows picks the earlier one.
        View v = shown(root, R.id.layout_coll, new ArrayList<>()).stream()
                .filter(r -> texts(r).contains(text)).findFirst().orElse(null);
        // Fails with the root's texts when no shown row holds the text.
        assertNotNull(text + " in " + texts(root), v);
        return v;
    }

    /**
     * Appends an invitation for user 1 straight into the store's interviews list, so it shows the
     * next time the app fetches that tab; the caller gives its id, job kind and job id, and
     * addtime is a fixed value rather than the clock.
     */
    private JsonObject invitation(String did, String jtype, String jobsId) {
        JsonObject inv = new JsonObject();
        inv.addProperty("did", did);
        inv.addProperty("uid", "1");
        inv.addProperty("jobs_id", jobsId);
        inv.addProperty("jtype", jtype);
        inv.addProperty("addtime", "1765990000");
        // The record is added to the live store list, so a later fetch by the app returns it
        // without any restart.
        app.server.getStore().list("interviews").add(inv);
        return inv;
    }

    @Test
    public void onlineJobListShowsItsTabsPagesAndOpensAJob() throws Exception {
        // Logs in with the fixture account and goes from the home feed to the job list.
        IndexNewsActivity list = list(app.login("13800000000", "123456"));
        List<String> seen = texts(list);
        // The list's top tabs all appear among the activity's texts.
        assertTrue(seen.containsAll(Arrays.asList("推荐", "视频", "文字", "设计")));
        View all = tab(list, R.id.ts_view, 0, "商品主图设计");
        List<String> rows = texts(all);
        // the strip of every sub-category, 全部 first; recommended jobs first, then the newest
        assertEquals(Arrays.asList("全部", "视频剪辑", "文案写作", "数据录入", "平面设计", "商品主图设计", "推荐", "80元/张", "2025-12-31截止",
                "短视频剪辑", "50元/条"), rows.subList(0, 11));
        // A recommended job is listed above a newest one, so 公众号文章撰写 must come before 问卷数据录入.
        assertTrue(rows.indexOf("公众号文章撰写") < rows.indexOf("问卷数据录入"));
        // The text that directly follows a newest job's name is its 最新 badge.
        assertEquals("最新", rows.get(rows.indexOf("问卷数据录入") + 1));
        // an ad row after the second job
        assertEquals(1, shown(all, R.id.iv_adv_news, new ArrayList<>()).size());
        // This job is on the second page, so it must be absent until the list is scrolled.
        assertFalse(rows.contains("小红书笔记撰写"));

        // the end of the list brings the next page
        RecyclerView recycler = AppDriver.find(all, RecyclerView.class);
        // Scrolls half a screen at a time, at most 10 times, waiting 300 after each step; the loop
        // ends as soon as the second-page job shows, for instance after the third step if the page
        // arrives then.
        for (int i = 0; i < 10 && !texts(all).contains("小红书笔记撰写"); i++) {
            recycler.scrollBy(0, recycler.getHeight() / 2);
            app.await(() -> texts(all).contains("小红书笔记撰写"), 300);
        }
        // One more full-screen scroll past the end must not fetch the second page again.
        recycler.scrollBy(0, recycler.getHeight());
        app.run(100);
        // A count of exactly one shows the page was appended once and not repeated by the extra
        // scroll.
        assertEquals(1, java.util.Collections.frequency(texts(all), "小红书笔记撰写"));

        // Tapping the row opens the detail, which receives the job's id and name as extras.
        click(all, "小红书笔记撰写");
        IndexNewDetailsActivity d = app.until(IndexNewDetailsActivity.class, 100);
        assertEquals("6", d.getIntent().getStringExtra("id"));
        assertEquals("小红书笔记撰写", d.getIntent().getStringExtra("name"));
    }

    @Test
    public void pullToRefreshReloadsTheTab() throws Exception {
        IndexNewsActivity list = list(app.login("13800000000", "123456"));
        View all = tab(list, R.id.ts_view, 0, "商品主图设计");
        // The store record is edited in place before the refresh, so the reload must return the
        // new name for job 3, the row first shown as 商品主图设计.
        app.server.getStore().find("online_jobs", "id", "3").addProperty("jobs_name", "商品详情页设计");
        // autoRefresh starts a refresh in code as a pull would; the run after it lets the refresh
        // and its request proceed.
        AppDriver.find(all, SmartRefreshLayout.class).autoRefresh();
        app.run(1000);
        app.await(() -> texts(all).contains("商品详情页设计"), 10000);
        assertTrue(texts(all).contains("商品详情页设计"));
    }

    @Test
    public void subCategoryStripFiltersTheTabAndAdsAndSearchLeadOn() throws Exception {
        // the home feed's 新媒体兼职 section leads here too
        MainActivity main = app.login("13800000000", "123456");
        // Brings the feed's 新媒体兼职 section into view so its title counts as shown.
        app.reveal(main, "新媒体兼职");
        // Several sections share the index_des_te id, so the one titled 新媒体兼职 is chosen and its
        // sibling index_des_go in the same parent is tapped.
        View section = shown(main.getWindow().getDecorView(), R.id.index_des_te, new ArrayList<>()).stream()
                .filter(v -> "新媒体兼职".equals(((TextView) v).getText().toString())).findFirst().get();
        ((View) section.getParent()).findViewById(R.id.index_des_go).performClick();
        // The section's go button opens the same list screen as the feed's navigation entry.
        IndexNewsActivity list = app.until(IndexNewsActivity.class, 100);
        // Position 2 is the tab whose strip offers 文案写作 and 数据录入 and whose list holds the writing
        // jobs.
        View words = tab(list, R.id.ts_view, 2, "公众号文章撰写");
        assertTrue(texts(words).containsAll(Arrays.asList("全部", "文案写作", "数据录入", "问卷数据录入", "小红书笔记撰写")));
        assertFalse(texts(words).contains("短视频剪辑"));
        assertEquals(1, shown(words, R.id.iv_adv_news, new ArrayList<>()).size());
        // Tapping 数据录入 in the strip reloads the tab with that sub-category only.
        click(words, "数据录入");
        // The writing job disappearing marks that the filtered reply has replaced the list.
        app.await(() -> !texts(words).contains("公众号文章撰写"), 10000);
        assertTrue(texts(words).contains("问卷数据录入"));
        assertFalse(texts(words).contains("小红书笔记撰写"));
        // a filtered list carries no ads
        assertEquals(0, shown(words, R.id.iv_adv_news, new ArrayList<>()).size());
        // Going back to 全部 reloads the whole tab.
        click(words, "全部");
        app.await(() -> texts(words).contains("公众号文章撰写"), 10000);
        // One 问卷数据录入 after the reload shows the list was replaced, not appended to.
        assertEquals(1, java.util.Collections.frequency(texts(words), "问卷数据录入"));

        // an ad row is counted (spot/ad, description H), then opens its special topic
        View all = tab(list, R.id.ts_view, 0, "商品主图设计");
        // The first visible ad view of tab 0 is tapped.
        shown(all, R.id.iv_adv_news, new ArrayList<>()).get(0).performClick();
        assertEquals("1", app.until(AdvActivity.class, 100).getIntent().getStringExtra("id"));
        // The ad tap is recorded on the backend asynchronously, so the test waits for the latest
        // ad visit to carry description H.
        app.await(() -> lastVisit() != null && "H".equals(lastVisit().get("description").getAsString()), 10000);
        assertEquals("qiuzhi", lastVisit().get("side").getAsString());
        // Closes the special-topic page; run(0) lets the list come back before the search icon is
        // tapped.
        app.current.finish();
        app.run(0);

        // The list's search icon opens the site-wide search screen.
        list.findViewById(R.id.serch).performClick();
        app.until(OverAllActivity.class, 100);
    }

    /**
     * Walks every recorded visit and keeps the last one of kind ad; it answers null when there is
     * none.
     */
    private JsonObject lastVisit() {
        JsonObject last = null;
        for (JsonElement e : app.server.getStore().list("visits")) {
            last = "ad".equals(e.getAsJsonObject().get("kind").getAsString()) ? e.getAsJsonObject() : last;
        }
        return last;
    }

    @Test
    public void onlineJobDetailFavouriteShareAndSignUp() throws Exception {
        IndexNewsActivity list = list(app.login("13800000000", "123456"));
        IndexNewDetailsActivity d = detail(list, "商品主图设计");
        // Publisher, rating and counts of the fixture job are all among the detail's texts.
        assertTrue(texts(d).containsAll(Arrays.asList("星火传媒", "上海星火文化传媒有限公司", "4.5分", "结算及时 9", "描述相符 5", "58")));
        // The job description is rendered in a WebView, so it is read from the page loaded there.
        assertTrue(AppDriver.page((WebView) d.findViewById(R.id.n_web)).contains("为网店设计商品主图，提供产品照片和文案。"));
        assertEquals("立即报名", text(d, R.id.partGo));
        // Before any sign-up, neither the enrolled list nor the contact block is shown.
        assertEquals(View.GONE, d.findViewById(R.id.enrolment_layout).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.contact_type_layout).getVisibility());

        // the favourite toggles and sticks
        d.findViewById(R.id.part_coll).performClick();
        // The favourite tap waits for the server's reply toast before the icon is checked.
        app.awaitTip("收藏成功");
        assertEquals(R.mipmap.shoucanghou, icon(d, R.id.part_coll));
        // Closing and reopening the detail shows the favourite state comes back from the server,
        // not only from the icon set by the tap.
        d.finish();
        app.run(0);
        IndexNewDetailsActivity again = detail(list, "商品主图设计");
        assertEquals(R.mipmap.shoucanghou, icon(again, R.id.part_coll));
        again.findViewById(R.id.part_coll).performClick();
        app.awaitTip("已取消收藏");
        assertEquals(R.mipmap.shoucangl, icon(again, R.id.part_coll));
        // Cancelling the favourite removed the record from the store.
        assertEquals(0, app.server.getStore().list("favorites").size());

        // share: the server's card for this job goes to the share board
        again.findViewById(R.id.part_share).performClick();
        // The share board is a dialog shown once the share card for the job arrives.
        app.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        // The share flow leaves share_type "3" in the app's preferences.
        assertEquals("3", SharedPreferenceUtil.INSTANCE.read("share_type", ""));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // 立即报名 confirms an online sign-up; back on the page the user is enrolled, waiting to be hired
        again.findViewById(R.id.partGo).performClick();
        // 立即报名 opens a confirmation carrying the job id and the job kind online.
        ConfirmationActivity confirm = app.until(ConfirmationActivity.class, 100);
        assertEquals("3", confirm.getIntent().getStringExtra("job_id"));
        assertEquals("online", confirm.getIntent().getStringExtra("job_type"));
        confirm.findViewById(R.id.confirm_btn).performClick();
        // The success screen and the old detail are closed so the reopened detail is loaded fresh
        // from the server.
        app.until(SignUpSuccessActivity.class, 1000).finish();
        again.finish();
        app.run(0);
        IndexNewDetailsActivity enrolled = detail(list, "商品主图设计");
        assertEquals("待录取", text(enrolled, R.id.partGo));
        // After sign-up the button reads 待录取 and is not clickable.
        assertFalse(enrolled.findViewById(R.id.partGo).isClickable());
        assertTrue(texts(enrolled).contains("已报名（1）"));
        // The enrolled list shows the signed-up user's name.
        assertTrue(texts(enrolled.findViewById(R.id.enrolmentList)).contains("张三"));
    }

    @Test
    public void hiredJobDetailLeadsToDialChatEnrolledCompanyAndReport() throws Exception {
        IndexNewsActivity list = list(app.login("13800000000", "123456"));
        IndexNewDetailsActivity d = detail(list, "公众号文章撰写");
        // For this fixture job the user is already hired, so the button reads 待评价 and the contact
        // block shows.
        assertEquals("待评价", text(d, R.id.partGo));
        assertEquals(View.VISIBLE, d.findViewById(R.id.contact_type_layout).getVisibility());
        assertTrue(texts(d).containsAll(Arrays.asList("李老师", "13700000006", "微信", "xinghuo_hr")));
        d.findViewById(R.id.phone_layout).performClick();
        // The phone row starts an ACTION_DIAL intent with a tel: uri built from the contact
        // number; reading it removes it from the shadow's queue.
        Intent dial = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000006", dial.getDataString());

        d.findViewById(R.id.message_layout).performClick();
        // Chat opens with a ChatInfo whose id is "c" followed by the contact phone and whose name
        // is the publisher's full name.
        ChatInfo chat = (ChatInfo) app.until(IMChatActivity.class, 100).getIntent().getSerializableExtra("chatInfo");
        assertEquals("c13700000006", chat.getId());
        assertEquals("上海星火文化传媒有限公司", chat.getChatName());
        // Finishing the chat returns to the detail, whose other rows are tapped next.
        app.current.finish();

        d.findViewById(R.id.moreEnrolment).performClick();
        EnrolledActivity enrolled = app.until(EnrolledActivity.class, 100);
        assertEquals("2", enrolled.getIntent().getStringExtra("id"));
        // The clock is advanced before waiting for the enrolled list to show the user.
        app.run(1900);
        app.await(() -> texts(enrolled).contains("张三"), 10000);
        enrolled.finish();

        d.findViewById(R.id.job_us).performClick();
        // The company row passes comuid 6, the publisher's id, to the company page.
        assertEquals("6", app.until(CompanyDetailActivity.class, 100).getIntent().getStringExtra("comuid"));
        app.current.finish();

        d.findViewById(R.id.report).performClick();
        Intent report = app.until(ReportActivity.class, 100).getIntent();
        // The report screen gets the job id 2 and the kind online.
        assertEquals("2", report.getStringExtra("id"));
        assertEquals("online", report.getStringExtra("jtype"));
        app.current.finish();
        d.finish();
        app.run(0);

        // not yet hired: no dialling
        IndexNewDetailsActivity other = detail(list, "短视频剪辑");
        // Not hired on this job, so the contact block stays hidden.
        assertEquals(View.GONE, other.findViewById(R.id.contact_type_layout).getVisibility());
        other.findViewById(R.id.phone_layout).performClick();
        // The phone row still answers the tap, with a toast saying dialling opens after hiring.
        assertEquals("商家录取后可拨打电话", getTextOfLatestToast());
    }

    @Test
    public void aSignUpCancelledTodayShowsAndIsRefusedForADay() throws Exception {
        JsonObject cancelled = new JsonObject();
        // Unix seconds, the unit of addtime and canceltime in the store.
        long now = System.currentTimeMillis() / 1000;
        // A cancelled application to job 4, added 600 seconds ago and cancelled 60 seconds ago, so
        // it is well inside the 24-hour block.
        for (String[] kv : new String[][]{{"did", "90"}, {"uid", "1"}, {"jobs_id", "4"}, {"jtype", "3"}, {"addtime", String.valueOf(now - 600)},
                {"is_reply", "3"}, {"pay_state", "0"}, {"evaluation_state", "0"}, {"canceltime", String.valueOf(now - 60)}}) {
            cancelled.addProperty(kv[0], kv[1]);
        }
        // Seeded before login so the first fetch of the detail already sees it.
        app.server.getStore().list("applications").add(cancelled);
        IndexNewsActivity list = list(app.login("13800000000", "123456"));
        IndexNewDetailsActivity d = detail(list, "问卷数据录入");
        // With this record the detail's button reads 已取消.
        assertEquals("已取消", text(d, R.id.partGo));
        assertTrue(texts(d).containsAll(Arrays.asList("优选餐饮", "4.8分")));
        d.findViewById(R.id.partGo).performClick();
        app.until(ConfirmationActivity.class, 100).findViewById(R.id.confirm_btn).performClick();
        // Confirming a new sign-up is refused by the server with the 24-hour toast.
        app.awaitTip("取消报名后24小时内不能重复报名该职位");
        // Still exactly one application for job 4 of kind 3, so the refused sign-up stored
        // nothing.
        assertEquals(1, app.server.getStore().list("applications").asList().stream()
                .filter(e -> e.getAsJsonObject().get("jobs_id").getAsString().equals("4")
                        && e.getAsJsonObject().get("jtype").getAsString().equals("3")).count());
    }

    @Test
    public void loggedOutTheDetailSendsFavouriteSignUpEnrolledAndReportToLogin() throws Exception {
        // With firstlogin stored, the launch lands on LoginActivity, whose go_main enters the app
        // without signing in.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.go_main).performClick();
        IndexNewsActivity list = list(app.until(MainActivity.class, 1000));
        IndexNewDetailsActivity guest = detail(list, "商品主图设计");
        assertEquals("立即报名", text(guest, R.id.partGo));
        // Each gated view, tapped as a guest, opens LoginActivity; it is finished and the looper
        // run so the detail is on top again before the next tap.
        for (int id : new int[]{R.id.part_coll, R.id.partGo, R.id.report, R.id.moreEnrolment, R.id.phone_layout}) {
            guest.findViewById(id).performClick();
            app.until(LoginActivity.class, 100).finish();
            app.run(0);
        }
        // The guest's favourite tap stored nothing.
        assertEquals(0, app.server.getStore().list("favorites").size());
    }

    @Test
    public void jobInvitationsListOpenDeleteAndReloadPerTab() throws Exception {
        // Seeded before login so the invitations screen lists it on first load.
        invitation("3", "2", "1");
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        // Lets the Mine tab's fragment attach before its 兼职邀请 entry is tapped.
        app.run(100);
        click(main, "兼职邀请");
        UserPartActivity inv = app.until(UserPartActivity.class, 100);
        assertTrue(texts(inv).containsAll(Arrays.asList("兼职邀请", "新媒体", "线下兼职", "任务")));

        // Pages 0, 1 and 2 of br_view hold the online, offline and task invitations, in that
        // order.
        View online = tab(inv, R.id.br_view, 0, "公众号文章撰写");
        assertTrue(texts(online).containsAll(Arrays.asList("100元/篇", "文案写作", "2025-12-31")));
        click(online, "公众号文章撰写");
        // An online invitation opens the online job detail with its job id.
        assertEquals("2", app.until(IndexNewDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        app.current.finish();
        app.run(0);

        View jobs = tab(inv, R.id.br_view, 1, "展会礼仪");
        click(jobs, "展会礼仪");
        // An offline invitation opens the offline job detail instead.
        assertEquals("3", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        app.current.finish();
        app.run(0);

        View tasks = tab(inv, R.id.br_view, 2, "下载App并注册");
        assertTrue(texts(tasks).contains("下载注册"));
        click(tasks, "下载App并注册");
        // A task invitation opens the task detail.
        assertEquals("1", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        app.current.finish();
        app.run(0);

        // swipe to delete: the row goes and the empty tab says so
        row(tasks, "下载App并注册").findViewById(R.id.del).performClick();
        // Deleting through the row's swipe button waits for the server's toast.
        app.awaitTip("删除成功");
        // With its only row gone the tab shows its empty text.
        app.await(() -> texts(tasks).contains("暂无数据"), 10000);
        assertFalse(texts(tasks).contains("下载App并注册"));

        // a new invitation shows when its tab is shown again
        invitation("4", "3", "1");
        // Reshowing tab 0 refetches it, so the invitation added just before is now listed.
        View again = tab(inv, R.id.br_view, 0, "短视频剪辑");
        assertTrue(texts(again).contains("公众号文章撰写"));
        // The new invitation's job is listed above the older one.
        assertTrue(texts(again).indexOf("短视频剪辑") < texts(again).indexOf("公众号文章撰写"));
    }
}
