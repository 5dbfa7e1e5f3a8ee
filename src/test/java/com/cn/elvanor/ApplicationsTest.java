/*
 * End-to-end Robolectric tests of the user's application, favourite and contact screens: each test
 * logs in through AppDriver against the backend replacement, signs up or opens the Mine tab, and
 * then reads and taps the visible texts of the list pages. Helpers build on one another: mine and
 * signUp log in once per test and cache the main screen, tab selects a pager page, and row and
 * await find rows by their text on that page. The employer's side is played by editing the backend
 * store's application records directly, and its effects are then read back through the app's own
 * screens. setUp gives every test a fresh driver and backend, and tearDown stops them.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.AuthInfoActivity;
import com.cn.elvanor.activity.CommentActivity;
import com.cn.elvanor.activity.ConfirmationActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.LookCommentActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MyPartActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.SignUpInfoActivity;
import com.cn.elvanor.activity.SignUpSuccessActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.TurnOnActivity;
import com.cn.elvanor.activity.UserPartActivity;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Mine's applications (offline, online, tasks), one application, favourites, the contact card, the recruiter app. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
    /**
     * Fresh for each test, since JUnit builds a new instance per test method.
     */
    private AppDriver app;
    /**
     * Null until the first login in a test; mine and signUp log in only while it is null, so a
     * test logs in at most once through them.
     */
    private MainActivity main;
    /**
     * The Robolectric application, used to build intents, to read the queue of started activities
     * and to reach the clipboard.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Starts a new backend for this test, so stored applications, favourites and deletions
        // from one test are not seen by the next.
        app = new AppDriver();
        // Granted on the shadow application before any screen opens, so the app's checks of this
        // permission pass without a prompt.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps a cell of the Mine tab and waits for the screen it opens. */
    private <T extends Activity> T mine(String cell, Class<T> screen) throws Exception {
        // The first call logs in as the seeded user; later calls reuse the main screen already on
        // top.
        if (main == null) {
            main = app.login("13800000000", "123456");
        }
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        // Lets the tab switch settle on the main looper before its cell is looked for by text.
        app.run(100);
        AppDriver.click(main, cell);
        // Runs the clock up to 100 ms for the screen to open, then until waits up to 10 s of real
        // time for it.
        return app.until(screen, 100);
    }

    /** The page of a tab of UserPartActivity, once its list has loaded. */
    private View tab(UserPartActivity a, int position) throws Exception {
        ((ViewPager) a.findViewById(R.id.br_view)).setCurrentItem(position);
        // Lets the pager create the page's fragment before it is looked up.
        app.run(100);
        // A pager fed by FragmentPagerAdapter tags each page's fragment "android:switcher:" plus
        // the pager id, a colon and the position, so position 1 finds the second page.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.br_view + ":" + position).getView();
        assertNotNull(page);
        return page;
    }

    private void await(View root, String text) throws Exception {
        // Waits up to 10 s of real time for the backend's reply to fill the list; the assert then
        // fails with the page's visible texts in its message.
        app.await(() -> AppDriver.withText(root, text) != null, 10000);
        assertNotNull(text + " in " + texts(root), AppDriver.withText(root, text));
    }

    /** The list row (its swipe layout) that shows this text. */
    private static View row(View root, String text) {
        View v = AppDriver.withText(root, text);
        assertNotNull(text + " in " + texts(root), v);
        // Climbs from the matching text view through its parents to the enclosing swipe row, so
        // buttons such as del and relative are found in that row only and not in a neighbour.
        while (!(v instanceof com.cn.elvanor.weight.SwipeLinearLayout)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Confirms the cancel dialog with its 确认 button. */
    private void confirmDialog() {
        // Takes the most recent dialog, the one the cancel tap just opened, and taps its confirm
        // text inside that dialog's own window.
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), "确认");
    }

    private JsonObject application(String did) {
        // Searches the backend store's records; a did that is not there gives null.
        for (JsonElement e : app.server.getStore().list("applications")) {
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The employer's side, which has its own app: it sets the state of an application. */
    private void employerSets(String did, String reply, String pay, String eva, String status) {
        // Writes the four state fields on the record found by did; the steps after it expect the
        // app's next fetch to show that state.
        JsonObject a = application(did);
        a.addProperty("is_reply", reply);
        a.addProperty("pay_state", pay);
        a.addProperty("evaluation_state", eva);
        a.addProperty("status", status);
    }

    /** Waits for the backend's reply to start a screen of another app (which the driver would drop). */
    private Intent startedOutside() throws Exception {
        // Idles the looper itself instead of calling app.run or await, because the driver's follow
        // takes every started intent off the queue and opens only those of the app's own package.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(context).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // Peeks first, so a missing intent fails here with an assertion, then takes it off the
        // queue.
        assertNotNull(shadowOf(context).peekNextStartedActivity());
        return shadowOf(context).getNextStartedActivity();
    }

    /** Signs up for a job or task from its detail page, as a user does. */
    private void signUp(Class<? extends Activity> detail, String id, String name) throws Exception {
        if (main == null) {
            main = app.login("13800000000", "123456");
        }
        // The detail screen reads the job or task from its id extra.
        Activity d = app.open(new Intent(context, detail).putExtra("id", id));
        // Waits for the detail to load before tapping, since the sign-up button needs the loaded
        // record.
        app.await(() -> texts(d).contains(name), 10000);
        d.findViewById(R.id.partGo).performClick();
        // The sign-up goes through a confirmation screen first; only its confirm button sends it.
        app.until(ConfirmationActivity.class, 100).findViewById(R.id.confirm_btn).performClick();
        // Closes the success screen and the detail so that run(0) lets follow move current back to
        // the main screen.
        app.until(SignUpSuccessActivity.class, 1000).finish();
        d.finish();
        app.run(0);
    }

    @Test
    public void offlineApplicationsByTabCancelAndDelete() throws Exception {
        // Adds a fresh sign-up for job 3, which the 已报名 tab should then hold next to the seeded
        // applications.
        signUp(PartDetailActivity.class, "3", "展会礼仪");
        UserPartActivity part = mine("线下兼职", UserPartActivity.class);
        View all = tab(part, 0);
        await(all, "展会礼仪");
        // Tab 0 lists every state: the seeded hired job and the job waiting for an evaluation show
        // beside the new sign-up.
        assertTrue(texts(all).containsAll(java.util.Arrays.asList("餐厅服务员", "已录用", "家教（初中数学）", "待评价", "评价")));
        View signedUp = tab(part, 1);
        await(signedUp, "展会礼仪");
        assertFalse(texts(signedUp).contains("餐厅服务员"));
        // Tab 2 holds the hired job and tab 4 the job waiting for an evaluation, as the two
        // asserts expect.
        assertTrue(texts(tab(part, 2)).contains("餐厅服务员"));
        assertTrue(texts(tab(part, 4)).contains("家教（初中数学）"));

        // cancel the sign-up: it leaves the 已报名 tab and reads 已取消 under 全部
        View signedUpPage = tab(part, 1);
        // Taps the row's own cancel button, found within the row so another row's button is never
        // hit.
        click(row(signedUpPage, "展会礼仪"), "取消报名");
        confirmDialog();
        app.awaitTip("已取消报名");
        // The reply reloads the list, so the wait is on the row disappearing and not on a fixed
        // delay.
        app.await(() -> AppDriver.withText(signedUpPage, "展会礼仪") == null, 10000);
        View allPage = tab(part, 0);
        // Tab 0 reloaded now shows the cancelled state for the same job.
        await(allPage, "已取消");

        // a row in progress can't be deleted; a cancelled one can
        row(allPage, "餐厅服务员").findViewById(R.id.del).performClick();
        // The hired row is refused by the server, so nothing is removed from the list.
        app.awaitTip("报名进行中，不能删除");
        row(allPage, "已取消").findViewById(R.id.del).performClick();
        app.awaitTip("删除成功");
        app.await(() -> AppDriver.withText(allPage, "展会礼仪") == null, 10000);
        // The test expects the sign-up made above to be stored under did 17; deleting marks its
        // record with deleted "1" and does not drop it from the store.
        assertEquals("1", application("17").get("deleted").getAsString());

        // the cancelled job can't be signed up for again within three days
        part.finish();
        // Lets follow return current to a screen still open before the detail is opened over it.
        app.run(0);
        Activity d = app.open(new Intent(context, PartDetailActivity.class).putExtra("id", "3"));
        app.await(() -> texts(d).contains("展会礼仪"), 10000);
        d.findViewById(R.id.partGo).performClick();
        app.until(ConfirmationActivity.class, 100).findViewById(R.id.confirm_btn).performClick();
        // Confirming a second sign-up for the same job right after a cancellation is answered with
        // this tip.
        app.awaitTip("取消报名后三天内不能重复报名该职位");
    }

    @Test
    public void settleThenEvaluateFromTheOfflineList() throws Exception {
        // In the order is_reply, pay_state, evaluation_state, status: application 1 becomes "5",
        // "0", "0", "3", which the test expects to place it in tab 3, the one to settle.
        employerSets("1", "5", "0", "0", "3");
        UserPartActivity part = mine("线下兼职", UserPartActivity.class);
        View toSettle = tab(part, 3);
        await(toSettle, "餐厅服务员");
        click(row(toSettle, "餐厅服务员"), "确认结算");
        app.awaitTip("已确认结算");
        // Settling moves the row out of tab 3, and the store then reads pay_state "1".
        app.await(() -> AppDriver.withText(toSettle, "餐厅服务员") == null, 10000);
        assertEquals("1", application("1").get("pay_state").getAsString());

        View done = tab(part, 4);
        await(done, "餐厅服务员");
        click(row(done, "餐厅服务员"), "评价");
        // The comment screen receives the application's did and the list's type, "jobs" for
        // offline work.
        Intent comment = app.until(CommentActivity.class, 100).getIntent();
        assertEquals("1", comment.getStringExtra("did"));
        assertEquals("jobs", comment.getStringExtra("jtype"));
        // Finishing the top screen and running the looper puts current back on the list screen for
        // the next taps.
        app.current.finish();
        app.run(0);

        // once evaluated, the row offers the evaluation; the chat goes to the employer
        employerSets("2", "5", "1", "1", "4");
        // Passes through tab 0 before coming back to tab 4, and the wait below then expects the
        // page to show the new state.
        tab(part, 0);
        View page = tab(part, 4);
        await(page, "查看评价");
        click(row(page, "家教（初中数学）"), "查看评价");
        assertEquals("2", app.until(LookCommentActivity.class, 100).getIntent().getStringExtra("did"));
        app.current.finish();
        app.run(0);
        click(row(page, "家教（初中数学）"), "发消息");
        ChatInfo chat = (ChatInfo) app.until(IMChatActivity.class, 100).getIntent().getSerializableExtra("chatInfo");
        // The chat id is "c" followed by the employer's phone, as the contact card test shows with
        // 13700000006.
        assertEquals("c13700000006", chat.getId());
    }

    @Test
    public void oneApplicationShowsItsStateAndContacts() throws Exception {
        // Signs up for job 2 so the test has an application it can still cancel.
        signUp(PartDetailActivity.class, "2", "商场促销员");
        UserPartActivity part = mine("线下兼职", UserPartActivity.class);
        View all = tab(part, 0);
        await(all, "商场促销员");
        row(all, "商场促销员").findViewById(R.id.relative).performClick();
        SignUpInfoActivity info = app.until(SignUpInfoActivity.class, 100);
        app.await(() -> texts(info).contains("商场促销员"), 10000);
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("已报名", "180", "元/天", "海淀区", "12-24至12-26", "无", "取消报名")));
        // Contacts stay hidden while the application is only signed up.
        assertEquals(View.GONE, info.findViewById(R.id.contact_layout).getVisibility());

        // the employer hires before the user cancels: the server refuses
        employerSets("17", "1", "0", "0", "2");
        AppDriver.click(info, "取消报名");
        confirmDialog();
        app.awaitTip("当前状态不能取消报名");

        // reopened, the hired application shows the contacts: dial and copy
        info.finish();
        app.run(0);
        // The list page kept from before still holds the row, so it is tapped again to open the
        // application freshly.
        row(all, "商场促销员").findViewById(R.id.relative).performClick();
        SignUpInfoActivity hired = app.until(SignUpInfoActivity.class, 100);
        app.await(() -> texts(hired).contains("已录用"), 10000);
        assertEquals(View.VISIBLE, hired.findViewById(R.id.contact_layout).getVisibility());
        assertTrue(texts(hired).containsAll(java.util.Arrays.asList("王经理", "13700000005", "电话", "发消息")));
        AppDriver.click(hired, "拨打");
        // No run or await has run since the tap, so the dial intent is still on the queue for the
        // test to take.
        Intent dial = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000005", dial.getDataString());
        AppDriver.click(hired, "复制");
        assertEquals("复制成功", getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy tap puts the employer's phone on the clipboard as the first item of the primary
        // clip.
        assertEquals("13700000005", clip.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.click(hired, "发消息");
        assertEquals("c13700000005", ((ChatInfo) app.until(IMChatActivity.class, 100).getIntent().getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void onlineAndTaskApplications() throws Exception {
        UserPartActivity online = mine("新媒体", UserPartActivity.class);
        View all = tab(online, 0);
        await(all, "公众号文章撰写");
        assertTrue(texts(all).contains("待评价"));
        assertTrue(texts(tab(online, 3)).contains("公众号文章撰写"));
        all = tab(online, 0);
        click(row(all, "公众号文章撰写"), "评价");
        // Online applications pass "online" as the comment screen's type.
        assertEquals("online", app.until(CommentActivity.class, 100).getIntent().getStringExtra("jtype"));
        app.current.finish();
        app.run(0);
        row(all, "公众号文章撰写").findViewById(R.id.relative).performClick();
        SignUpInfoActivity info = app.until(SignUpInfoActivity.class, 100);
        app.await(() -> texts(info).contains("公众号文章撰写"), 10000);
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("待评价", "文案写作", "2025-12-31", "100", "元/篇", "评价")));
        info.finish();
        app.run(0);
        row(all, "公众号文章撰写").findViewById(R.id.del).performClick();
        app.awaitTip("删除成功");
        // Copied to a final variable because all was reassigned above and the lambda needs an
        // effectively final one.
        View emptied = all;
        app.await(() -> AppDriver.withText(emptied, "公众号文章撰写") == null, 10000);
        online.finish();
        app.run(0);

        // a task signed up for: cancelled from the 待录取 tab
        signUp(TaskDetailsActivity.class, "1", "下载App并注册");
        UserPartActivity tasks = mine("任务", UserPartActivity.class);
        View toHire = tab(tasks, 1);
        await(toHire, "下载App并注册");
        // The seeded task that is not waiting to be hired is absent from this tab.
        assertFalse(texts(toHire).contains("关注公众号"));
        click(row(toHire, "下载App并注册"), "取消报名");
        confirmDialog();
        app.awaitTip("已取消报名");
        app.await(() -> AppDriver.withText(toHire, "下载App并注册") == null, 10000);
        View allTasks = tab(tasks, 0);
        await(allTasks, "下载App并注册");
        row(allTasks, "关注公众号").findViewById(R.id.del).performClick();
        app.awaitTip("删除成功");
        app.await(() -> AppDriver.withText(allTasks, "关注公众号") == null, 10000);

        // a cancelled task can't be signed up for again within a day
        tasks.finish();
        app.run(0);
        Activity d = app.open(new Intent(context, TaskDetailsActivity.class).putExtra("id", "1"));
        // The reloaded detail shows the cancelled state before the user tries again.
        app.await(() -> texts(d).contains("已取消"), 10000);
        d.findViewById(R.id.partGo).performClick();
        app.until(ConfirmationActivity.class, 100).findViewById(R.id.confirm_btn).performClick();
        // For tasks the refusal names 24 hours instead of the three days given for offline jobs.
        app.awaitTip("取消报名后24小时内不能重复报名该职位");
    }

    @Test
    public void favouritesOfEachKind() throws Exception {
        // Logs in directly here because the favourites are added from detail screens before the
        // Mine tab is opened.
        main = app.login("13800000000", "123456");
        PartDetailActivity job = (PartDetailActivity) app.open(new Intent(context, PartDetailActivity.class).putExtra("id", "2"));
        app.await(() -> texts(job).contains("商场促销员"), 10000);
        job.findViewById(R.id.part_coll).performClick();
        app.awaitTip("收藏成功");
        // Finished without a run; the run(0) after the task screen lets follow move current past
        // both.
        job.finish();
        TaskDetailsActivity task = (TaskDetailsActivity) app.open(new Intent(context, TaskDetailsActivity.class).putExtra("id", "1"));
        app.await(() -> texts(task).contains("下载App并注册"), 10000);
        task.findViewById(R.id.part_coll).performClick();
        app.awaitTip("收藏成功");
        task.finish();
        app.run(0);

        UserPartActivity coll = mine("我的收藏", UserPartActivity.class);
        // Tab 0 of this screen is expected to be empty, with the job under tab 1 and the task
        // under tab 2.
        assertTrue(texts(tab(coll, 0)).contains("暂无数据"));
        View jobs = tab(coll, 1);
        await(jobs, "商场促销员");
        assertFalse(texts(jobs).contains("下载App并注册"));
        click(jobs, "商场促销员");
        assertEquals("2", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        app.current.finish();
        app.run(0);
        View tasks = tab(coll, 2);
        await(tasks, "下载App并注册");
        click(tasks, "下载App并注册");
        assertEquals("1", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        app.current.finish();
        app.run(0);

        row(jobs, "商场促销员").findViewById(R.id.del).performClick();
        app.awaitTip("已取消收藏");
        app.await(() -> AppDriver.withText(jobs, "商场促销员") == null, 10000);
        // Two favourites were added; after the job is removed, the store is expected to hold one
        // entry.
        assertEquals(1, app.server.getStore().list("favorites").size());
    }

    @Test
    public void turnOnListsOfTasksInvitationsAndOnlineJobs() throws Exception {
        signUp(TaskDetailsActivity.class, "1", "下载App并注册");
        // TurnOnActivity takes the list to show from the intent's action string.
        TurnOnActivity tasks = (TurnOnActivity) app.open(new Intent(context, TurnOnActivity.class).setAction("我的任务"));
        View root = tasks.getWindow().getDecorView();
        await(root, "下载App并注册");
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("待录取", "关注公众号", "已取消")));
        row(root, "下载App并注册").findViewById(R.id.phone_wx).performClick();
        // The row's contact button opens the employer's card with the employer's uid, "6" for this
        // task.
        assertEquals("6", app.until(AuthInfoActivity.class, 100).getIntent().getStringExtra("com_uid"));
        app.current.finish();
        tasks.finish();

        TurnOnActivity invited = (TurnOnActivity) app.open(new Intent(context, TurnOnActivity.class).setAction("兼职邀请"));
        View inv = invited.getWindow().getDecorView();
        await(inv, "展会礼仪");
        // only offline jobs: the online invitation is not listed as one
        assertFalse(texts(inv).contains("公众号文章撰写"));
        click(inv, "展会礼仪");
        assertEquals("3", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        app.current.finish();
        app.run(0);
        // Deleting from the invitations list removes only that row; the tip and the row's removal
        // show the reply arrived.
        row(inv, "展会礼仪").findViewById(R.id.del).performClick();
        app.awaitTip("删除成功");
        app.await(() -> AppDriver.withText(inv, "展会礼仪") == null, 10000);
        invited.finish();

        TurnOnActivity onlineJobs = (TurnOnActivity) app.open(new Intent(context, TurnOnActivity.class).setAction("线上兼职"));
        View on = onlineJobs.getWindow().getDecorView();
        await(on, "公众号文章撰写");
        row(on, "公众号文章撰写").findViewById(R.id.relative).performClick();
        // The online job row opens the online detail screen with the job's id.
        assertEquals("2", app.until(IndexNewDetailsActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void employerContactCardDialsAndSavesTheQrCode() throws Exception {
        UserPartActivity online = mine("新媒体", UserPartActivity.class);
        View all = tab(online, 0);
        await(all, "公众号文章撰写");
        row(all, "公众号文章撰写").findViewById(R.id.phone_wx).performClick();
        AuthInfoActivity card = app.until(AuthInfoActivity.class, 100);
        app.await(() -> texts(card).contains("上海星火文化传媒有限公司"), 10000);
        // The card shows the employer's rating and the count behind each tag as plain texts.
        assertTrue(texts(card).containsAll(java.util.Arrays.asList("已认证", "4.5分", "李老师", "13700000006", "xinghuo_hr", "结算及时 9", "描述相符 5")));
        card.findViewById(R.id.mobile_img).performClick();
        assertEquals("tel:13700000006", shadowOf(context).getNextStartedActivity().getDataString());

        AppDriver.click(card, "保存二维码");
        app.awaitTip("保存成功");
        // The saved picture is expected as the only file in the Boohee directory of external
        // storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Boohee").listFiles();
        assertEquals(1, saved.length);

        // an employer whose jobs the user never signed up for keeps its card closed
        AuthInfoActivity other = (AuthInfoActivity) app.open(new Intent(context, AuthInfoActivity.class)
                .putExtra("com_uid", "5").putExtra("jtype", "jobs").putExtra("jobs_id", "2"));
        // A fixed 300 ms of clock instead of a wait, since the test checks that a text never
        // shows.
        app.run(300);
        List<String> seen = texts(other);
        assertFalse(seen.toString(), seen.contains("北京优选餐饮管理有限公司"));
    }

    @Test
    public void recruiterAppDownloadOpensItsLink() throws Exception {
        MyPartActivity my = mine("我要招聘", MyPartActivity.class);
        AppDriver.click(my, "下载商家版");
        // The link opens a view intent outside the app, so startedOutside reads it from the queue
        // before the driver would drop it.
        Intent view = startedOutside();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8090/download/elvanor-business.apk", view.getDataString());
    }
}
