package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.activity.CommentListActivity;
import com.cn.elvanor.activity.CompanyDetailActivity;
import com.cn.elvanor.activity.JobListActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.ReportActivity;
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
        CompanyDetailActivity c = company("1", "餐厅服务员");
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

    /** From the job detail (offline job id) to its company's page, once that has loaded. */
    private CompanyDetailActivity company(String job, String name) throws Exception {
        app.login("13800000000", "123456");
        Activity d = app.open(new Intent(context, PartDetailActivity.class).putExtra("id", job));
        app.await(() -> texts(d).contains(name), 10000);
        d.findViewById(R.id.detail_tv).performClick();
        CompanyDetailActivity c = app.until(CompanyDetailActivity.class, 100);
        see(c, "在招职位 (3)");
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

    private void see(View root, String text) throws Exception {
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
