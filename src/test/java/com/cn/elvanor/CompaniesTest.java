/*
 * Robolectric tests that drive the app through an AppDriver and read back its test server's store.
 * They cover a company's page, its jobs and evaluations lists, liking and reporting evaluations,
 * the evaluation form and the server's checks on it, the user's own evaluation and Mine's
 * evaluations, the company fragment, and what happens when signed out or when the company is
 * unknown. Each test is built from shared helpers. Some navigate (company, finishedJobs,
 * reloaded), some make gestures (rate, pullUp, tap, scrolled), some look things up (row, listRow,
 * like), and some wait until the screen or a toast shows text (see, refreshShows, tagsCome). setUp
 * builds a fresh driver and grants a permission before each test, and tearDown stops the driver
 * afterwards.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.CommentActivity;
import com.cn.elvanor.activity.CommentListActivity;
import com.cn.elvanor.activity.CompanyDetailActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.JobListActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.LookCommentActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MyCommentsActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.ReportActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.UserPartActivity;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.fragment.CompanyFragment;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.cn.elvanor.AppDriver.texts;
import static com.cn.elvanor.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company pages, their jobs and evaluations; evaluating a finished job, one's own evaluation, Mine's evaluations. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {
    /**
     * A new driver is made in setUp and stopped in tearDown, so screens and store edits from one
     * test never reach the next. Its server's store is where the assertions read likes, reports
     * and evaluations.
     */
    private AppDriver app;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Grants READ_PHONE_STATE on the Robolectric application before any screen opens, so the
        // app's permission checks find it already granted.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        app.stop();
    }

    @Test
    public void companyPageShowsTheCompanyItsJobsAndEvaluations() throws Exception {
        // Opens job 1's detail and follows its company link, then waits until the page shows the
        // jobs heading with the count 4.
        CompanyDetailActivity c = company(PartDetailActivity.class, "1", "餐厅服务员", "在招职位 (4)");
        // the open jobs newest first, then the latest three evaluations, with their tags and the company's reply
        List<String> seen = scrolled(c);
        // subList(1, 8) skips the page's first text and checks the next seven exactly: name,
        // score, the raters label and count, then the tag summary, where the last tag shows no
        // count.
        assertEquals(Arrays.asList("优选餐饮", "4.8分", "评价人数", "42", "结算及时 36", "工作轻松 12", "态度友好"), seen.subList(1, 8));
        // assertInOrder lets other texts sit between these, so this checks only the order: jobs
        // first, then the evaluations heading, then three evaluations ending with the company's
        // reply.
        assertInOrder(seen, "餐厅服务员", "商场促销员", "填写餐饮问卷", "2025-12-31截止", "兼职评价 (6)", "杨帆", "店长很照顾新人。", "陈静",
                "工作轻松", "促销任务量适中。", "刘洋", "工作辛苦", "高峰期太忙，休息时间少。", "企业回复：", "下次会多安排人手。");
        // The page shows only the latest three of the six evaluations, so an older one's content
        // must not appear.
        assertFalse(seen.contains("工作不累，同事都很友好。"));

        // like the newest evaluation, then take the like back
        TextView likes = row(c, "店长很照顾新人。").findViewById(R.id.likes_tv);
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        app.awaitTip("点赞成功");
        assertEquals("2", ((TextView) row(c, "店长很照顾新人。").findViewById(R.id.likes_tv)).getText().toString());
        // like(eid, uid) scans the store, so this proves the server recorded user 1's like of
        // evaluation 6 and that the undo below removed it.
        assertNotNull(like("6", "1"));
        row(c, "店长很照顾新人。").findViewById(R.id.likes_tv).performClick();
        app.awaitTip("已取消点赞");
        assertEquals("1", ((TextView) row(c, "店长很照顾新人。").findViewById(R.id.likes_tv)).getText().toString());
        assertNull(like("6", "1"));

        row(c, "店长很照顾新人。").findViewById(R.id.report_tv).performClick();
        Intent report = app.until(ReportActivity.class, 100).getIntent();
        // The company page sends report type "1" and the evaluation's id. Mine's received
        // evaluations send type "2" for the same action.
        assertEquals("1", report.getStringExtra("report_type"));
        assertEquals("6", report.getStringExtra("evaluation_id"));
        back(c);

        row(c, "兼职评价 (6)").findViewById(R.id.more_tv).performClick();
        Intent comments = app.until(CommentListActivity.class, 100).getIntent();
        // The "more" link on the evaluations heading passes the company's id and comment type "2"
        // to the full list.
        assertEquals("5", comments.getStringExtra("comuid"));
        assertEquals("2", comments.getStringExtra("comment_type"));
        back(c);

        row(c, "在招职位 (4)").findViewById(R.id.more_tv).performClick();
        assertEquals("5", app.until(JobListActivity.class, 100).getIntent().getStringExtra("comuid"));
        back(c);
        // Tapping a job row opens the detail screen that matches its kind; the questionnaire is a
        // task, so TaskDetailsActivity gets id "3".
        row(c, "填写餐饮问卷").performClick();
        assertEquals("3", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        back(c);

        // menu_date2 opens a chat with the company, whose ChatInfo extra carries the id and the
        // company's full name.
        c.findViewById(R.id.menu_date2).performClick();
        ChatInfo chat = (ChatInfo) app.until(IMChatActivity.class, 100).getIntent().getSerializableExtra("chatInfo");
        assertEquals("c13700000005", chat.getId());
        assertEquals("北京优选餐饮管理有限公司", chat.getChatName());
    }

    @Test
    public void companyJobsPageOnAndOpenByKind() throws Exception {
        // Enters from task 1's detail, which belongs to a company with nine open jobs.
        CompanyDetailActivity c = company(TaskDetailsActivity.class, "1", "下载App并注册", "在招职位 (9)");
        row(c, "在招职位 (9)").findViewById(R.id.more_tv).performClick();
        JobListActivity jobs = app.until(JobListActivity.class, 100);
        see(jobs, "全部在招职位 (9)");
        // five a page, newest first; the other four come when the user pulls up at the list's end
        RecyclerView list = AppDriver.find(jobs.getWindow().getDecorView(), RecyclerView.class);
        // Only the first page of five is loaded before any pull-up.
        assertEquals(5, list.getAdapter().getItemCount());
        assertInOrder(scrolled(jobs), "下载App并注册", "5", "2025-12-31截止", "短视频剪辑", "关注公众号", "公众号文章撰写", "100", "展会礼仪", "300", "徐汇区", "12-28至12-29");
        // Scrolling back to the top and running queued work once lays out the first rows again, so
        // row() finds them on screen.
        list.scrollToPosition(0);
        app.run(0);
        row(jobs, "短视频剪辑").performClick();
        // An online job opens IndexNewDetailsActivity, where the task above opened
        // TaskDetailsActivity, each with its own id.
        assertEquals("1", app.until(IndexNewDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        back(jobs);
        row(jobs, "关注公众号").performClick();
        assertEquals("2", app.until(TaskDetailsActivity.class, 100).getIntent().getStringExtra("id"));
        back(jobs);

        // The drag past the end loads the second page; reveal then scrolls until the new row
        // shows, and the count becomes 5 + 4 = 9.
        pullUp(jobs);
        app.reveal(jobs, "家教（初中数学）");
        assertEquals(9, list.getAdapter().getItemCount());
        row(jobs, "家教（初中数学）").performClick();
        // An offline job opens PartDetailActivity.
        assertEquals("4", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
    }

    @Test
    public void companyEvaluationsPageOnLikeAndReport() throws Exception {
        // Enters the same company as the first test, but from job 2.
        CompanyDetailActivity c = company(PartDetailActivity.class, "2", "商场促销员", "在招职位 (4)");
        row(c, "兼职评价 (6)").findViewById(R.id.more_tv).performClick();
        CommentListActivity list = app.until(CommentListActivity.class, 100);
        see(list, "全部评论 (6)");
        assertInOrder(scrolled(list), "杨帆", "陈静", "刘洋", "赵强", "王芳", "工作不累，同事都很友好。");
        // The sixth and oldest evaluation is not on the first page of five; it only appears after
        // pulling up.
        assertFalse(texts(list).contains("老板人很好，工资当天就结了。"));
        pullUp(list);
        see(list, "老板人很好，工资当天就结了。");
        assertInOrder(scrolled(list), "王芳", "工作不累，同事都很友好。", "李明", "2025-12-06", "老板人很好，工资当天就结了。", "2", "感谢认可，欢迎再来！");
        // A full row's texts in order: name, date, tags, content, likes, the report link, then the
        // reply label and the reply.
        assertEquals(Arrays.asList("李明", "2025-12-06", "结算及时", "工作轻松", "老板人很好，工资当天就结了。", "2", "举报", "企业回复：", "感谢认可，欢迎再来！"),
                texts(row(list, "老板人很好，工资当天就结了。")));

        TextView likes = row(list, "老板人很好，工资当天就结了。").findViewById(R.id.likes_tv);
        likes.performClick();
        app.awaitTip("点赞成功");
        // The like count goes from 2 to 3 on the server's reply.
        assertEquals("3", ((TextView) row(list, "老板人很好，工资当天就结了。").findViewById(R.id.likes_tv)).getText().toString());
        assertNotNull(like("1", "1"));

        row(list, "老板人很好，工资当天就结了。").findViewById(R.id.report_tv).performClick();
        ReportActivity report = app.until(ReportActivity.class, 100);
        see(report, "恶意评价");
        // The reason chosen and the text typed are sent on 提交. The store records the report under
        // evaluation 1 with that reason as type "1".
        AppDriver.click(report, "恶意评价");
        AppDriver.type(report, R.id.editText1, "评价内容不实");
        AppDriver.click(report, "提交");
        // Waits up to ten seconds for the report to land in the store.
        app.await(() -> app.server.getStore().find("eval_reports", "evaluation_id", "1") != null, 10000);
        assertEquals("1", app.server.getStore().find("eval_reports", "evaluation_id", "1").get("type").getAsString());
        assertEquals("评价内容不实", app.server.getStore().find("eval_reports", "evaluation_id", "1").get("content").getAsString());
    }

    @Test
    public void evaluateAFinishedJob() throws Exception {
        // Goes to Mine's finished offline jobs, then rates and submits one evaluation through the
        // form.
        View done = finishedJobs();
        CommentActivity form = evaluate(done);
        // The form closes itself after a successful submission.
        assertTrue(form.isFinishing());
        // Id 11 is the evaluation this submission creates. The store holds ten before, as the
        // count check in the form test confirms.
        JsonObject e = app.server.getStore().find("evaluations", "id", "11");
        assertEquals("2", e.get("did").getAsString());
        assertEquals("2", e.get("evatype").getAsString());
        assertEquals("6", e.get("comuid").getAsString());
        assertEquals(5, e.get("geval_scores").getAsInt());
        // Tags are stored by id: 结算及时 and 描述相符 give [1,4], and 工作轻松 alone gives [2] in the form
        // test.
        assertEquals("[1,4]", e.get("tags").toString());
        assertEquals("备课认真，家长很客气", e.get("comment").getAsString());
        // The settled application, did 2, is marked evaluated, so a second evaluation of it is
        // refused.
        assertEquals("1", app.server.getStore().find("applications", "did", "2").get("evaluation_state").getAsString());
        // the company's score takes it in: (4.5 × 15 + 5) / 16, one rater and one count of each tag more
        JsonObject com = app.server.getStore().find("companies", "uid", "6");
        // (4.5 × 15 + 5) / 16 = 72.5 / 16 = 4.53125, which is stored as "4.5", so the score keeps
        // one decimal.
        assertEquals("4.5", com.get("geval_scores").getAsString());
        assertEquals("16", com.get("geval_num").getAsString());
        // Each chosen tag's count rises by one, so 结算及时 goes from 9 to 10 and 描述相符 from 5 to 6.
        assertTrue(com.get("category_geval").toString().contains("\"c_name\":\"结算及时\",\"is_geval\":1,\"c_num\":10"));
        assertTrue(com.get("category_geval").toString().contains("\"c_name\":\"描述相符\",\"is_geval\":1,\"c_num\":6"));
        // back on the list (reloaded as its tab is shown again) the finished job offers the evaluation
        see(reloaded(), "查看评价");
    }

    @Test
    public void viewMyEvaluationWithTheCompanysReply() throws Exception {
        // After the evaluation, reloading the finished tab swaps the row's 评价 link for 查看评价.
        evaluate(finishedJobs());
        View page = reloaded();
        see(page, "查看评价");
        tap(listRow(page, "家教（初中数学）"), "查看评价");
        LookCommentActivity look = app.until(LookCommentActivity.class, 100);
        see(look, "备课认真，家长很客气");
        assertInOrder(texts(look), "查看评论", "张三", "结算及时", "描述相符", "备课认真，家长很客气", "0", "星火传媒", "家教（初中数学）", "80", "元/时", "查看更多评价");
        // With no reply yet, the reply block is hidden.
        assertEquals(View.GONE, look.findViewById(R.id.reply_layout).getVisibility());

        // the employer replies from its own app; a like reloads the evaluation with the reply
        app.server.getStore().find("evaluations", "id", "11").addProperty("reply", "谢谢您的认可");
        look.findViewById(R.id.likes_tv).performClick();
        app.awaitTip("点赞成功");
        see(look, "谢谢您的认可");
        assertEquals("1", ((TextView) look.findViewById(R.id.likes_tv)).getText().toString());
        // The reply block is labelled with the company's name.
        assertEquals("星火传媒", ((TextView) look.findViewById(R.id.reply_name_tv)).getText().toString());

        // more: Mine's evaluations, where the sent tab holds it with the reply
        AppDriver.click(look, "查看更多评价");
        MyCommentsActivity mine = app.until(MyCommentsActivity.class, 100);
        // The sent tab counts the one evaluation this test created.
        see(mine, "我发出的 (1)");
        AppDriver.click(mine, "我发出的 (1)");
        see(mine, "备课认真，家长很客气");
        View row = row(mine, "备课认真，家长很客气");
        assertInOrder(texts(row), "张三", "结算及时", "描述相符", "备课认真，家长很客气", "星火传媒", "家教（初中数学）", "80", "元/时", "1", "星火传媒", "谢谢您的认可");
        // A row the user sent offers neither report nor reply. contains() compares whole strings,
        // so "回复：" would not match "回复".
        assertFalse(texts(row).contains("举报"));
        assertFalse(texts(row).contains("回复"));
    }

    @Test
    public void myEvaluationsReceivedWithAReplyLikeAndReport() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        app.run(100);
        AppDriver.click(main, "我的评价");
        MyCommentsActivity mine = app.until(MyCommentsActivity.class, 100);
        see(mine, "我收到的 (2)");
        // the score and tags are those the user received
        assertInOrder(texts(mine), "我的评价", "综合评分", "4.5分", "准时到岗 1", "认真负责 2", "沟通顺畅 1", "我收到的 (2)", "我发出的 (0)",
                "星火传媒", "准时到岗", "认真负责", "讲课认真，学生进步明显。", "家教（初中数学）", "80", "元/时", "0", "举报", "回复");
        View replied = row(mine, "文章质量不错，按时交稿。");
        assertInOrder(texts(replied), "沟通顺畅", "公众号文章撰写", "100", "元/篇", "回复：", "谢谢老师的认可！");
        // An evaluation that already has a reply shows "回复：" with the text, but no 回复 button.
        assertFalse(texts(replied).contains("回复"));

        AppDriver.click(row(mine, "讲课认真，学生进步明显。"), "回复");
        // The reply box is the latest dialog shown. The text is set on its field, and 发送 is found
        // inside the dialog's own window.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.input_msg_et)).setText("谢谢家长的信任");
        AppDriver.click(input.getWindow().getDecorView(), "发送");
        app.awaitTip("回复成功");
        see(mine, "谢谢家长的信任");
        // The reply is stored on evaluation 9, and the button leaves that row once it has a reply.
        assertEquals("谢谢家长的信任", app.server.getStore().find("evaluations", "id", "9").get("reply").getAsString());
        assertFalse(texts(row(mine, "讲课认真，学生进步明显。")).contains("回复"));

        row(mine, "讲课认真，学生进步明显。").findViewById(R.id.likes_tv).performClick();
        app.awaitTip("点赞成功");
        assertEquals("1", ((TextView) row(mine, "讲课认真，学生进步明显。").findViewById(R.id.likes_tv)).getText().toString());
        assertNotNull(like("9", "1"));

        AppDriver.click(row(mine, "讲课认真，学生进步明显。"), "举报");
        Intent report = app.until(ReportActivity.class, 100).getIntent();
        // Received evaluations send report type "2", where the company page sends "1".
        assertEquals("2", report.getStringExtra("report_type"));
        assertEquals("9", report.getStringExtra("evaluation_id"));
    }

    @Test
    public void evaluationFormChecksItsInputAndTheServerTheApplication() throws Exception {
        // Opens the form from the finished job's 评价 link and waits for the server's tags before
        // touching the stars.
        tap(listRow(finishedJobs(), "家教（初中数学）"), "评价");
        CommentActivity form = app.until(CommentActivity.class, 100);
        tagsCome(form);
        AppDriver.click(form, "提交评价");
        // With no rating, the toast is read at once without waiting, so this check happens on the
        // form and not on the server.
        assertEquals("请评价", ShadowToast.getTextOfLatestToast());
        // three stars or fewer offer the poor tags; a new rating drops the tags chosen
        rate(form, 2);
        // Two stars picks the poor description and the four poor tags.
        assertEquals("不满意，比较差", ((TextView) form.findViewById(R.id.text_des)).getText().toString());
        assertEquals(Arrays.asList("结算拖延", "工作辛苦", "管理混乱", "与描述不符"), texts(form.findViewById(R.id.test_recyler)));
        AppDriver.click(form, "结算拖延");
        // Moving to four stars swaps in the good tags and drops 结算拖延, so the next submit is
        // refused for having no tag.
        rate(form, 4);
        assertEquals(Arrays.asList("结算及时", "工作轻松", "态度友好", "描述相符"), texts(form.findViewById(R.id.test_recyler)));
        AppDriver.click(form, "提交评价");
        assertEquals("选择标签", ShadowToast.getTextOfLatestToast());
        AppDriver.click(form, "工作轻松");
        AppDriver.click(form, "提交评价");
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // blanks pass the form but not the server
        AppDriver.type(form, R.id.comment_content_et, "   ");
        AppDriver.click(form, "提交评价");
        // A blank comment passes the form's check, but the server's refusal comes back as a tip
        // and the form stays open.
        app.awaitTip("请输入评价内容");
        assertFalse(form.isFinishing());
        AppDriver.type(form, R.id.comment_content_et, "还不错");
        AppDriver.click(form, "提交评价");
        app.awaitTip("评价成功");
        // Only 工作轻松 is stored, as [2] with score 4; the dropped poor tag is not sent.
        assertEquals("[2]", app.server.getStore().find("evaluations", "id", "11").get("tags").toString());
        assertEquals(4, app.server.getStore().find("evaluations", "id", "11").get("geval_scores").getAsInt());

        // the server takes one evaluation of a settled application of the user's, of the kind named
        submit("2", "jobs", "您已评价过该兼职");
        submit("1", "jobs", "结算完成后才能评价");
        submit("16", "jobs", "该报名不存在");
        submit("3", "jobs", "该报名不存在");
        // None of the four refusals added a record, so the store holds the ten it started with
        // plus the one accepted above.
        assertEquals(11, app.server.getStore().list("evaluations").size());
    }

    /** Opens the form for an application as its list does, fills it in and submits; the server refuses. */
    private void submit(String did, String jtype, String refusal) throws Exception {
        // Opens the form directly with the same extras its list passes: the application's did,
        // type "1" and the job kind.
        CommentActivity form = (CommentActivity) app.open(new Intent(context, CommentActivity.class)
                .putExtra("did", did).putExtra("type", "1").putExtra("jtype", jtype));
        tagsCome(form);
        rate(form, 5);
        AppDriver.click(form, "态度友好");
        AppDriver.type(form, R.id.comment_content_et, "很好");
        AppDriver.click(form, "提交评价");
        app.awaitTip(refusal);
        assertFalse(form.isFinishing());
        // Closes the refused form so the next call starts from a fresh one.
        form.finish();
    }

    @Test
    public void companyScreensRefuseWithoutLoginOrCompany() throws Exception {
        // signed out: the app starts on its login screen
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000);
        Activity d = app.open(new Intent(context, PartDetailActivity.class).putExtra("id", "2"));
        app.await(() -> texts(d).contains("商场促销员"), 10000);
        d.findViewById(R.id.detail_tv).performClick();
        CompanyDetailActivity c = app.until(CompanyDetailActivity.class, 100);
        see(c, "在招职位 (4)");
        // Signed out, a like is refused with a tip and nothing is stored. The chat button opens
        // the login screen instead.
        row(c, "店长很照顾新人。").findViewById(R.id.likes_tv).performClick();
        app.awaitTip("请先登录");
        assertNull(like("6", "1"));
        c.findViewById(R.id.menu_date2).performClick();
        app.until(LoginActivity.class, 100);

        // Company 99 is not in the store, so the page shows the refusal tip and none of its "more"
        // links.
        Activity none = app.open(new Intent(context, CompanyDetailActivity.class).putExtra("comuid", "99"));
        app.awaitTip("该企业不存在");
        assertFalse(texts(none).contains("查看更多"));
        // Clears the last toast so the next check cannot match the tip left by the screen before.
        ShadowToast.reset();
        app.open(new Intent(context, JobListActivity.class).putExtra("comuid", "99"));
        refreshShows("该企业不存在");
        ShadowToast.reset();
        app.open(new Intent(context, CommentListActivity.class).putExtra("comuid", "99").putExtra("comment_type", "2"));
        refreshShows("该企业不存在");
    }

    /** Runs the clock as far as a pull-to-refresh list's start needs, and waits for its reply's tip. */
    private void refreshShows(String tip) throws Exception {
        // Polls at most 20 times, running queued work until the tip shows, then leaves the longer
        // wait to awaitTip.
        for (int t = 0; t < 1000 && !tip.equals(ShadowToast.getTextOfLatestToast()); t += 50) {
            app.run(0);
        }
        app.awaitTip(tip);
    }

    /** Mine > 线下兼职, its 已完成 tab with the settled 家教（初中数学）. */
    private View finishedJobs() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        app.run(100);
        AppDriver.click(main, "线下兼职");
        UserPartActivity part = app.until(UserPartActivity.class, 100);
        ((ViewPager) part.findViewById(R.id.br_view)).setCurrentItem(4);
        app.run(100);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the fragment at position 4.
        View done = part.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.br_view + ":4").getView();
        see(done, "家教（初中数学）");
        return done;
    }

    /** The 已完成 tab of the list on top, shown again after another: a tab that is shown reloads. */
    private View reloaded() throws Exception {
        // app.current is the UserPartActivity that finishedJobs opened. Showing tab 0 and then tab
        // 4 makes the finished tab load again.
        ViewPager pager = app.current.findViewById(R.id.br_view);
        pager.setCurrentItem(0);
        app.run(100);
        pager.setCurrentItem(4);
        app.run(100);
        return ((UserPartActivity) app.current).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.br_view + ":4").getView();
    }

    /** Evaluates 家教（初中数学） from the list as a user does: five stars, two tags and a few words. */
    private CommentActivity evaluate(View done) throws Exception {
        tap(listRow(done, "家教（初中数学）"), "评价");
        CommentActivity form = app.until(CommentActivity.class, 100);
        // The prompt shown before any star is chosen.
        assertEquals("为这次兼职打个分吧", ((TextView) form.findViewById(R.id.test_content)).getText().toString());
        tagsCome(form);
        // Five stars picks the top description and the four good tags.
        rate(form, 5);
        assertEquals("非常满意，无可挑剔", ((TextView) form.findViewById(R.id.text_des)).getText().toString());
        assertEquals(Arrays.asList("结算及时", "工作轻松", "态度友好", "描述相符"), texts(form.findViewById(R.id.test_recyler)));
        AppDriver.click(form, "结算及时");
        AppDriver.click(form, "描述相符");
        AppDriver.type(form, R.id.comment_content_et, "备课认真，家长很客气");
        AppDriver.click(form, "提交评价");
        app.awaitTip("评价成功");
        return form;
    }

    /** Waits for the form's tags to come from the server, as a user waits before rating. */
    private void tagsCome(CommentActivity form) throws Exception {
        // goodlist is a private field of the form. Once it is non-empty, the tags have come and
        // ratings show them.
        java.lang.reflect.Field good = CommentActivity.class.getDeclaredField("goodlist");
        good.setAccessible(true);
        app.await(() -> {
            try {
                return !((List<?>) good.get(form)).isEmpty();
            } catch (IllegalAccessException e) {
                // Rethrows the reflection failure as an unchecked exception.
                throw new IllegalStateException(e);
            }
        }, 10000);
    }

    /** Taps the star (1 to 5) of the rating bar as a user does. */
    private void rate(Activity a, int star) throws Exception {
        View bar = a.findViewById(R.id.rating);
        // Aims at the middle of star n across the bar's inner width. With 500 px inside and no
        // padding, star 2 gives (2 − 0.5) × 500 / 5 = 150.
        float x = bar.getPaddingLeft() + (star - 0.5f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, at half the bar's height, make a tap.
        // The run then lets any work the bar posted go through.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        app.run(0);
    }

    /** The row of a list page (its swipe layout) that shows this text. */
    private static View listRow(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text + " in " + texts(root), v);
        // Climbs from the matched text to the swipe layout that wraps the whole row.
        while (!(v instanceof com.cn.elvanor.weight.SwipeLinearLayout)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the text as a user does: the view, or the nearest parent that listens. */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text + " in " + texts(root), v);
        // Climbs until a view has a click listener or the parent is no longer a View, then clicks
        // whatever it reached.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void companyFragmentShowsTheCompanyAndPagesItsJobs() throws Exception {
        app.login("13800000000", "123456");
        // A bare FragmentActivity hosts the fragment alone. commitNow adds it at once, before the
        // waits below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), CompanyFragment.newInstance("6", "")).commitNow();
        see(frame, "上海星火文化传媒有限公司");
        assertInOrder(texts(frame), "上海星火文化传媒有限公司", "评价人数", "15", "新媒体内容运营与推广。", "上海市徐汇区漕溪北路18号", "在招职位(9)", "下载App并注册");
        // the first page's five jobs, the other four as the user scrolls down to the end
        RecyclerView list = AppDriver.find(frame, RecyclerView.class);
        int before = list.getAdapter().getItemCount();
        // Scrolls half a screen at a time, at most 20 times, waiting up to 200 ms after each for
        // the last job. The second page then adds four rows.
        for (int i = 0; i < 20 && withText(frame, "家教（初中数学）") == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            app.await(() -> withText(frame, "家教（初中数学）") != null, 200);
        }
        see(frame, "家教（初中数学）");
        assertEquals(before + 4, list.getAdapter().getItemCount());
        tap(frame, "家教（初中数学）");
        assertEquals("4", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
    }

    /** From a job, task or online job's detail to its company's page, once that has loaded. */
    private CompanyDetailActivity company(Class<? extends Activity> detail, String id, String name, String jobs) throws Exception {
        app.login("13800000000", "123456");
        // Opens the given detail screen and waits up to ten seconds until it shows the item's
        // name, before tapping through to the company.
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
        // A LinkedHashSet keeps the order texts were first seen and drops repeats, so a text shown
        // in several rows counts once, at its first place.
        Set<String> seen = new LinkedHashSet<>(texts(a));
        // Scrolls at most 40 half-screens and stops once the list cannot scroll further down.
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
        // The drag starts at 80% of the list's height. Twenty moves of 3% each raise it by 60%, so
        // on a 1000 px list it goes from 800 to 200.
        float y = at[1] + list.getHeight() * 0.8f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        // Events go to the decor view in window coordinates, so the list's window position is
        // added to x and y. The steps are 16 ms apart, and the release comes at 336 ms.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * list.getHeight() * 0.03f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 21 * 16, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.6f, 0));
    }

    private static void assertInOrder(List<String> seen, String... texts) {
        int at = -1;
        for (String t : texts) {
            // Searches only after the previous match, and at keeps the absolute index. With seen
            // [a, b, c, b] and texts b, b, the first b is found at 1 and the second at 3.
            int i = seen.subList(at + 1, seen.size()).indexOf(t);
            // The failure message names the text that was last matched, or the top if none was.
            assertTrue(t + " after " + (at < 0 ? "the top" : seen.get(at)) + " in " + seen, i >= 0);
            at += i + 1;
        }
    }

    /** Closes the screen on top and goes back to the one given. */
    private void back(Activity to) throws Exception {
        // Closes the top screen, runs queued work, then checks that the expected screen is on top
        // again.
        app.current.finish();
        app.run(0);
        assertEquals(to, app.current);
    }

    /** The list row that shows this text, scrolled into sight. */
    private View row(Activity a, String text) throws Exception {
        // If the text is not on screen, the list goes back to the top and is scrolled until it
        // appears.
        if (withText(a.getWindow().getDecorView(), text) == null) {
            AppDriver.find(a.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(0);
            app.run(0);
            app.reveal(a, text);
        }
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(a), v);
        // Climbs to the list's direct child, which is the row's item view.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private JsonObject like(String eid, String uid) {
        // Returns the first like in the store that matches both the evaluation and the user, or
        // null if there is none.
        for (JsonElement e : app.server.getStore().list("evaluation_likes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("eid").getAsString().equals(eid) && o.get("uid").getAsString().equals(uid)) {
                return o;
            }
        }
        return null;
    }

    private void see(Activity a, String text) throws Exception {
        // Searches the whole window through its decor view.
        see(a.getWindow().getDecorView(), text);
    }

    /** Runs the clock as far as a pull-to-refresh list's start needs (up to a second), then waits for the reply. */
    private void see(View root, String text) throws Exception {
        // Polls at most 20 times, then waits up to ten seconds. The assertion lists every text on
        // screen if the text never shows.
        for (int t = 0; t < 1000 && withText(root, text) == null; t += 50) {
            app.run(0);
        }
        app.await(() -> withText(root, text) != null, 10000);
        assertNotNull(text + " in " + texts(root), withText(root, text));
    }


}
