/*
 * Drives the app's strategy-article screens end to end under Robolectric. An AppDriver holds the
 * current activity, runs the main looper and talks to an in-process backend, whose store the tests
 * seed beforehand and inspect afterwards. Most tests log in through strategies(), move between
 * screens by tapping visible texts, and use see() to wait for backend replies to reach the views
 * before checking both the views and the stored rows. Several helpers play what Android does
 * between screens: resumeBelow replays pause and resume on the uncovered screen, asked and answer
 * deliver activity results, and pickImage with MediaStoreHost plays the album, camera and crop
 * apps.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.elvanor.activity.AllCommentActivity;
import com.cn.elvanor.activity.IndexNewsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MyStrategyActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.ReleaseStrategyActivity;
import com.cn.elvanor.activity.ReportActivity;
import com.cn.elvanor.activity.SearchStrategyActivity;
import com.cn.elvanor.activity.ShangActivity;
import com.cn.elvanor.activity.StrategyDetailsActivity;
import com.cn.elvanor.activity.StrategyIntentActivity;
import com.cn.elvanor.activity.StrategyTypeActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.WriteCommentActivity;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.page;
import static com.cn.elvanor.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Strategy articles (兼职攻略): browse, search, read, like, share, comment, tip, publish and manage. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * Rebuilt before every test. Its current field is the screen on top, and its server's store
     * holds the tables the tests seed and read back (articles, users, article_comments, visits and
     * so on).
     */
    private AppDriver app;
    /**
     * The Robolectric application, used for granting permissions and as the cache directory where
     * the fake album photo is written.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted before any screen is opened, so every screen the test launches already sees this
        // permission. The camera permission is left ungranted here so one test can check the
        // refusal.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Stops the driver after every test, pass or fail, so the next test's new driver does not
        // share screens with this one.
        app.stop();
    }

    /** Logs in from the launcher, then opens 兼职攻略 as the home page's link does. */
    private StrategyTypeActivity strategies() throws Exception {
        // Logs in as the backend user whose userid is 1. The tip tests change that user's
        // user_point, and the empty-list test removes articles with uid 1 to empty 我的攻略.
        app.login("13800000000", "123456");
        return openStrategies();
    }

    private StrategyTypeActivity openStrategies() throws Exception {
        // Started from whatever screen is on top after login, so the category screen sits above it
        // and back() later returns there.
        app.current.startActivity(new Intent(app.current, StrategyTypeActivity.class));
        StrategyTypeActivity type = app.until(StrategyTypeActivity.class, 100);
        // This title only appears once the grid's first backend reply has been bound, so waiting
        // for it means 全部 is filled before the caller taps anything.
        see(() -> texts(type).contains("兼职防骗五要点"));
        return type;
    }

    /** From the 全部 grid, taps the card of this article and waits for its detail. */
    private StrategyDetailsActivity read(String title) throws Exception {
        // Calls strategies(), which logs in again, so read() only works as the first navigation of
        // a test.
        click(strategies(), title);
        StrategyDetailsActivity detail = app.until(StrategyDetailsActivity.class, 100);
        // The comment header only gains its "(" once the comment count arrives, for example "热门评论
        // (3)". Together with the next wait for recommended jobs, this makes sure both detail
        // replies have landed before any assertion runs.
        see(() -> text(detail, R.id.comment_num_tv).contains("("));
        see(() -> ((RecyclerView) detail.findViewById(R.id.strategy_list)).getChildCount() > 0);
        return detail;
    }

    /** Waits for the backend's replies to bring the condition, and fails if they never do. */
    private void see(BooleanSupplier condition) throws Exception {
        // The driver polls the condition while running the looper, with a bound of 10000. The
        // assertion after it is what fails the test if the bound runs out with the condition still
        // false.
        app.await(condition, 10000);
        assertTrue(condition.getAsBoolean());
    }

    /** Plays Android's return to the screen below once the top one has closed: that screen resumes. */
    private Activity resumeBelow() throws Exception {
        // Drains pending tasks so the finish() has taken effect and the driver's current names the
        // screen below.
        app.run(0);
        Activity below = app.current;
        Object thread = RuntimeEnvironment.getActivityThread();
        // Instrumentation is not reached through a public getter, so it is read from the
        // ActivityThread by reflection. Calling pause and then resume drives the screen's real
        // lifecycle, so any reload it does on resume (new comment counts, like counts on cards)
        // actually happens.
        Instrumentation host = (Instrumentation) thread.getClass().getMethod("getInstrumentation").invoke(thread);
        host.callActivityOnPause(below);
        host.callActivityOnResume(below);
        // Lets the work started by onResume, such as backend requests, get under way before the
        // caller checks the screen.
        app.run(0);
        return below;
    }

    /** Closes the top screen, as its back arrow does, and resumes the one below. */
    private Activity back(Activity top) throws Exception {
        // Finishing alone leaves the screen below without a resume callback here, so resumeBelow
        // supplies one; skipping it would leave stale counts on that screen.
        top.finish();
        return resumeBelow();
    }

    /** The view of the grid on tab i of the category screen. */
    private static View tab(StrategyTypeActivity type, int i) {
        // Assumes the fragment manager lists the tab fragments in tab order, so index 0 is the 综合
        // grid and index 1 the second tab.
        return type.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** Takes the next activity that the app asked for a result from, of this action or class. */
    private static ShadowActivity.IntentForResult asked(Activity caller, String what) {
        ShadowActivity.IntentForResult next;
        // Each call pops one recorded request and drops any that do not match, so a later lookup
        // can no longer find them. Requests must therefore be asked for in the order the app made
        // them.
        while ((next = shadowOf(caller).getNextStartedActivityForResult()) != null) {
            // An implicit request such as ACTION_PICK has no component, hence the null check.
            // Because && binds tighter than ||, a request matches either by its action or by its
            // target class name.
            if (what.equals(next.intent.getAction())
                    || next.intent.getComponent() != null && what.equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        // Reached when the queue empties with no match, which fails the test and names what was
        // expected.
        throw new AssertionError("nothing started for a result: " + what);
    }


    private static String text(Activity a, int id) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if the id is absent from the screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The grid or list row (a RecyclerView child) that shows this text. */
    private static View row(View root, String text) {
        // The error lists every text under root, so a failing lookup shows what the screen
        // actually held.
        View v = AppDriver.withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        // Climbs from the matched text view to the RecyclerView's direct child, so callers can
        // look up sibling views of that card or comment by id.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View dialog() {
        // The most recent dialog shown anywhere in the process; its decor view lets click() and
        // texts() search the dialog's content.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Makes sure the latest popup is still on screen, so a closed menu from an earlier step
        // cannot be clicked by mistake.
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Hands the activity the result of the screen it started for one, as Android does when that screen closes. */
    private void answer(Activity caller, Activity started) throws Exception {
        // Finds the request the caller made for this class. This pops it and everything before it
        // off the caller's queue.
        ShadowActivity.IntentForResult asked = asked(caller, started.getClass().getName());
        // Passes back whatever code and data the started screen set before finishing, including a
        // back press that set none, as Android does when that screen closes.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // Lets onActivityResult's effects, such as a redrawn category label, reach the views.
        app.run(0);
    }

    @Test
    public void browseByCategory() throws Exception {
        StrategyTypeActivity type = strategies();
        TabLayout tabs = type.findViewById(R.id.strategy_tab);
        // Four tabs, the fourth being 防骗指南.
        assertEquals(4, tabs.getTabCount());
        assertEquals("防骗指南", tabs.getTabAt(3).getText().toString());
        // 综合: most read first, the ad card placed third, its counts hidden
        List<String> all = texts(type);
        // The first three checks pin the 综合 order: 兼职防骗五要点, then 第一次做兼职要注意什么, then the ad card,
        // then 寒假兼职推荐.
        assertTrue(all.indexOf("兼职防骗五要点") < all.indexOf("第一次做兼职要注意什么"));
        assertTrue(all.indexOf("第一次做兼职要注意什么") < all.indexOf("新媒体兼职专区"));
        assertTrue(all.indexOf("新媒体兼职专区") < all.indexOf("寒假兼职推荐"));
        // The ad card is an ordinary grid row, but its count/heart view is hidden.
        assertEquals(View.GONE, row(type.getWindow().getDecorView(), "新媒体兼职专区").findViewById(R.id.home_item_coll).getVisibility());
        // This article is the user's rejected one (see myArticlesManageOne), so an article that
        // failed review does not show in the grid.
        assertFalse(all.contains("我的第一份家教经历"));

        // The ad card opens IndexNewsActivity rather than an article detail.
        click(type, "新媒体兼职专区");
        back(app.until(IndexNewsActivity.class, 100));
        click(type, "第一次做兼职要注意什么");
        StrategyDetailsActivity detail = app.until(StrategyDetailsActivity.class, 100);
        // A card passes the article's id and the type "public" to the detail screen.
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        assertEquals("public", detail.getIntent().getStringExtra("type"));
        back(detail);

        tabs.getTabAt(1).select();
        // The tab's grid loads afresh, so waiting for 兼职防骗五要点 to be absent means the filtered
        // reply has arrived before the next two checks.
        see(() -> !texts(tab(type, 1)).contains("兼职防骗五要点"));
        assertTrue(texts(tab(type, 1)).contains("第一次做兼职要注意什么"));
        assertFalse(texts(tab(type, 1)).contains("寒假兼职推荐"));

        type.findViewById(R.id.menu_date2).performClick();
        click(popup(), "发布攻略");
        // 发布攻略 from the category menu opens the release screen with type "1". The same extra
        // appears when 我的攻略's empty state sends the user there.
        assertEquals("1", app.until(ReleaseStrategyActivity.class, 100).getIntent().getStringExtra("type"));
        // app.current is the release screen just opened, and closing it uncovers the category
        // screen again for the second menu tap.
        back(app.current);
        type.findViewById(R.id.menu_date2).performClick();
        click(popup(), "我的攻略");
        app.until(MyStrategyActivity.class, 100);
    }

    @Test
    public void theGridPagesOnScroll() throws Exception {
        // Adds twelve copies of article 4 with ids 100 to 111, titles 经验第0篇 to 经验第11篇, and clicks
        // 30 down to 19. Everything else stays as in article 4, so the copies show in the same
        // grid.
        for (int i = 0; i < 12; i++) {
            JsonObject a = app.server.getStore().find("articles", "id", "4").deepCopy();
            a.addProperty("id", String.valueOf(100 + i));
            a.addProperty("title", "经验第" + i + "篇");
            a.addProperty("click", String.valueOf(30 - i));
            app.server.getStore().list("articles").add(a);
        }
        StrategyTypeActivity type = strategies();
        RecyclerView grid = AppDriver.find(tab(type, 0), RecyclerView.class);
        // The adapter count includes the ad card, since it is a grid row. 11 is the first page.
        see(() -> grid.getAdapter().getItemCount() == 11);
        // Scrolls at most twenty times and stops as soon as the count changes. run(50) gives the
        // scroll listener's request time to go out.
        for (int i = 0; i < 20 && grid.getAdapter().getItemCount() == 11; i++) {
            grid.scrollBy(0, 2000);
            app.run(50);
        }
        // The appended page brings the adapter to 17 items.
        see(() -> grid.getAdapter().getItemCount() == 17);
    }

    @Test
    public void searchArticles() throws Exception {
        // History is stored as a JSON array string. The search below should append to it, not
        // replace it.
        SharedPreferenceUtil.INSTANCE.insert("hisStr", "[\"寒假\"]");
        strategies().findViewById(R.id.part_search).performClick();
        SearchStrategyActivity search = app.until(SearchStrategyActivity.class, 100);
        ViewGroup hot = search.findViewById(R.id.hot_g);
        // Hot words come from the backend, so their count is awaited before reading them.
        see(() -> hot.getChildCount() == 4);
        // the result list below first holds every article, before any search
        see(() -> text(search, R.id.count).equals("4篇攻略"));
        assertEquals("家教", ((TextView) hot.getChildAt(0)).getText().toString());
        assertEquals("促销", ((TextView) hot.getChildAt(3)).getText().toString());
        assertEquals("寒假", ((TextView) ((ViewGroup) search.findViewById(R.id.tags)).getChildAt(0)).getText().toString());

        AppDriver.type(search, R.id.search_context, "押金");
        search.findViewById(R.id.search_contexts).performClick();
        // With the first tab, 兼职防骗五要点 ranks above 第一次做兼职要注意什么. The second tab reverses the pair,
        // and 寒假兼职推荐 does not match 押金.
        see(() -> text(search, R.id.count).equals("2篇攻略"));
        List<String> hits = texts(search.findViewById(R.id.se_frame));
        assertTrue(hits.indexOf("兼职防骗五要点") < hits.indexOf("第一次做兼职要注意什么"));
        assertFalse(hits.contains("寒假兼职推荐"));
        // The new word is appended after the seeded one, keeping the JSON array form.
        assertEquals("[\"寒假\",\"押金\"]", SharedPreferenceUtil.INSTANCE.read("hisStr", ""));

        ((TabLayout) search.findViewById(R.id.br_tab)).getTabAt(1).select();
        see(() -> texts(search.findViewById(R.id.se_frame)).indexOf("第一次做兼职要注意什么")
                < texts(search.findViewById(R.id.se_frame)).indexOf("兼职防骗五要点"));

        search.findViewById(R.id.search_del).performClick();
        // Clearing the search brings the history panel back, now with both words.
        assertEquals(View.VISIBLE, search.findViewById(R.id.his_data_layout).getVisibility());
        assertEquals(2, ((ViewGroup) search.findViewById(R.id.tags)).getChildCount());
        search.findViewById(R.id.delete_his).performClick();
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.tags)).getChildCount());
        // The default "x" makes this check prove that an empty string was stored, rather than that
        // the key is missing.
        assertEquals("", SharedPreferenceUtil.INSTANCE.read("hisStr", "x"));

        ((TextView) hot.getChildAt(1)).performClick();
        see(() -> text(search, R.id.count).equals("1篇攻略"));
        assertTrue(texts(search.findViewById(R.id.se_frame)).contains("兼职防骗五要点"));
        // After the hot-word search, the backend's row for 防骗 has a count of 10.
        assertEquals(10, app.server.getStore().find("article_search_words", "word", "防骗").get("count").getAsInt());
    }

    @Test
    public void readAnArticle() throws Exception {
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        // Seeded values for article 3: 20 likes, 1 tip, three comments.
        assertEquals("20", text(detail, R.id.tv_za));
        assertEquals("1", text(detail, R.id.tv_sh));
        assertEquals("热门评论 (3)", text(detail, R.id.comment_num_tv));
        List<String> comments = texts(detail.findViewById(R.id.rv_message));
        assertTrue(comments.indexOf("补充一点：培训费也是常见套路。") < comments.indexOf("学到了，之前差点交了押金。"));
        // Replies show inside their comment's row, so the reply author and the reply text appear
        // in the comment list too.
        assertTrue(comments.contains("星火传媒"));
        assertTrue(comments.contains("感谢补充！"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.more_data).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_write).getVisibility());
        // page() gives the HTML the WebView was loaded with, which holds the article body.
        assertTrue(page((WebView) detail.findViewById(R.id.strategy_web)).contains("凡是先收押金、培训费、服装费的兼职都要警惕"));
        // Opening the detail leaves article 3's stored click count at 411.
        assertEquals("411", app.server.getStore().find("articles", "id", "3").get("click").getAsString());

        List<String> jobs = texts(detail.findViewById(R.id.strategy_list));
        // The recommended list mixes part-time jobs and tasks. The test expects tasks to open
        // TaskDetailsActivity and jobs to open PartDetailActivity, each receiving id "1".
        assertTrue(jobs.containsAll(java.util.Arrays.asList("餐厅服务员", "下载App并注册", "短视频剪辑", "150元/天")));
        click(detail, "下载App并注册");
        assertEquals("1", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        back(app.current);
        // Refreshes the recommended list, and run(0) lets that settle before the second tap.
        detail.findViewById(R.id.refresh_iv).performClick();
        app.run(0);
        click(detail, "餐厅服务员");
        assertEquals("1", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        // After both taps the backend holds two visits of kind ad, and the second one's
        // description is K4.
        see(() -> adClicks().size() == 2);
        assertEquals("K4", adClicks().get(1).get("description").getAsString());
    }

    @Test
    public void likeAnArticleFromTheDetailAndTheCard() throws Exception {
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        detail.findViewById(R.id.tv_zan).performClick();
        // Liking raises the count from 20 to 21 and stores an article_likes row for aid 3.
        see(() -> text(detail, R.id.tv_za).equals("21"));
        assertNotNull(app.server.getStore().find("article_likes", "aid", "3"));
        back(detail);
        StrategyTypeActivity type = (StrategyTypeActivity) app.current;
        View card = row(type.getWindow().getDecorView(), "兼职防骗五要点");
        // back() resumes the category screen, and its reload shows the new count on the card.
        assertEquals("21", ((TextView) card.findViewById(R.id.home_item_coll)).getText().toString());

        // the card's heart takes it back, and a fresh detail shows the stored count
        card.findViewById(R.id.home_item_coll).performClick();
        // The card is looked up again inside the wait because the reload may rebind rows, which
        // would leave the earlier card view stale.
        see(() -> "20".equals(((TextView) row(type.getWindow().getDecorView(), "兼职防骗五要点").findViewById(R.id.home_item_coll)).getText().toString()));
        assertEquals("20", app.server.getStore().find("articles", "id", "3").get("likes").getAsString());
        click(type, "兼职防骗五要点");
        StrategyDetailsActivity again = app.until(StrategyDetailsActivity.class, 100);
        // A new detail screen reads 20 from the backend, proving the unlike was stored and not
        // only drawn.
        see(() -> text(again, R.id.tv_za).equals("20"));
        again.findViewById(R.id.tv_zan).performClick();
        see(() -> text(again, R.id.tv_za).equals("21"));
        assertEquals("21", app.server.getStore().find("articles", "id", "3").get("likes").getAsString());
    }

    @Test
    public void shareAnArticle() throws Exception {
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.menu_date).getVisibility());
        detail.findViewById(R.id.menu_date).performClick();
        see(() -> ShadowDialog.getLatestDialog() != null && texts(dialog()).contains("分享到"));
        click(dialog(), "微信");
        app.run(0);
        // String.valueOf turns a missing toast into "null". The check therefore passes when no
        // toast was shown, and fails only if a toast containing 分享 appeared.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享"));
    }

    @Test
    public void commentReplyAndLikeComments() throws Exception {
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        detail.findViewById(R.id.tv_write).performClick();
        WriteCommentActivity write = app.until(WriteCommentActivity.class, 100);
        assertEquals("写评论", text(write, R.id.title));
        // The padding spaces are there to check trimming: the stored content has none.
        AppDriver.find(write.getWindow().getDecorView(), EditText.class).setText("  押金一律不交  ");
        write.findViewById(R.id.subment).performClick();
        app.awaitTip("评论成功");
        // Submitting closes the write screen, and resumeBelow then makes the detail reload its
        // count from 3 to 4.
        assertTrue(write.isFinishing());
        resumeBelow();
        see(() -> text(detail, R.id.comment_num_tv).equals("热门评论 (4)"));
        // The new comment takes id 6, the next after the five seeded comments.
        assertEquals("押金一律不交", app.server.getStore().find("article_comments", "id", "6").get("content").getAsString());

        // inline reply to the first comment, then to a reply in its thread
        View first = row(detail.findViewById(R.id.rv_message), "补充一点：培训费也是常见套路。");
        first.findViewById(R.id.reply_tv).performClick();
        ((EditText) dialog().findViewById(R.id.input_msg_et)).setText("还有刷单");
        dialog().findViewById(R.id.input_msg_send).performClick();
        app.awaitTip("回复成功");
        JsonObject reply = app.server.getStore().find("article_comments", "id", "7");
        // A reply to comment 2 itself is stored with fid 2 (its thread) and related_id 0.
        assertEquals("2", reply.get("fid").getAsString());
        assertEquals("0", reply.get("related_id").getAsString());
        // Tapping a reply inside the thread answers that reply. The stored row keeps fid 2, has
        // pid 3, and has related_id 5.
        click(detail, "感谢补充！");
        ((EditText) dialog().findViewById(R.id.input_msg_et)).setText("同意");
        dialog().findViewById(R.id.input_msg_send).performClick();
        see(() -> app.server.getStore().find("article_comments", "id", "8") != null);
        JsonObject second = app.server.getStore().find("article_comments", "id", "8");
        assertEquals("2", second.get("fid").getAsString());
        assertEquals("3", second.get("pid").getAsString());
        assertEquals("5", second.get("related_id").getAsString());

        TextView zan = row(detail.findViewById(R.id.rv_message), "补充一点：培训费也是常见套路。").findViewById(R.id.tv_zan_count);
        assertEquals("9", zan.getText().toString());
        zan.performClick();
        // The row is found again on each poll, since redrawing the list after the like replaces
        // the row's views.
        see(() -> "10".equals(((TextView) row(detail.findViewById(R.id.rv_message), "补充一点：培训费也是常见套路。")
                .findViewById(R.id.tv_zan_count)).getText().toString()));
        // Comment 2's support goes from 9 to 10 in the store.
        assertEquals("10", app.server.getStore().find("article_comments", "id", "2").get("support").getAsString());
    }

    @Test
    public void allCommentsHotAndNew() throws Exception {
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        detail.findViewById(R.id.more_data).performClick();
        AllCommentActivity all = app.until(AllCommentActivity.class, 100);
        // The title carries the comment count once it has loaded, which also marks both tabs as
        // filled.
        see(() -> text(all, R.id.title).equals("全部评论 (3)"));
        ViewGroup pager = all.findViewById(R.id.br_view);
        // 热门: most liked first; 最新: newest first
        List<String> hot = texts(pager.getChildAt(0));
        // Index 2 is the first comment body in the 热门 tab's text list. The order checks confirm
        // more-liked comments come first there and newer ones first in 最新.
        assertEquals("补充一点：培训费也是常见套路。", hot.get(2));
        assertTrue(hot.indexOf("补充一点：培训费也是常见套路。") < hot.indexOf("学到了，之前差点交了押金。"));
        List<String> latest = texts(pager.getChildAt(1));
        assertEquals("收藏了", latest.get(2));
        assertTrue(latest.indexOf("收藏了") < latest.indexOf("补充一点：培训费也是常见套路。"));
        // The author-reply block is shown only under comments the author has answered.
        assertEquals(View.VISIBLE, row(pager.getChildAt(0), "补充一点：培训费也是常见套路。").findViewById(R.id.ll_author_write).getVisibility());
        assertEquals(View.GONE, row(pager.getChildAt(0), "学到了，之前差点交了押金。").findViewById(R.id.ll_author_write).getVisibility());

        row(pager.getChildAt(1), "收藏了").findViewById(R.id.reply_tv).performClick();
        ((EditText) dialog().findViewById(R.id.input_msg_et)).setText("我也收藏了");
        dialog().findViewById(R.id.input_msg_send).performClick();
        app.awaitTip("回复成功");
        // The reply from the 最新 tab is stored under the replied comment's thread, fid 4.
        assertEquals("4", app.server.getStore().find("article_comments", "id", "6").get("fid").getAsString());
    }

    @Test
    public void reportAComment() throws Exception {
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        row(detail.findViewById(R.id.rv_message), "收藏了").findViewById(R.id.report_tv).performClick();
        ReportActivity report = app.until(ReportActivity.class, 100);
        see(() -> texts(report).contains("侮辱谩骂"));
        click(report, "提交");
        // Submitting before picking a type is refused with a toast.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        click(report, "广告信息");
        // The description box is searched from the root view because it has no id the test uses.
        AppDriver.find(report.findViewById(R.id.title_bar).getRootView(), EditText.class).setText("复制粘贴的广告");
        click(report, "提交");
        see(() -> ShadowDialog.getLatestDialog() != null && texts(dialog()).contains("提交成功！"));
        click(dialog(), "知道啦");
        // Dismissing the success dialog closes the report screen.
        assertTrue(report.isFinishing());
        JsonObject stored = app.server.getStore().list("eval_reports").get(0).getAsJsonObject();
        // The report is stored against comment 4, with 广告信息 stored as report_type 2 and the field
        // type as 3.
        assertEquals("4", stored.get("evaluation_id").getAsString());
        assertEquals("2", stored.get("report_type").getAsString());
        assertEquals("3", stored.get("type").getAsString());
    }

    @Test
    public void tipTheAuthor() throws Exception {
        // Gives the logged-in user 100 points, enough for the 50 tip.
        app.server.getStore().find("users", "userid", "1").addProperty("user_point", "100");
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        detail.findViewById(R.id.tv_shang).performClick();
        ShangActivity shang = app.until(ShangActivity.class, 100);
        see(() -> texts(shang).contains("自定义"));
        assertTrue(texts(shang).containsAll(java.util.Arrays.asList("10职豆", "200职豆")));
        click(shang, "50职豆");
        click(shang, "确认打赏");
        app.awaitTip("感谢您的打赏，有了您的打赏作者会写出更好的文章哦~");
        assertTrue(shang.isFinishing());
        // The tip is taken from the tipper's balance: 100 minus 50 leaves 50.
        assertEquals("50", app.server.getStore().find("users", "userid", "1").get("user_point").getAsString());
        resumeBelow();
        // Resuming the detail reloads the tip count from 1 to 2.
        see(() -> text(detail, R.id.tv_sh).equals("2"));
    }

    @Test
    public void tipRulesAmountsAndBalance() throws Exception {
        // 30 points is less than the 50 option but exactly enough for a custom tip of 30.
        app.server.getStore().find("users", "userid", "1").addProperty("user_point", "30");
        StrategyDetailsActivity detail = read("兼职防骗五要点");
        detail.findViewById(R.id.tv_shang).performClick();
        ShangActivity shang = app.until(ShangActivity.class, 100);
        see(() -> texts(shang).contains("自定义"));
        click(shang, "50职豆");
        click(shang, "确认打赏");
        app.awaitTip("职豆不足");
        // A refused tip leaves the screen open so another amount can be picked.
        assertFalse(shang.isFinishing());

        click(shang, "自定义");
        click(shang, "确认打赏");
        // Picking 自定义 without entering an amount is refused with a toast. The amount is typed into
        // the dialog the tap opens.
        assertEquals("请选择打赏", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_input_editDialog)).setText("30");
        click(dialog(), "打赏作者");
        app.awaitTip("感谢您的打赏，有了您的打赏作者会写出更好的文章哦~");
        // Tipping the whole balance is allowed and leaves 0.
        assertEquals("0", app.server.getStore().find("users", "userid", "1").get("user_point").getAsString());
        // The new reward row is read from index 1, after the reward already stored in the seed
        // data.
        assertEquals("30", app.server.getStore().list("article_rewards").get(1).getAsJsonObject().get("points").getAsString());

    }

    /** Picks an image from the album and plays the crop screen: both are other apps, answered as Android would. */
    private void pickImage(ReleaseStrategyActivity release) throws Exception {
        // The image button opens a chooser dialog. 从手机相册选择 leads to an ACTION_PICK request.
        release.findViewById(R.id.strategy_img).performClick();
        click(dialog(), "从手机相册选择");
        ShadowActivity.IntentForResult pick = asked(release, Intent.ACTION_PICK);
        File photo = new File(context.getCacheDir(), "album.jpg");
        writeJpeg(photo);
        // The album answers with a file uri to a real JPEG, which the app then hands to the crop
        // screen.
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = asked(release, "com.android.camera.action.CROP");
        // The crop request names its output file in EXTRA_OUTPUT. The test writes a JPEG there,
        // since the app reads that file after RESULT_OK.
        writeJpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(release).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The data is null because the output path is already known to the app. The upload toast
        // marks the image as stored on the backend.
        app.awaitTip("上传成功");
    }

    /**
     * The host's media store, which Android asks to scan the file a camera shot goes to (an app
     * targeting SDK 28 hands the camera a file uri): it answers a content uri for the file.
     */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Static so the test can read it after the app's call. It holds the file path passed in
         * arg, which is where the camera's shot must be written.
         */
        static Uri scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only call() does real work. The app's request comes here once the provider is
            // registered under MediaStore.AUTHORITY, and it always answers the same content uri.
            scanned = Uri.fromFile(new File(arg));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets Robolectric finish setting up the provider.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The remaining overrides are required by ContentProvider. They return empty or fixed
            // values because only call() is used.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void writeJpeg(File file) throws Exception {
        // An 800 by 800 RGB image. Its width reaches the stored article as width 800 in
        // publishThenEditAnArticle.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(800, 800, java.awt.image.BufferedImage.TYPE_INT_RGB);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes through the JVM's ImageIO, so the app can decode a real JPEG from the file.
            javax.imageio.ImageIO.write(image, "jpg", out);
        }
    }

    /** Opens the category picker from the release screen, taps a category, and hands its answer back. */
    private void pickCategory(ReleaseStrategyActivity release, String name) throws Exception {
        release.findViewById(R.id.strategy_type).performClick();
        StrategyIntentActivity picker = app.until(StrategyIntentActivity.class, 100);
        see(() -> texts(picker).contains(name));
        click(picker, name);
        // Returns whatever result the picker set when it finished after the tap.
        answer(release, picker);
    }

    @Test
    public void publishThenEditAnArticle() throws Exception {
        StrategyTypeActivity type = strategies();
        type.findViewById(R.id.menu_date2).performClick();
        click(popup(), "发布攻略");
        ReleaseStrategyActivity release = app.until(ReleaseStrategyActivity.class, 100);
        pickCategory(release, "求职技巧");
        // The release screen shows the picked category after the result arrives.
        assertTrue(texts(release).contains("求职技巧"));
        pickImage(release);
        AppDriver.type(release, R.id.strategy_title, "面试前要准备什么");
        AppDriver.type(release, R.id.strategy_content, "带好简历，提前十分钟到。");
        click(release, "发布");
        app.awaitTip("发布成功，请等待审核");
        // Publishing moves on to 我的攻略, which counts three seeded articles plus the new one.
        MyStrategyActivity mine = app.until(MyStrategyActivity.class, 100);
        see(() -> texts(mine).contains("面试前要准备什么"));
        assertEquals("已发布4篇攻略", text(mine, R.id.strategy_count));
        JsonObject article = app.server.getStore().find("articles", "title", "面试前要准备什么");
        // 求职技巧 is stored as cid 2, and a new article waits for review with audit 0.
        assertEquals("2", article.get("cid").getAsString());
        assertEquals("0", article.get("audit").getAsString());
        assertEquals(800, article.get("width").getAsInt());

        click(mine, "面试前要准备什么");
        StrategyDetailsActivity detail = app.until(StrategyDetailsActivity.class, 100);
        // Your own article under review shows 审核中 on its detail screen.
        see(() -> text(detail, R.id.strategy_statue).equals("审核中"));
        detail.findViewById(R.id.menu_date2).performClick();
        click(popup(), "编辑");
        ReleaseStrategyActivity edit = app.until(ReleaseStrategyActivity.class, 100);
        // The edit screen loads the stored title and category before changes are made.
        see(() -> text(edit, R.id.strategy_title).equals("面试前要准备什么"));
        assertTrue(texts(edit).contains("求职技巧"));
        AppDriver.type(edit, R.id.strategy_title, "面试前要准备的三件事");
        click(edit, "发布");
        app.awaitTip("修改成功，请等待审核");
        // This reads the object fetched before the edit. The check passes because the backend
        // updates that same stored object in place.
        assertEquals("面试前要准备的三件事", article.get("title").getAsString());
        MyStrategyActivity after = app.until(MyStrategyActivity.class, 100);
        see(() -> texts(after).contains("面试前要准备的三件事"));
    }

    @Test
    public void releaseChecksItsFieldsAndThePickerBackKeepsThem() throws Exception {
        app.login("13800000000", "123456");
        app.current.startActivity(new Intent(app.current, ReleaseStrategyActivity.class).putExtra("type", "1"));
        ReleaseStrategyActivity release = app.until(ReleaseStrategyActivity.class, 100);
        click(release, "发布");
        // Checks run in a fixed order: category, title, content, image. Each earlier failure hides
        // the later ones.
        assertEquals("请选择攻略类型", ShadowToast.getTextOfLatestToast());
        pickCategory(release, "防骗指南");
        release.findViewById(R.id.strategy_type).performClick();
        StrategyIntentActivity picker = app.until(StrategyIntentActivity.class, 100);
        // Backing out of the picker must keep the category chosen before, so the label still reads
        // 防骗指南.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        answer(release, picker);
        assertTrue(texts(release).contains("防骗指南"));
        click(release, "发布");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        AppDriver.type(release, R.id.strategy_title, "标题");
        click(release, "发布");
        assertEquals("请输入攻略详情", ShadowToast.getTextOfLatestToast());
        AppDriver.type(release, R.id.strategy_content, "内容");
        click(release, "发布");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Still the five seeded articles: none of the refused attempts stored anything.
        assertEquals(5, app.server.getStore().list("articles").size());

        // the camera needs its permission; its shot goes to the crop screen like an album pick
        release.findViewById(R.id.strategy_img).performClick();
        click(dialog(), "拍照");
        // Without the camera permission, 拍照 only shows a toast.
        assertEquals("您还没有开通相机权限,请开通权限", ShadowToast.getTextOfLatestToast());
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        // Registers the fake media store so the app's call for a camera output location reaches
        // MediaStoreHost.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        release.findViewById(R.id.strategy_img).performClick();
        click(dialog(), "拍照");
        ShadowActivity.IntentForResult shot = asked(release, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a content uri, not a file uri.
        assertEquals("content", photo.getScheme());
        // Writes the shot at the path the provider recorded, since the camera app is only played
        // here.
        writeJpeg(new File(MediaStoreHost.scanned.getPath()));
        shadowOf(release).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = asked(release, "com.android.camera.action.CROP");
        // The crop screen receives the file the camera wrote, so a shot takes the same crop path
        // as an album pick.
        assertEquals(MediaStoreHost.scanned, crop.intent.getData());
        writeJpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(release).receiveResult(crop.intent, Activity.RESULT_OK, null);
        app.awaitTip("上传成功");
        click(release, "发布");
        app.awaitTip("发布成功，请等待审核");
        // 防骗指南 is stored as cid 3.
        assertEquals("3", app.server.getStore().find("articles", "title", "标题").get("cid").getAsString());
    }

    @Test
    public void myArticlesManageOne() throws Exception {
        StrategyTypeActivity type = strategies();
        type.findViewById(R.id.menu_date2).performClick();
        click(popup(), "我的攻略");
        MyStrategyActivity mine = app.until(MyStrategyActivity.class, 100);
        see(() -> text(mine, R.id.strategy_count).equals("已发布3篇攻略"));
        assertTrue(texts(mine).contains("我的第一份家教经历"));

        click(mine, "我的第一份家教经历");
        StrategyDetailsActivity rejected = app.until(StrategyDetailsActivity.class, 100);
        // A rejected article shows the reason after 审核未通过.
        see(() -> text(rejected, R.id.strategy_statue).equals("审核未通过：图片不清晰"));
        rejected.findViewById(R.id.menu_date2).performClick();
        click(popup(), "分享");
        // Sharing is refused until the article passes review.
        assertEquals("审核通过才能分享文章", ShadowToast.getTextOfLatestToast());
        back(rejected);

        click(mine, "第一次做兼职要注意什么");
        StrategyDetailsActivity approved = app.until(StrategyDetailsActivity.class, 100);
        see(() -> text(approved, R.id.tv_za).equals("12"));
        // An approved article hides the review status block and can be shared from the menu.
        assertEquals(View.GONE, approved.findViewById(R.id.strategy_statue_layout).getVisibility());
        approved.findViewById(R.id.menu_date2).performClick();
        click(popup(), "分享");
        see(() -> ShadowDialog.getLatestDialog() != null && texts(dialog()).contains("分享到"));
        // The share dialog is dismissed so the delete dialog becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        approved.findViewById(R.id.menu_date2).performClick();
        click(popup(), "删除");
        click(dialog(), "确认");
        app.awaitTip("删除成功");
        // Deleting closes the detail screen. 我的攻略 drops to two articles without the deleted title.
        assertTrue(approved.isFinishing());
        see(() -> text(mine, R.id.strategy_count).equals("已发布2篇攻略"));
        assertFalse(texts(mine).contains("第一次做兼职要注意什么"));
        // Deleting the article also leaves no comment with id 5 in the store.
        assertEquals(null, app.server.getStore().find("article_comments", "id", "5"));
    }

    @Test
    public void myArticlesEmptyOffersToPublish() throws Exception {
        // Removes every article by uid 1, so the logged-in user has none.
        app.server.getStore().list("articles").asList().removeIf(e -> e.getAsJsonObject().get("uid").getAsString().equals("1"));
        strategies().findViewById(R.id.menu_date2).performClick();
        click(popup(), "我的攻略");
        MyStrategyActivity mine = app.until(MyStrategyActivity.class, 100);
        see(() -> texts(mine).contains("你还没有发布的攻略哦，快去发布吧！"));
        // The count row is hidden when the list is empty.
        assertEquals(View.GONE, mine.findViewById(R.id.strategy_count_layout).getVisibility());
        click(mine, "去发布");
        assertEquals("1", app.until(ReleaseStrategyActivity.class, 100).getIntent().getStringExtra("type"));
        // 去发布 opens the release screen with type "1" and closes 我的攻略.
        assertTrue(mine.isFinishing());
    }

    @Test
    public void theAuthorTipsNothingAndRepliesFromAllComments() throws Exception {
        for (String content : new String[]{"写得不错", "学习了"}) {
            JsonObject c = app.server.getStore().find("article_comments", "id", "5").deepCopy();
            // The two copies take ids 6 and 7, the store's size plus one each time. Support is set
            // to 0.
            c.addProperty("id", String.valueOf(app.server.getStore().list("article_comments").size() + 1));
            c.addProperty("content", content);
            c.addProperty("support", "0");
            app.server.getStore().list("article_comments").add(c);
        }
        // The user has points, so the only reason the tip fails is that the article is their own.
        app.server.getStore().find("users", "userid", "1").addProperty("user_point", "30");
        StrategyDetailsActivity detail = read("第一次做兼职要注意什么");
        // the author writes no comment on their own article, shares through the menu and can't tip it
        assertEquals(View.GONE, detail.findViewById(R.id.tv_write).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.menu_date2).getVisibility());
        detail.findViewById(R.id.tv_shang).performClick();
        ShangActivity shang = app.until(ShangActivity.class, 100);
        see(() -> texts(shang).contains("自定义"));
        click(shang, "确认打赏");
        // Only 确认打赏 is tapped, with no amount picked, and the toast still says the author cannot
        // tip their own article.
        app.awaitTip("不能打赏自己的文章");
        back(shang);

        detail.findViewById(R.id.more_data).performClick();
        AllCommentActivity all = app.until(AllCommentActivity.class, 100);
        see(() -> texts(all).contains("很实用，谢谢分享"));
        // The all-comments screen hides its comment entry for the author too.
        assertEquals(View.GONE, all.findViewById(R.id.commentText).getVisibility());
        row(((ViewGroup) all.findViewById(R.id.br_view)).getChildAt(0), "很实用，谢谢分享").performClick();
        // Tapping a comment row opens a dialog whose 回复 leads to the full write screen, titled
        // 写回复.
        click(dialog(), "回复");
        WriteCommentActivity write = app.until(WriteCommentActivity.class, 100);
        assertEquals("写回复", text(write, R.id.title));
        click(write, "提交");
        // An empty reply is refused with a toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        AppDriver.find(write.getWindow().getDecorView(), EditText.class).setText("谢谢支持");
        // Advances the driver by 1000 before the second tap on 提交.
        app.run(1000);
        click(write, "提交");
        app.awaitTip("回复成功");
        JsonObject reply = app.server.getStore().find("article_comments", "content", "谢谢支持");
        // The reply is stored with fid 5 and related_id 6.
        assertEquals("5", reply.get("fid").getAsString());
        assertEquals("6", reply.get("related_id").getAsString());
        resumeBelow();
        // both tabs reload: wait for the first one's
        View hot = ((ViewGroup) all.findViewById(R.id.br_view)).getChildAt(0);
        see(() -> texts(hot).contains("谢谢支持"));
        // After the reload, the answered comment shows its author-reply block.
        assertEquals(View.VISIBLE, row(hot, "很实用，谢谢分享").findViewById(R.id.ll_author_write).getVisibility());
    }

    @Test
    public void guestsAreSentToLogin() throws Exception {
        // Stores firstlogin 1 before launching. The test then expects LoginActivity, whose go_main
        // enters the app without logging in.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.go_main).performClick();
        app.until(MainActivity.class, 1000);
        StrategyTypeActivity type = openStrategies();
        type.findViewById(R.id.menu_date2).performClick();
        // A guest's menu tap opens LoginActivity, and the card's heart does too.
        back(app.until(LoginActivity.class, 100));
        row(type.getWindow().getDecorView(), "兼职防骗五要点").findViewById(R.id.home_item_coll).performClick();
        back(app.until(LoginActivity.class, 100));
        click(type, "兼职防骗五要点");
        StrategyDetailsActivity detail = app.until(StrategyDetailsActivity.class, 100);
        // Guests can still read an article and see its counts.
        see(() -> text(detail, R.id.tv_za).equals("20"));
        for (int id : new int[]{R.id.tv_zan, R.id.tv_shang, R.id.tv_write}) {
            detail.findViewById(id).performClick();
            // Like, tip and write each send a guest to login. The closing check shows none of them
            // stored a like.
            back(app.until(LoginActivity.class, 100));
        }
        assertEquals(0, app.server.getStore().list("article_likes").size());
    }

    /** The ad clicks the backend recorded. */
    private List<JsonObject> adClicks() {
        List<JsonObject> out = new java.util.ArrayList<>();
        // Keeps only visits whose kind is "ad". A visit without a kind field would throw here.
        for (JsonElement e : app.server.getStore().list("visits")) {
            if ("ad".equals(e.getAsJsonObject().get("kind").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
