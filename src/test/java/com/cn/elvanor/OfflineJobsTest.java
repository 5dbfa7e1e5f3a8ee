/*
 * Exercises the offline job screens against a seeded backend reached through the driver's server
 * store, which holds four jobs named by the constants below. Each check compares the ordered job
 * names visible in the view tree, read by jobs() and collect(). Helpers tap inside popup windows
 * by searching the window manager's views. They hand activity results back by hand, and they step
 * the clock until a condition holds, asserting afterwards. Most tests log in first. The class-wide
 * 2000dp height lets long lists lay out in full; the paging test lowers it to 640dp, so it must
 * scroll to reach later rows.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.elvanor.activity.AdvActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.OverAllActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.PartTimeListActivity;
import com.cn.elvanor.activity.SearchActivity;
import com.cn.elvanor.activity.SearchCityActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.TurnOnActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.texts;
import static com.cn.elvanor.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline jobs: the part-time list with its filters, the global search and its three tabs, the offline search,
 * the city picker, the jobs near the user's position (list and map).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OfflineJobsTest {
    /**
     * Names of the seeded jobs; the detail and favourite checks show them as ids 1 to 4 in this
     * order, which is also the list's default order.
     */
    private static final String WAITER = "餐厅服务员";
    private static final String PROMOTER = "商场促销员";
    private static final String HOSTESS = "展会礼仪";
    private static final String TUTOR = "家教（初中数学）";

    private AppDriver app;
    /**
     * Set only by globalSearch(), and kept so the history test can open the search again from the
     * home screen.
     */
    private MainActivity main;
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

    /** The device's last fix (before the app's first look at it): near 团结湖, Beijing. */
    private void locatedInBeijing() {
        // Location permissions are granted here and not in setUp, so only the tests that call this
        // method have a fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.468);
        fix.setLatitude(39.918);
        fix.setTime(System.currentTimeMillis());
        // Longitude 116.468 and latitude 39.918 come back from the app as "116.468,39.918",
        // longitude first.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Logs in, waits for the home feed and opens the offline list from its navigation. */
    private PartTimeListActivity partTimeList() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        app.await(() -> texts(main).contains(WAITER), 10000);
        click(main, "线下兼职");
        PartTimeListActivity list = app.until(PartTimeListActivity.class, 100);
        // Exactly four names means all seeded jobs have loaded, and a partial first result can't
        // pass.
        app.await(() -> jobs(list).size() == 4, 10000);
        return list;
    }

    /** The job names the list shows, in order (rows whose name is set, ads left out). */
    private static List<String> jobs(Activity a) {
        // A depth-first, parent-first walk, so names come out in view-tree order, which for these
        // lists matches the order on screen.
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An INVISIBLE or GONE view is skipped with its whole subtree, so hidden pages and layouts
        // add no names.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Two ids cover both row layouts, and the cast assumes views with these ids are TextViews;
        // empty text is skipped, which keeps the ad row out.
        if ((v.getId() == R.id.job_name_tv || v.getId() == R.id.home_job) && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Lets the clock run in small steps (the global search posts its search 100 ms after the tab is chosen) until the condition holds. */
    private void see(BooleanSupplier condition) throws Exception {
        // At most 100 steps of 50, that is 5000 of clock time; it returns quietly if the condition
        // never holds, so callers assert afterwards to report the state.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.run(50);
        }
    }

    private void awaitJobs(Activity a, String... names) throws Exception {
        List<String> want = Arrays.asList(names);
        // List equality, so order and count must match as well as membership.
        see(() -> jobs(a).equals(want));
        assertEquals(want, jobs(a));
    }

    /** Taps the text in the filter popup that is showing (a window of its own). */
    private void clickInPopup(Activity a, String text) throws Exception {
        // Running first lets a popup that was just requested reach the window manager before the
        // window list is read.
        app.run(0);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // Searches from the last added window backwards so the newest popup wins, and skips the
        // activity's own decor so a label in the filter bar with the same text is not matched.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i) == a.getWindow().getDecorView() ? null : withText(views.get(i), text);
            if (v != null) {
                // The matched text is often a child of the clickable item, so the search climbs to
                // the nearest ancestor with a click listener; if none has one, it clicks the
                // topmost view reached.
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                app.run(0);
                return;
            }
        }
        throw new AssertionError("no popup with " + text);
    }


    /** In the 要求 popup: picks each option (one per group, by its text after its group) and confirms. */
    private void requirements(Activity a, String... options) throws Exception {
        // Options are picked in the order given, so "重置" placed first clears earlier choices
        // before new ones are made.
        click(a, "要求");
        for (String option : options) {
            clickInPopup(a, option);
        }
        clickInPopup(a, "确定");
    }

    /** Hands the picker's result back to the screen that started it for one, as Android does. */
    private void returnResult(Activity caller, Activity callee) throws Exception {
        // The picker must have finished itself after setting its result; otherwise the result
        // would be handed back too early.
        assertTrue(callee.isFinishing());
        // Takes the caller's next started-for-result record; with none the call returns null and
        // the next line throws NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Calls the caller's onActivityResult with the picker's result code and data, which the
        // shadow does not deliver by itself.
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        app.run(0);
    }

    /** Types into the box and presses the keyboard's search key. */
    private void search(Activity a, int box, String text) throws Exception {
        EditText edit = a.findViewById(box);
        edit.setText(text);
        // Fires the box's editor action listener just as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.run(0);
    }

    private SearchCityActivity cityPicker(Activity caller) throws Exception {
        // The city label search_ad opens the picker; 成都市 is awaited as a sign that the city list
        // has loaded.
        caller.findViewById(R.id.search_ad).performClick();
        SearchCityActivity city = app.until(SearchCityActivity.class, 100);
        app.await(() -> texts(city).contains("成都市"), 10000);
        return city;
    }

    @Test
    public void partTimeListTakesACityAndAnAreaAndOpensAJob() throws Exception {
        PartTimeListActivity list = partTimeList();
        assertEquals(Arrays.asList(WAITER, PROMOTER, HOSTESS, TUTOR), jobs(list));
        assertEquals("全国", ((TextView) list.findViewById(R.id.search_ad)).getText().toString());

        SearchCityActivity city = cityPicker(list);
        click(city, "北京市");
        returnResult(list, city);
        // Choosing 北京市 drops the exhibition job, so it is the only seeded job outside that city.
        awaitJobs(list, WAITER, PROMOTER, TUTOR);
        assertEquals("北京市", ((TextView) list.findViewById(R.id.search_ad)).getText().toString());
        // The city is stored as "pId.id": pId 100 and id 1 give "100.1", as pId 300 and id 4 give
        // "300.4" below.
        assertEquals("100.1", SharedPreferenceUtil.INSTANCE.read("cityId", ""));

        click(list, "地区");
        // District first, then a business area within it; this narrows the list to the waiter job
        // alone.
        clickInPopup(list, "朝阳区");
        clickInPopup(list, "国贸");
        awaitJobs(list, WAITER);
        assertTrue(texts(list.findViewById(R.id.ftb_filter)).contains("国贸"));
        // After the pick, the filter tab shows the area's name, so tapping 国贸 reopens the area
        // popup, and 全北京市 clears the area while keeping the city.
        click(list, "国贸");
        clickInPopup(list, "全北京市");
        awaitJobs(list, WAITER, PROMOTER, TUTOR);

        click(list, PROMOTER);
        // The detail screen gets the job id as a String extra, "2" for the promoter.
        assertEquals("2", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void partTimeListFollowsTypeRequirementsAndKeyword() throws Exception {
        PartTimeListActivity list = partTimeList();
        click(list, "类型");
        clickInPopup(list, "家教");
        awaitJobs(list, TUTOR);
        // The type tab now reads 家教, so it is reopened by that text, and 不限 restores all four
        // jobs.
        click(list, "家教");
        clickInPopup(list, "不限");
        awaitJobs(list, WAITER, PROMOTER, HOSTESS, TUTOR);

        // 不限 is id 0 (3 for sex), which the list sends as it is: no filter
        requirements(list, "周结");
        awaitJobs(list, PROMOTER, TUTOR);
        // a job open to either sex suits a man too
        requirements(list, "男");
        awaitJobs(list, TUTOR);
        // 重置 clears 男 first; 女 keeps all four, and 薪资最高 sorts them by pay: hostess, promoter,
        // waiter, tutor.
        requirements(list, "重置", "女", "薪资最高");
        awaitJobs(list, HOSTESS, PROMOTER, WAITER, TUTOR);
        // No reset here, so 女 and the pay order stay in force and 先行赔付 narrows the list to hostess
        // then waiter.
        requirements(list, "先行赔付");
        awaitJobs(list, HOSTESS, WAITER);
        requirements(list, "重置");
        awaitJobs(list, WAITER, PROMOTER, HOSTESS, TUTOR);

        search(list, R.id.search_context, "促销");
        awaitJobs(list, PROMOTER);
        search(list, R.id.search_context, "保洁");
        // A keyword with no match shows the empty message and leaves no rows.
        awaitShown(list, "没有符合您搜索的职位哦~");
        assertTrue(jobs(list).isEmpty());
        // The clear button drops the keyword and reloads the full list.
        list.findViewById(R.id.search_del).performClick();
        awaitJobs(list, WAITER, PROMOTER, HOSTESS, TUTOR);

        // 高级 opens the global search
        list.findViewById(R.id.lay_hight).performClick();
        app.until(OverAllActivity.class, 100);
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void partTimeListPagesAsItScrollsRefreshesOnPullAndOpensItsAd() throws Exception {
        // The tutor job is cloned as ids 5 to 16, and each clone gets a refresh value that falls
        // as its id rises.
        JsonObject model = app.server.getStore().find("jobs", "id", "4");
        for (int i = 5; i <= 16; i++) {
            JsonObject job = model.deepCopy();
            job.addProperty("id", String.valueOf(i));
            job.addProperty("jobs_name", "家教" + i + "号");
            job.addProperty("refresh", String.valueOf(1765670400 - i));
            app.server.getStore().list("jobs").add(job);
        }
        // Opened straight away without logging in, since paging needs no session.
        PartTimeListActivity list = (PartTimeListActivity) app.open(new Intent(context, PartTimeListActivity.class));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // 11 adapter items make up the first page before any scrolling.
        app.await(() -> recycler.getAdapter().getItemCount() == 11, 10000);
        // Scrolling down to the last clone makes the list ask for further pages.
        app.reveal(list, "家教16号");
        // 16 jobs and the ad, then the end-of-list footer once the next page comes back empty
        app.await(() -> recycler.getAdapter().getItemCount() == 18, 10000);
        assertEquals(18, recycler.getAdapter().getItemCount());

        // Job 16 is removed before the pull, so the reloaded list has to come from a fresh first
        // page.
        app.server.getStore().list("jobs").remove(app.server.getStore().find("jobs", "id", "16"));
        // the pull as with animations off: ultra-ptr's scroller only ends as the clock moves on, which it can't while it re-posts itself
        PtrFrameLayout pull = list.findViewById(R.id.store_house_ptr_frame);
        pull.setDurationToClose(0);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh();
        app.run(1900);
        // Back to 11 items: the pull replaced the loaded pages and did not append to them.
        app.await(() -> recycler.getAdapter().getItemCount() == 11, 10000);
        assertEquals(11, recycler.getAdapter().getItemCount());

        recycler.scrollToPosition(0);
        app.run(0);
        // If several children show an ad image, the last one found wins.
        View ad = null;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(R.id.advertising_iv).getVisibility() == View.VISIBLE) {
                ad = recycler.getChildAt(i);
            }
        }
        // The ad sits at adapter position 2, the third item, and opens AdvActivity with id "1".
        assertEquals(2, recycler.getChildAdapterPosition(ad));
        ad.performClick();
        assertEquals("1", app.until(AdvActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void cityPickerListsCitiesByPinyinWithHotCitiesNationalAndTheLocatedOne() throws Exception {
        PartTimeListActivity list = partTimeList();
        SearchCityActivity city = cityPicker(list);
        List<String> shown = texts(city);
        // Hot cities are listed in their own grid and in this order.
        assertEquals(Arrays.asList("北京市", "广州市", "杭州市", "上海市", "深圳市"),
                texts(city.findViewById(R.id.gv_hot_city)));
        // The main list starts at the first header "B" and keeps letter headers in pinyin order;
        // its last two texts form the S group, compared below as a set because their order isn't
        // fixed.
        int from = shown.indexOf("B");
        assertEquals(Arrays.asList("B", "北京市", "C", "成都市", "D", "东莞市", "G", "广州市", "H", "杭州市", "S"),
                shown.subList(from, shown.size() - 2));
        assertEquals(new HashSet<>(Arrays.asList("上海市", "深圳市")), new HashSet<>(shown.subList(shown.size() - 2, shown.size())));
        // The located city shown here is 深圳市 even though this test sets no fix.
        assertEquals("当前定位:深圳市", ((TextView) city.findViewById(R.id.city_name_tv)).getText().toString());

        // the side bar's letters are the initials the list has
        View bar = city.findViewById(R.id.sidrbar);
        // The bar lists six initials (B, C, D, G, H, S), so a touch at 5.5/6 of its height lands
        // in the middle of the sixth slot and shows "S".
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 5.5f / 6, 0));
        assertEquals("S", ((TextView) city.findViewById(R.id.dialog)).getText().toString());
        // The matching ACTION_UP ends the touch so the bar is released.
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, bar.getHeight() * 5.5f / 6, 0));

        ((EditText) city.findViewById(R.id.et_search)).setText("sh");
        app.run(0);
        shown = texts(city);
        // initials: 上海 is S-H (深圳 is S-Z)
        assertEquals(Arrays.asList("S", "上海市"), shown.subList(shown.indexOf("S"), shown.size()));
        ((EditText) city.findViewById(R.id.et_search)).setText("深");
        app.run(0);
        shown = texts(city);
        assertEquals(Arrays.asList("S", "深圳市"), shown.subList(shown.indexOf("S"), shown.size()));
        click(city, "深圳市");
        assertEquals("深圳市", shadowOf(city).getResultIntent().getStringExtra("name"));
        assertEquals("4", shadowOf(city).getResultIntent().getStringExtra("id"));
        // The picker returns name, id and parent id, which the list combines into "300.4".
        assertEquals("300", shadowOf(city).getResultIntent().getStringExtra("pId"));
        returnResult(list, city);
        // No seeded job is in 深圳市, so the list shows the empty message.
        awaitShown(list, "没有符合您搜索的职位哦~");
        assertEquals("300.4", SharedPreferenceUtil.INSTANCE.read("cityId", ""));

        city = cityPicker(list);
        click(city, "成都市");
        assertEquals("7", shadowOf(city).getResultIntent().getStringExtra("id"));
        returnResult(list, city);

        city = cityPicker(list);
        // The located entry returns the same id as choosing 深圳市 from the list.
        click(city, "当前定位:深圳市");
        assertEquals("4", shadowOf(city).getResultIntent().getStringExtra("id"));
        returnResult(list, city);

        city = cityPicker(list);
        click(city, "全国");
        // 全国 returns id "0", which brings back all four jobs and the 全国 label.
        assertEquals("0", shadowOf(city).getResultIntent().getStringExtra("id"));
        returnResult(list, city);
        awaitJobs(list, WAITER, PROMOTER, HOSTESS, TUTOR);
        assertEquals("全国", ((TextView) list.findViewById(R.id.search_ad)).getText().toString());
    }

    /** Logs in and opens the global search from the home search bar; waits for the hot words. */
    private OverAllActivity globalSearch() throws Exception {
        // Stored in the field so a test can open the search again from the home screen later.
        main = app.login("13800000000", "123456");
        app.await(() -> texts(main).contains(WAITER), 10000);
        main.findViewById(R.id.index_search).performClick();
        OverAllActivity all = app.until(OverAllActivity.class, 100);
        // Four hot words mean the search screen has finished loading.
        app.await(() -> texts(all.findViewById(R.id.all_hot)).size() == 4, 10000);
        return all;
    }

    private int tab(OverAllActivity all) {
        // Tab 0 holds offline jobs, tab 1 entries such as 短视频剪辑 that open IndexNewDetailsActivity,
        // and tab 2 tasks that open TaskDetailsActivity.
        return ((ViewPager) all.findViewById(R.id.all_view)).getCurrentItem();
    }

    /** The global search searches again 100 ms after the tab is chosen: lets that pass before a filter is picked. */
    private void settle() throws Exception {
        app.run(150);
    }

    private void awaitShown(Activity a, String text) throws Exception {
        see(() -> texts(a).contains(text));
        assertTrue(text + " in " + texts(a), texts(a).contains(text));
    }

    @Test
    public void globalSearchPicksTheTabOfTheMatchesAndListsThem() throws Exception {
        OverAllActivity all = globalSearch();
        assertEquals(Arrays.asList("家教", "防骗", "寒假", "促销"), texts(all.findViewById(R.id.all_hot)));

        click(all.findViewById(R.id.all_hot), "促销");
        awaitShown(all, PROMOTER);
        // The hot word 促销 matches an offline job, so the search stays on tab 0.
        assertEquals(0, tab(all));
        click(all, PROMOTER);
        assertEquals("2", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));

        search(all, R.id.all_search_context, "剪辑");
        awaitShown(all, "短视频剪辑");
        // 剪辑 matches only in the second tab, so the search switches to tab 1 by itself.
        assertEquals(1, tab(all));
        assertTrue(texts(all).contains("50元/条"));
        click(all, "短视频剪辑");
        assertEquals("1", app.until(IndexNewDetailsActivity.class, 100).getIntent().getStringExtra("id"));

        search(all, R.id.all_search_context, "餐饮问卷");
        awaitShown(all, "填写餐饮问卷");
        assertEquals(2, tab(all));
        click(all, "填写餐饮问卷");
        assertEquals("3", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void globalSearchKeepsHistoryAsksNothingWhenEmptyAndShowsNoMatch() throws Exception {
        OverAllActivity all = globalSearch();
        // A blank query leaves the history panel showing and stores nothing.
        search(all, R.id.all_search_context, "   ");
        assertEquals(View.VISIBLE, all.findViewById(R.id.his_all_data_layout).getVisibility());
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("hisAllStr"));

        search(all, R.id.all_search_context, "寒假");
        // A query with no results still hides the history panel, stays on tab 0 and is kept in the
        // history.
        awaitShown(all, "暂无数据");
        assertEquals(View.GONE, all.findViewById(R.id.his_all_data_layout).getVisibility());
        assertEquals(0, tab(all));
        search(all, R.id.all_search_context, "家教");
        awaitShown(all, TUTOR);
        // History is stored as a JSON array in query order, oldest first.
        assertEquals("[\"寒假\",\"家教\"]", SharedPreferenceUtil.INSTANCE.read("hisAllStr", ""));

        ((EditText) all.findViewById(R.id.all_search_context)).setText("");
        app.run(0);
        assertEquals(View.VISIBLE, all.findViewById(R.id.his_all_data_layout).getVisibility());
        assertEquals(Arrays.asList("寒假", "家教"), texts(all.findViewById(R.id.all_tags)));
        click(all.findViewById(R.id.all_tags), "家教");
        awaitShown(all, TUTOR);

        // Finishing and reopening from the home screen shows that the history survives through
        // preferences.
        all.finish();
        main.findViewById(R.id.index_search).performClick();
        OverAllActivity again = app.until(OverAllActivity.class, 100);
        assertEquals(Arrays.asList("寒假", "家教"), texts(again.findViewById(R.id.all_tags)));
        again.findViewById(R.id.all_delete_his).performClick();
        assertTrue(texts(again.findViewById(R.id.all_tags)).isEmpty());
        // The default "x" shows that the key is still there but now holds an empty string.
        assertEquals("", SharedPreferenceUtil.INSTANCE.read("hisAllStr", "x"));
    }

    @Test
    public void globalSearchTabsFollowTheirFiltersAndTheSortRequirement() throws Exception {
        OverAllActivity all = globalSearch();
        search(all, R.id.all_search_context, "员");
        awaitJobs(all, WAITER, PROMOTER);
        // Without this pause, the search posted 100 after the tab is chosen would run after the
        // filter and replace its result.
        settle();
        // the fourth requirement group is 排序方式
        requirements(all, "薪资最高");
        // Sorting by pay puts the promoter before the waiter.
        awaitJobs(all, PROMOTER, WAITER);
        click(all, "职位类型");
        clickInPopup(all, "服务员");
        awaitJobs(all, WAITER);
        SearchCityActivity city = cityPicker(all);
        click(city, "上海市");
        returnResult(all, city);
        // No seeded job matches in 上海市, so the tab shows 暂无数据 and no rows.
        awaitShown(all, "暂无数据");
        assertEquals("上海市", ((TextView) all.findViewById(R.id.search_ad)).getText().toString());
        assertTrue(jobs(all).isEmpty());

        search(all, R.id.all_search_context, "剪辑");
        awaitShown(all, "短视频剪辑");
        settle();
        click(all, "职位类型");
        clickInPopup(all, "文案写作");
        // On this tab the type popup applies only after 确定, unlike tabs 0 and 2 where a tap
        // applies at once.
        clickInPopup(all, "确定");
        awaitShown(all, "暂无数据");
        assertFalse(texts(all).contains("短视频剪辑"));

        search(all, R.id.all_search_context, "注册");
        awaitShown(all, "下载App并注册");
        settle();
        click(all, "职位类型");
        clickInPopup(all, "问卷调查");
        // Nothing new appears to wait for, so the test waits for the old entry to disappear.
        see(() -> !texts(all).contains("下载App并注册"));
        assertFalse(texts(all).contains("下载App并注册"));
    }

    /** Logs in and opens the offline jobs screen as the web page's bridge does. */
    private TurnOnActivity offlineJobs() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        app.await(() -> texts(main).contains(WAITER), 10000);
        String url = com.cn.elvanor.api.AppRequest.INSTANCE.getACCOUNTURL() + "?m=Mobile&c=Help&a=index";
        WebBannerActivity web = (WebBannerActivity) app.open(new Intent(context, WebBannerActivity.class).putExtra("url", url));
        // Bridge call "2" with empty data opens TurnOnActivity with the action 线下兼职.
        web.jSbridgeNative("2", "");
        TurnOnActivity jobs = app.until(TurnOnActivity.class, 100);
        assertEquals("线下兼职", jobs.getIntent().getAction());
        return jobs;
    }

    private View row(Activity a, String job) {
        View v = withText(a.getWindow().getDecorView(), job);
        // Climbs from the job's name to the nearest ancestor that holds a home_coll view, taken to
        // be that job's row.
        while (v.findViewById(R.id.home_coll) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.home_coll);
    }

    private boolean favourite(String jobId) {
        // A favourite counts only when its record has jtype "1"; a record with another jtype means
        // it was cancelled.
        return app.server.getStore().find("favorites", "jobs_id", jobId) != null
                && "1".equals(app.server.getStore().find("favorites", "jobs_id", jobId).get("jtype").getAsString());
    }

    @Test
    public void offlineJobsNearTheUserAndTheirFavourites() throws Exception {
        locatedInBeijing();
        TurnOnActivity jobs = offlineJobs();
        // The app read the fix set by locatedInBeijing and stores it as longitude then latitude.
        assertEquals("116.468,39.918", AppContext.getInstance().getLnglat());
        // With a fix, only three jobs come back, in the order shown, and the hostess job is not
        // among them.
        awaitJobs(jobs, TUTOR, WAITER, PROMOTER);

        row(jobs, TUTOR).performClick();
        app.awaitTip("收藏成功");
        assertTrue(favourite("4"));
        // A second tap on the same heart cancels the favourite.
        row(jobs, TUTOR).performClick();
        app.awaitTip("已取消收藏");
        assertFalse(favourite("4"));

        click(jobs, WAITER);
        assertEquals("1", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void offlineSearchFiltersByKeywordAndRequirementsAndKeepsFavourites() throws Exception {
        // This test sets no fix, so all four jobs are listed.
        TurnOnActivity jobs = offlineJobs();
        awaitJobs(jobs, WAITER, PROMOTER, HOSTESS, TUTOR);
        click(jobs, "搜索兼职");
        SearchActivity search = app.until(SearchActivity.class, 100);
        awaitShown(search, "要求");
        awaitJobs(search, WAITER, PROMOTER, HOSTESS, TUTOR);

        search(search, R.id.search_context, "服务员");
        awaitJobs(search, WAITER);
        row(search, WAITER).performClick();
        app.awaitTip("收藏成功");
        assertTrue(favourite("1"));

        ((EditText) search.findViewById(R.id.search_context)).setText("");
        awaitJobs(search, WAITER, PROMOTER, HOSTESS, TUTOR);
        // the four groups in the order the screen reads them: 企业保障, 结算方式, 性别要求, 排序方式
        requirements(search, "认证企业", "周结", "女", "人气最高");
        // Verified company, weekly pay, women and popularity sort leave the promoter then the
        // tutor.
        awaitJobs(search, PROMOTER, TUTOR);
        // After 重置, 先行赔付 alone gives waiter then hostess, the default order, unlike the pay-sorted
        // order seen earlier.
        requirements(search, "重置", "先行赔付");
        awaitJobs(search, WAITER, HOSTESS);

        click(search, "类型");
        clickInPopup(search, "礼仪");
        // 礼仪 filters this screen down to the hostess job.
        awaitJobs(search, HOSTESS);
        click(search, HOSTESS);
        assertEquals("3", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void favouritesAskForLoginFirst() throws Exception {
        // With firstlogin stored and no login, the favourite tap must send the user to
        // LoginActivity.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        TurnOnActivity jobs = (TurnOnActivity) app.open(new Intent(context, TurnOnActivity.class).setAction("线下兼职"));
        awaitJobs(jobs, WAITER, PROMOTER, HOSTESS, TUTOR);
        row(jobs, WAITER).performClick();
        app.until(LoginActivity.class, 100);
        // The store holds no favourites, so the tap did not record one before redirecting.
        assertEquals(0, app.server.getStore().list("favorites").size());
    }

    @Test
    public void nearbyMapShowsTheJobsAroundTheUserAndOpensOne() throws Exception {
        locatedInBeijing();
        PartTimeListActivity list = partTimeList();
        click(list, "附近");
        TurnOnActivity map = app.until(TurnOnActivity.class, 100);
        // The map reuses TurnOnActivity, chosen by the action 附近兼职.
        assertEquals("附近兼职", map.getIntent().getAction());
        app.await(() -> texts(map).contains(PROMOTER), 10000);
        List<String> shown = texts(map);
        // The map's rows come last on screen, in the order tutor, waiter, promoter.
        assertEquals(Arrays.asList(TUTOR, WAITER, PROMOTER), shown.subList(shown.indexOf(TUTOR), shown.size()));
        click(map, WAITER);
        assertEquals("1", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void nearbyMapWithoutAFixShowsEveryPlacedJob() throws Exception {
        // Opened with no fix and no login; every placed job appears.
        TurnOnActivity map = (TurnOnActivity) app.open(new Intent(context, TurnOnActivity.class).setAction("附近兼职"));
        app.await(() -> texts(map).contains(TUTOR), 10000);
        assertTrue(texts(map).containsAll(Arrays.asList(WAITER, PROMOTER, HOSTESS, TUTOR)));
    }
}
