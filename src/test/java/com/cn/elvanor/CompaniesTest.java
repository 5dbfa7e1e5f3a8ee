package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.activity.CommentListActivity;
import com.cn.elvanor.activity.CompanyDetailActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.JobListActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.ReportActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.cn.elvanor.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company pages, their jobs and evaluations; evaluating a finished job, one's own evaluation, Mine's evaluations. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {
    private AppDriver app;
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

    @Test
    public void companyPageShowsTheCompanyItsJobsAndEvaluations() throws Exception {
        CompanyDetailActivity c = company(PartDetailActivity.class, "1", "餐厅服务员", "在招职位 (3)");
        app.reveal(c, "下次会多安排人手。");
        // the open jobs newest first, then the latest three evaluations, with their tags and the company's reply
        List<String> seen = scrolled(c);
        assertEquals(Arrays.asList("优选餐饮", "4.8分", "评价人数", "42", "结算及时 36", "工作轻松 12", "态度友好"), seen.subList(1, 8));
        assertInOrder(seen, "餐厅服务员", "商场促销员", "填写餐饮问卷", "2025-12-31截止", "兼职评价 (6)", "杨帆", "店长很照顾新人。", "陈静",
                "工作轻松", "促销任务量适中。", "刘洋", "工作辛苦", "高峰期太忙，休息时间少。", "企业回复：", "下次会多安排人手。");
        assertFalse(seen.contains("工作不累，同事都很友好。"));

        // like the newest evaluation, then take the like back
        TextView likes = row(c, "店长很照顾新人。").findViewById(R.id.likes_tv);
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        app.awaitTip("点赞成功");
        assertEquals("2", ((TextView) row(c, "店长很照顾新人。").findViewById(R.id.likes_tv)).getText().toString());
        assertNotNull(like("6", "1"));
        row(c, "店长很照顾新人。").findViewById(R.id.likes_tv).performClick();
        app.awaitTip("已取消点赞");
        assertEquals("1", ((TextView) row(c, "店长很照顾新人。").findViewById(R.id.likes_tv)).getText().toString());
        assertNull(like("6", "1"));

        row(c, "店长很照顾新人。").findViewById(R.id.report_tv).performClick();
        Intent report = app.until(ReportActivity.class, 100).getIntent();
        assertEquals("1", report.getStringExtra("report_type"));
        assertEquals("6", report.getStringExtra("evaluation_id"));
        back(c);

        row(c, "兼职评价 (6)").findViewById(R.id.more_tv).performClick();
        Intent comments = app.until(CommentListActivity.class, 100).getIntent();
        assertEquals("5", comments.getStringExtra("comuid"));
        assertEquals("2", comments.getStringExtra("comment_type"));
        back(c);

        app.reveal(c, "在招职位 (3)");
        row(c, "在招职位 (3)").findViewById(R.id.more_tv).performClick();
        assertEquals("5", app.until(JobListActivity.class, 100).getIntent().getStringExtra("comuid"));
        back(c);

        c.findViewById(R.id.menu_date2).performClick();
        ChatInfo chat = (ChatInfo) app.until(IMChatActivity.class, 100).getIntent().getSerializableExtra("chatInfo");
        assertEquals("c13700000005", chat.getId());
        assertEquals("北京优选餐饮管理有限公司", chat.getChatName());
    }

    @Test
    public void companyJobsPageOnAndOpenByKind() throws Exception {
        CompanyDetailActivity c = company(TaskDetailsActivity.class, "1", "下载App并注册", "在招职位 (6)");
        row(c, "在招职位 (6)").findViewById(R.id.more_tv).performClick();
        JobListActivity jobs = app.until(JobListActivity.class, 100);
        see(jobs, "全部在招职位 (6)");
        // five a page, newest first; the sixth comes when the user pulls up at the list's end
        RecyclerView list = AppDriver.find(jobs.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(5, list.getAdapter().getItemCount());
        assertInOrder(scrolled(jobs), "下载App并注册", "5", "2025-12-31截止", "短视频剪辑", "关注公众号", "公众号文章撰写", "100", "展会礼仪", "300", "徐汇区", "12-28至12-29");
        pullUp(jobs);
        see(jobs, "家教（初中数学）");
        assertEquals(6, list.getAdapter().getItemCount());

        row(jobs, "家教（初中数学）").performClick();
        assertEquals("4", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        back(jobs);
        row(jobs, "短视频剪辑").performClick();
        assertEquals("1", app.until(IndexNewDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        back(jobs);
        row(jobs, "关注公众号").performClick();
        assertEquals("2", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void companyEvaluationsPageOnLikeAndReport() throws Exception {
        CompanyDetailActivity c = company(PartDetailActivity.class, "2", "商场促销员", "在招职位 (3)");
        row(c, "兼职评价 (6)").findViewById(R.id.more_tv).performClick();
        CommentListActivity list = app.until(CommentListActivity.class, 100);
        see(list, "全部评论 (6)");
        assertInOrder(scrolled(list), "杨帆", "陈静", "刘洋", "赵强", "王芳", "工作不累，同事都很友好。");
        assertFalse(texts(list).contains("老板人很好，工资当天就结了。"));
        pullUp(list);
        see(list, "老板人很好，工资当天就结了。");
        assertInOrder(scrolled(list), "王芳", "工作不累，同事都很友好。", "李明", "2025-12-06", "老板人很好，工资当天就结了。", "2", "感谢认可，欢迎再来！");
        assertEquals(Arrays.asList("李明", "2025-12-06", "结算及时", "工作轻松", "老板人很好，工资当天就结了。", "2", "举报", "企业回复：", "感谢认可，欢迎再来！"),
                texts(row(list, "老板人很好，工资当天就结了。")));

        TextView likes = row(list, "老板人很好，工资当天就结了。").findViewById(R.id.likes_tv);
        likes.performClick();
        app.awaitTip("点赞成功");
        assertEquals("3", ((TextView) row(list, "老板人很好，工资当天就结了。").findViewById(R.id.likes_tv)).getText().toString());
        assertNotNull(like("1", "1"));

        row(list, "老板人很好，工资当天就结了。").findViewById(R.id.report_tv).performClick();
        ReportActivity report = app.until(ReportActivity.class, 100);
        see(report, "恶意评价");
        AppDriver.click(report, "恶意评价");
        AppDriver.type(report, R.id.editText1, "评价内容不实");
        AppDriver.click(report, "提交");
        app.await(() -> stored("eval_reports", "evaluation_id", "1") != null, 10000);
        assertEquals("1", stored("eval_reports", "evaluation_id", "1").get("type").getAsString());
        assertEquals("评价内容不实", stored("eval_reports", "evaluation_id", "1").get("content").getAsString());
    }

    /** From a job, task or online job's detail to its company's page, once that has loaded. */
    private CompanyDetailActivity company(Class<? extends Activity> detail, String id, String name, String jobs) throws Exception {
        app.login("13800000000", "123456");
        Activity d = app.open(new Intent(context, detail).putExtra("id", id));
        app.await(() -> texts(d).contains(name), 10000);
        d.findViewById(R.id.detail_tv).performClick();
        CompanyDetailActivity c = app.until(CompanyDetailActivity.class, 100);
        see(c, jobs);
        return c;
    }

    /** Every text of the screen's list, in order, as a user scrolls it from the top to the end. */
    private List<String> scrolled(Activity a) throws Exception {
        RecyclerView list = AppDriver.find(a.getWindow().getDecorView(), RecyclerView.class);
        list.scrollToPosition(0);
        app.run(0);
        Set<String> seen = new LinkedHashSet<>(texts(a));
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            app.run(0);
            seen.addAll(texts(a));
        }
        return new ArrayList<>(seen);
    }

    /** The user's drag up over the list, past its end, and release. */
    private void pullUp(Activity a) throws Exception {
        View list = AppDriver.find(a.getWindow().getDecorView(), RecyclerView.class);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() * 0.8f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * list.getHeight() * 0.03f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 21 * 16, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.6f, 0));
    }

    private static void assertInOrder(List<String> seen, String... texts) {
        int at = -1;
        for (String t : texts) {
            int i = seen.subList(at + 1, seen.size()).indexOf(t);
            assertTrue(t + " after " + (at < 0 ? "the top" : seen.get(at)) + " in " + seen, i >= 0);
            at += i + 1;
        }
    }

    /** Closes the screen on top and goes back to the one given. */
    private void back(Activity to) throws Exception {
        app.current.finish();
        app.run(0);
        assertEquals(to, app.current);
    }

    /** The list row that shows this text, scrolled into sight. */
    private View row(Activity a, String text) throws Exception {
        if (withText(a.getWindow().getDecorView(), text) == null) {
            AppDriver.find(a.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(0);
            app.run(0);
            app.reveal(a, text);
        }
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(a), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private JsonObject like(String eid, String uid) {
        for (JsonElement e : app.server.getStore().list("evaluation_likes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("eid").getAsString().equals(eid) && o.get("uid").getAsString().equals(uid)) {
                return o;
            }
        }
        return null;
    }

    private void see(Activity a, String text) throws Exception {
        see(a.getWindow().getDecorView(), text);
    }

    /** Runs the clock as far as a pull-to-refresh list's start needs (up to a second), then waits for the reply. */
    private void see(View root, String text) throws Exception {
        for (int t = 0; t < 1000 && withText(root, text) == null; t += 50) {
            app.run(0);
        }
        app.await(() -> withText(root, text) != null, 10000);
        assertNotNull(text + " in " + texts(root), withText(root, text));
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject stored(String list, String key, String value) {
        for (JsonElement e : app.server.getStore().list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
