/*
 * Drives the app's job and task detail, sign-up, enrolled-list and report screens under
 * Robolectric, then checks what the screens show and what the backend behind AppDriver stored.
 * Each test gets a new AppDriver in setUp, and that driver is stopped in tearDown. Most tests log
 * in first and open a screen with an Intent. They then wait with app.await or app.until for the
 * reply to fill the screen, click views, and read app.server's store to confirm what the app sent.
 * Helpers open a job detail, read text and image views, tap dialog entries, and return a generated
 * PNG through the album picker's result.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.elvanor.activity.CompanyDetailActivity;
import com.cn.elvanor.activity.ConfirmationActivity;
import com.cn.elvanor.activity.EnrolledActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.RegisterActivity;
import com.cn.elvanor.activity.ReportActivity;
import com.cn.elvanor.activity.SignUpSuccessActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.UserInfoActivity;
import com.cn.elvanor.activity.WxCodeActivity;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loveplusplus.demo.image.ImagePagerActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.slide;
import static com.cn.elvanor.AppDriver.texts;
import static com.cn.elvanor.AppDriver.withText;
import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Job and task details, sign-up (offline, task, online with a WeChat code), who enrolled and reports. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /** Where the backend serves stored files. */
    static final String FILES = "http://127.0.0.1:8090/index.php?m=Api&c=Upload&a=show&file=";
    /**
     * A new driver is built for every test in setUp and stopped in tearDown. Tests reach the
     * backend's records through its server field.
     */
    private AppDriver app;
    /**
     * The Robolectric application. Tests use it to build intents, grant permissions, create cache
     * files and read activities started through its shadow.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * The permission is granted before any test opens a screen, so every screen finds it granted
     * from its first launch.
     */
    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Opens a job's detail as a list row does, and waits for it to fill. */
    private PartDetailActivity job(String id, String name) throws Exception {
        // The id extra selects the job. The wait then polls for up to 10000 ms until the job's
        // name is among the screen's texts, which means the detail reply has been bound.
        PartDetailActivity d = (PartDetailActivity) app.open(new Intent(context, PartDetailActivity.class).putExtra("id", id));
        app.await(() -> texts(d).contains(name), 10000);
        // The condition is repeated because await may return at its limit without the name
        // appearing. A timeout therefore fails here, with the screen not yet filled.
        assertTrue(texts(d).contains(name));
        return d;
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's current text by id. The cast throws if the id names another kind of
        // view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    private static void clickIn(Dialog dialog, String text) {
        // AppDriver.withText looks in the dialog's decor view for the view that shows this text.
        // On a miss, the assertion message lists every text the dialog shows.
        View v = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(dialog.getWindow().getDecorView()), v);
        v.performClick();
    }


    /** A small picture on the device, as the album hands it over. */
    private File picture(String name) throws Exception {
        // Writes a blank 40x40 ARGB image as PNG into the cache dir under the given name.
        // FileOutputStream truncates any file of that name, so each call leaves one decodable
        // image there.
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Picks a picture from the album in the photo sheet that the tap on the image opened. */
    private void pickFromAlbum(Activity a, File picture) {
        // Expects the photo sheet to be the latest dialog. Its album entry must start ACTION_PICK
        // for a result, and the file's URI is then handed back as RESULT_OK data, as a gallery
        // returns it.
        clickIn(ShadowDialog.getLatestDialog(), "从手机相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Depth-first walk that adds every view with this id under v, including v itself, in child
     * order. The caller supplies the list to fill, and the same list is returned.
     */
    private List<View> images(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                images(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /**
     * The logged-in user has not signed up for job 2, so the button reads 立即报名 and the contact
     * details stay hidden. The favourite round-trips through the server: the filled icon must
     * survive closing and reopening the screen.
     */
    @Test
    public void jobDetailShowsTheJobAndItsFavouriteSticks() throws Exception {
        app.login("13800000000", "123456");
        PartDetailActivity d = job("2", "商场促销员");
        List<String> seen = texts(d);
        assertTrue(seen.contains("促销  |  海淀区  |  12-24至12-26"));
        assertTrue(seen.contains("身高要求：160cm以上"));
        assertFalse(seen.contains("查看全部"));
        assertTrue(seen.contains("4.8分"));
        assertTrue(seen.contains("结算及时 36"));
        assertTrue(seen.contains("报名后可查看联系方式"));
        assertEquals("立即报名", text(d, R.id.partGo));

        d.findViewById(R.id.part_coll).performClick();
        app.awaitTip("收藏成功");
        // getCreatedFromResId tells which mipmap the ImageView holds: shoucanghou after 收藏成功 here,
        // and shoucangl after 已取消收藏 below.
        assertEquals(R.mipmap.shoucanghou, shadowOf(((android.widget.ImageView) d.findViewById(R.id.part_coll)).getDrawable()).getCreatedFromResId());
        d.finish();
        // Reopening loads a fresh detail reply, so the icon still showing shoucanghou proves the
        // favourite came back from the server and not from old view state.
        PartDetailActivity again = job("2", "商场促销员");
        assertEquals(R.mipmap.shoucanghou, shadowOf(((android.widget.ImageView) again.findViewById(R.id.part_coll)).getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.part_coll).performClick();
        app.awaitTip("已取消收藏");
        assertEquals(R.mipmap.shoucangl, shadowOf(((android.widget.ImageView) again.findViewById(R.id.part_coll)).getDrawable()).getCreatedFromResId());

        // share: the server's card for this job goes to the share board, and the chosen platform shares it
        again.findViewById(R.id.part_share).performClick();
        // getLatestAlertDialog is null until a dialog has been built, hence the null check inside
        // the 10000 ms poll.
        app.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The preference reads 1 while the board is open. Choosing item 2 must reset it to the
        // empty string.
        assertEquals("1", SharedPreferenceUtil.INSTANCE.read("share_type", ""));
        shadowOf(board).clickOnItem(2);
        assertEquals("", SharedPreferenceUtil.INSTANCE.read("share_type", ""));
    }

    /**
     * Each linked screen is opened from job 1, its extras are checked, and it is finished so that
     * the next click starts from the detail again.
     */
    @Test
    public void jobDetailLeadsToChatReportCompanyMapEnrolledAndDial() throws Exception {
        app.login("13800000000", "123456");
        PartDetailActivity d = job("1", "餐厅服务员");
        // hired: the contact block shows and the phone dials
        assertEquals("已录用", text(d, R.id.partGo));
        assertTrue(texts(d).contains("王经理"));
        d.findViewById(R.id.phone_layout).performClick();
        // getNextStartedActivity also removes the intent it returns, so later reads see only
        // intents started after this one.
        Intent dial = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000005", dial.getDataString());

        d.findViewById(R.id.part_news).performClick();
        // app.until waits up to 100 ms for an IMChatActivity. The chat id is c plus the employer's
        // number: c + 13700000005 = c13700000005, the same number that was just dialled.
        ChatInfo chat = (ChatInfo) app.until(IMChatActivity.class, 100).getIntent().getSerializableExtra("chatInfo");
        assertEquals("c13700000005", chat.getId());
        assertEquals("北京优选餐饮管理有限公司", chat.getChatName());
        // app.current is the chat just opened. Finishing it returns to the detail before the next
        // click.
        app.current.finish();

        d.findViewById(R.id.report).performClick();
        Intent report = app.until(ReportActivity.class, 100).getIntent();
        assertEquals("1", report.getStringExtra("id"));
        assertEquals("jobs", report.getStringExtra("jtype"));
        app.current.finish();

        d.findViewById(R.id.detail_tv).performClick();
        assertEquals("5", app.until(CompanyDetailActivity.class, 100).getIntent().getStringExtra("comuid"));
        app.current.finish();

        d.findViewById(R.id.moreEnrolment).performClick();
        Intent enrolled = app.until(EnrolledActivity.class, 100).getIntent();
        assertEquals("1", enrolled.getStringExtra("id"));
        // The enrolled screen receives this job as Jtype 1, while the report screen received it as
        // jtype jobs. The two screens take different extra names and values for the same job.
        assertEquals("1", enrolled.getStringExtra("Jtype"));
        app.current.finish();
        // Lets queued work settle after the last finish, before the map button is clicked.
        app.run(0);

        // the map: a tip without the AMap app; with it, the job's place goes to its navigation
        d.findViewById(R.id.go_Map).performClick();
        // With no package of that name installed, the click only shows this toast and starts
        // nothing.
        assertEquals("没有装高德地图", getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo with the shadow package manager is enough for the next click
        // to find the map app.
        shadowOf(context.getPackageManager()).installPackage(amap);
        d.findViewById(R.id.go_Map).performClick();
        Intent navi = shadowOf(context).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The message argument prints the whole URI if the coordinates are missing.
        assertTrue(navi.getDataString(), navi.getDataString().contains("lat=39.9087&lon=116.4605"));

        // not yet hired: no dialling
        PartDetailActivity other = job("3", "展会礼仪");
        other.findViewById(R.id.phone_layout).performClick();
        // For job 3 the click is refused with a toast and no dial intent is started.
        assertEquals("商家录取后可拨打电话", getTextOfLatestToast());
    }

    @Test
    public void loggedOutTheDetailSendsFavouriteSignUpAndReportToLogin() throws Exception {
        // With firstlogin stored as 1, launching reaches LoginActivity within 5000 ms. Finishing
        // that screen leaves the app without a session.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).finish();
        PartDetailActivity d = job("2", "商场促销员");
        // Each of the four buttons must open LoginActivity within 100 ms instead of acting. The
        // login screen is finished and queued work is run before the next id is tried.
        for (int id : new int[]{R.id.part_coll, R.id.partGo, R.id.report, R.id.moreEnrolment}) {
            d.findViewById(id).performClick();
            app.until(LoginActivity.class, 100).finish();
            app.run(0);
        }
        // The logged-out favourite tap must not have written any record to the server.
        assertEquals(0, app.server.getStore().list("favorites").size());
    }

    @Test
    public void taskDetailShowsItsStepsAndTheirImages() throws Exception {
        app.login("13800000000", "123456");
        TaskDetailsActivity t = (TaskDetailsActivity) app.open(new Intent(context, TaskDetailsActivity.class).putExtra("id", "1"));
        app.await(() -> texts(t).contains("注册成功后截图"), 10000);
        // Gives the step list 100 ms to bind its images after the step text appears.
        app.run(100);
        assertTrue(texts(t).contains("下载App并注册"));
        assertTrue(texts(t).contains("2025-12-31截止报名"));
        assertTrue(texts(t).contains("应用商店搜索下载"));
        // Two sim_img views are expected under the step recycler. Clicking the second one opens
        // the pager with both URLs of that step.
        List<View> images = images(t.findViewById(R.id.task_d_recycler), R.id.sim_img, new ArrayList<>());
        assertEquals(2, images.size());
        images.get(1).performClick();
        ImagePagerActivity pager = app.until(ImagePagerActivity.class, 100);
        String[] urls = pager.getIntent().getStringArrayExtra("image_urls");
        // Each URL is FILES followed by the stored path, so the second image is FILES +
        // uploads/task/1_2_2.png.
        assertArrayEquals(new String[]{FILES + "uploads/task/1_2_1.png", FILES + "uploads/task/1_2_2.png"}, urls);
        // the step's pictures come from the backend
        try (java.io.InputStream in = new java.net.URL(urls[1]).openStream()) {
            // 0x89 is the first byte of the PNG file signature, so the backend answered with image
            // data.
            assertEquals(0x89, in.read());
        }
        // image_index is the position of the tapped image. The -1 default would show that the
        // extra was missing.
        assertEquals(1, pager.getIntent().getIntExtra("image_index", -1));
        pager.finish();
        app.run(0);

        // a task and a job share id 1: favouriting the task leaves the job as it was
        t.findViewById(R.id.part_coll).performClick();
        app.awaitTip("收藏成功");
        // find returns the favorites record with jobs_id 1, and its jtype is 2. This keeps the
        // task's favourite apart from job 1, which has the same id.
        assertEquals("2", app.server.getStore().find("favorites", "jobs_id", "1").get("jtype").getAsString());

        t.findViewById(R.id.partGo).performClick();
        Intent confirm = app.until(ConfirmationActivity.class, 100).getIntent();
        // job_type tasks tells the confirmation screen which kind of post is being signed up for.
        assertEquals("tasks", confirm.getStringExtra("job_type"));
        app.current.findViewById(R.id.confirm_btn).performClick();
        SignUpSuccessActivity done = app.until(SignUpSuccessActivity.class, 1000);
        app.await(() -> texts(done).contains("关注公众号"), 10000);
        // The success page's recommendations must not list the task just signed up for.
        assertFalse(texts(done).contains("下载App并注册"));
        // A task sign-up stores jtype 2, matching the task favourite above.
        assertEquals("2", lastApplication().get("jtype").getAsString());
        assertEquals("1", lastApplication().get("jobs_id").getAsString());
    }

    /**
     * Copies the applications records into a list and returns the last one in store order. If
     * there are none, all.get(-1) throws IndexOutOfBoundsException.
     */
    private JsonObject lastApplication() {
        List<JsonElement> all = new ArrayList<>();
        app.server.getStore().list("applications").forEach(all::add);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void signUpForAJobThenSeeTheSuccessScreen() throws Exception {
        app.login("13800000000", "123456");
        PartDetailActivity d = job("2", "商场促销员");
        d.findViewById(R.id.partGo).performClick();
        ConfirmationActivity confirm = app.until(ConfirmationActivity.class, 100);
        type(confirm, R.id.content_et, "周末都有空，做过促销");
        confirm.findViewById(R.id.confirm_btn).performClick();
        SignUpSuccessActivity done = app.until(SignUpSuccessActivity.class, 1000);
        // The toast is read right after the success screen appears, so it belongs to this sign-up.
        assertEquals("报名成功", getTextOfLatestToast());
        JsonObject a = lastApplication();
        assertEquals("2", a.get("jobs_id").getAsString());
        assertEquals("周末都有空，做过促销", a.get("content").getAsString());

        // the reply's adverts make the banner; recommendations leave out what the user signed up for
        assertEquals(View.VISIBLE, done.findViewById(R.id.user_banner).getVisibility());
        // Waiting for job 3 shows that the recommendations have loaded. Job 2 (just signed up for)
        // and job 1 (hired) must both be absent.
        app.await(() -> texts(done).contains("展会礼仪"), 10000);
        assertFalse(texts(done).contains("商场促销员"));
        assertFalse(texts(done).contains("餐厅服务员"));
        click(done, "展会礼仪");
        // Tapping the recommendation opens PartDetailActivity with id 3.
        assertEquals("3", app.until(PartDetailActivity.class, 100).getIntent().getStringExtra("id"));
        app.current.finish();
        done.finish();
        app.run(0);

        // the job's page now reads signed up, with the user among those enrolled
        d.finish();
        PartDetailActivity again = job("2", "商场促销员");
        // Gives the enrolled block 100 ms to fill after the name wait in job returns.
        app.run(100);
        assertEquals("已报名", text(again, R.id.partGo));
        // 已报名（1） counts one applicant, the logged-in user whose name the next assertion finds.
        assertTrue(texts(again).contains("已报名（1）"));
        assertTrue(texts(again).contains("张三"));

        // a second sign-up for the same job shows the server's refusal
        ConfirmationActivity twice = (ConfirmationActivity) app.open(new Intent(context, ConfirmationActivity.class)
                .putExtra("job_id", "2").putExtra("job_type", "jobs"));
        // Opening the confirmation directly with job_id 2 and type jobs bypasses the detail's 已报名
        // button, so the refusal has to come from the server.
        twice.findViewById(R.id.confirm_btn).performClick();
        app.awaitTip("您已报名过该职位");
        // After a refusal the screen stays where it is. The identity check proves no other
        // activity replaced it.
        assertTrue(app.current == twice);
    }

    /**
     * A newly registered account has no profile. Signing up must route to UserInfoActivity with
     * the user bean, and no application may be stored.
     */
    @Test
    public void anIncompleteProfileOpensTheProfileEditor() throws Exception {
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.te_register).performClick();
        RegisterActivity reg = app.until(RegisterActivity.class, 1000);
        type(reg, R.id.re_phone, "13900000002");
        // The send-code button is pressed only after the slide on the web view has had 1000 ms to
        // complete.
        slide(reg.findViewById(R.id.web));
        app.run(1000);
        reg.findViewById(R.id.send_code).performClick();
        app.awaitTip("验证码已发送");
        // lastCode reads the code the backend generated for this number, so no SMS is needed.
        type(reg, R.id.re_code, app.server.lastCode("13900000002"));
        type(reg, R.id.re_pwd, "abc123");
        reg.findViewById(R.id.re_bt).performClick();
        app.awaitTip("注册成功");
        app.login("13900000002", "abc123");

        job("3", "展会礼仪").findViewById(R.id.partGo).performClick();
        app.until(ConfirmationActivity.class, 100).findViewById(R.id.confirm_btn).performClick();
        UserInfoActivity info = app.until(UserInfoActivity.class, 1000);
        assertEquals("请完善资料", getTextOfLatestToast());
        assertNotNull(info.getIntent().getSerializableExtra("userBean"));
        // The new account has uid 2 in the store. find returns null when no application matches
        // it.
        assertEquals(null, app.server.getStore().find("applications", "uid", "2"));
    }

    @Test
    public void onlineSignUpAsksForTheWeChatCodeFirst() throws Exception {
        app.login("13800000000", "123456");
        // An online sign-up with no WeChat code on file must send the user to WxCodeActivity
        // before anything is stored.
        ConfirmationActivity confirm = (ConfirmationActivity) app.open(new Intent(context, ConfirmationActivity.class)
                .putExtra("job_id", "1").putExtra("job_type", "online"));
        confirm.findViewById(R.id.confirm_btn).performClick();
        WxCodeActivity wx = app.until(WxCodeActivity.class, 1000);
        assertEquals("请先上传您的微信二维码", getTextOfLatestToast());
        assertEquals("1", wx.getIntent().getStringExtra("id"));

        wx.findViewById(R.id.img_wx).performClick();
        // Tapping the image opens the photo sheet. The picked file is uploaded when the result
        // returns.
        pickFromAlbum(wx, picture("wechat.png"));
        app.awaitTip("上传成功");
        // After 上传成功, the user's stored wechat_code must be non-empty.
        assertFalse(app.server.getStore().find("users", "userid", "1").get("wechat_code").getAsString().isEmpty());

        click(wx, "立即报名");
        // The dialog text comes from the backend's data for this online post. The wait ends once
        // the dialog shows that exact text.
        app.await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("请添加微信：xinghuo_hr\n并发送验证码：XH-VIDEO-01"), 10000);
        assertEquals("报名成功", getTextOfLatestToast());
        // An online sign-up stores jtype 3, where a task sign-up stored 2.
        assertEquals("3", lastApplication().get("jtype").getAsString());

        // the confirmation it also opened now finds the sign-up made
        ConfirmationActivity again = app.until(ConfirmationActivity.class, 100);
        assertEquals("online", again.getIntent().getStringExtra("job_type"));
        again.findViewById(R.id.confirm_btn).performClick();
        // The second confirm must be refused, because the application now exists on the server.
        app.awaitTip("您已报名过该职位");
    }

    @Test
    public void enrolledPagesThroughTheApplicants() throws Exception {
        app.login("13800000000", "123456");
        job("1", "餐厅服务员").findViewById(R.id.moreEnrolment).performClick();
        EnrolledActivity list = app.until(EnrolledActivity.class, 100);
        // Lets the first page load for 1900 ms before waiting on the count text.
        app.run(1900);
        app.await(() -> texts(list).contains("已报名（13）"), 10000);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The first page holds 10 of the 13 applicants.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(texts(list).contains("马琳"));
        // Scrolling 5000 px past the end must fetch the next page, growing the adapter to all 13
        // rows.
        rows.scrollBy(0, 5000);
        app.await(() -> rows.getAdapter().getItemCount() >= 13, 10000);
        app.run(100);
        assertEquals(13, rows.getAdapter().getItemCount());
    }

    @Test
    public void reportAJobWithAPhoto() throws Exception {
        app.login("13800000000", "123456");
        job("2", "商场促销员").findViewById(R.id.report).performClick();
        ReportActivity report = app.until(ReportActivity.class, 100);
        app.await(() -> texts(report).contains("薪资不符"), 10000);
        click(report, "提交");
        // With no type chosen, the submit is refused before the text is checked.
        assertEquals("请选择举报类型", getTextOfLatestToast());
        click(report, "薪资不符");
        click(report, "提交");
        assertEquals("请输入详细内容", getTextOfLatestToast());
        // the text stops at 140 characters
        type(report, R.id.editText1, new String(new char[150]).replace('\0', '多'));
        assertEquals(140, text(report, R.id.editText1).length());
        assertEquals("140/140字", text(report, R.id.textView1));
        assertEquals("上限了，亲", getTextOfLatestToast());
        type(report, R.id.editText1, "实际工资比写的少");
        // The counter counts characters: this phrase is 8, shown as 8/140字.
        assertEquals("8/140字", text(report, R.id.textView1));
        type(report, R.id.contact, "13800000000");

        report.findViewById(R.id.jb_img).performClick();
        File picture = picture("proof.png");
        pickFromAlbum(report, picture);
        // the album's picture goes to the crop, whose result is uploaded
        ShadowActivity.IntentForResult crop = shadowOf(report).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop screen never runs, so the file it was told to write is filled here by copying
        // the picture before RESULT_OK is returned. The app then uploads that file.
        java.nio.file.Files.copy(picture.toPath(), new File(out.getPath()).toPath());
        shadowOf(report).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        app.awaitTip("上传成功");

        click(report, "提交");
        app.await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功！"), 10000);
        JsonObject stored = app.server.getStore().find("reports", "jobs_id", "2");
        // Choosing 薪资不符 stores report_type 3.
        assertEquals("3", stored.get("report_type").getAsString());
        assertEquals("实际工资比写的少", stored.get("content").getAsString());
        assertEquals("13800000000", stored.get("tel").getAsString());
        // The uploaded image path stored with the report must contain default/1_.
        assertTrue(stored.get("img").getAsString().contains("default/1_"));
        clickIn(ShadowDialog.getLatestDialog(), "知道啦");
        // Tapping 知道啦 in the success dialog finishes the report screen.
        assertTrue(report.isFinishing());
    }

    @Test
    public void reportAnEvaluation() throws Exception {
        app.login("13800000000", "123456");
        // report_type 1 with an evaluation_id opens the evaluation variant, whose choices differ
        // from a job report's.
        ReportActivity report = (ReportActivity) app.open(new Intent(context, ReportActivity.class)
                .putExtra("report_type", "1").putExtra("evaluation_id", "7"));
        app.await(() -> texts(report).contains("恶意评价"), 10000);
        assertFalse(texts(report).contains("薪资不符"));
        // a second tap on a chosen type unchooses it
        click(report, "恶意评价");
        app.run(100);
        click(report, "恶意评价");
        app.run(100);
        click(report, "提交");
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        click(report, "广告信息");
        type(report, R.id.editText1, "评价里是广告");
        type(report, R.id.contact, "13900001111");
        click(report, "提交");
        app.await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功！"), 10000);
        // Evaluation reports are stored in eval_reports. There, type echoes the report_type extra
        // 1, and report_type 2 is the 广告信息 choice.
        JsonObject stored = app.server.getStore().find("eval_reports", "evaluation_id", "7");
        assertEquals("1", stored.get("type").getAsString());
        assertEquals("2", stored.get("report_type").getAsString());
        assertEquals("13900001111", stored.get("tel").getAsString());
    }
}
