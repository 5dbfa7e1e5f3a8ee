/*
 * Tests the Mine tab, the profile editor, the resume with its attachments, links and job
 * intentions, and real-name verification, driving the app under Robolectric through an AppDriver
 * whose backend store (users, resume_imgs, resume_urls, authentications, visits, adperson) is
 * seeded before login and read after actions. Android's host side is played by helpers:
 * pickFromAlbum answers the gallery pick and an optional crop with a generated JPEG, and backTo
 * replays an activity coming back to the front. tap clicks a text as a finger would and answers
 * the started intent. Screens are reached in a chain: mine selects tab 3, resume opens from it,
 * and info and openAuth open from the resume.
 */
package com.cn.elvanor;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.AboutUsActivity;
import com.cn.elvanor.activity.JobIntenActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MontyActivity;
import com.cn.elvanor.activity.MyCommentsActivity;
import com.cn.elvanor.activity.MyPartActivity;
import com.cn.elvanor.activity.RecommActivity;
import com.cn.elvanor.activity.ResumeActivity;
import com.cn.elvanor.activity.SearchCityActivity;
import com.cn.elvanor.activity.SettingActivity;
import com.cn.elvanor.activity.UserAuthActivity;
import com.cn.elvanor.activity.UserInfoActivity;
import com.cn.elvanor.activity.UserResumeActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.activity.WorksLinkActivity;
import com.cn.elvanor.fragment.MineFragment;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.NormalTextDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, the profile editor, the resume with its links, attachments and intentions, and the real-name check. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Rebuilt in setUp for every test and stopped in tearDown.
     */
    private AppDriver app;
    /**
     * The Robolectric application, used for permission grants, started-activity checks and the
     * clipboard.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted before any screen opens, so screens that ask for the phone state find it held.
        shadowOf(context).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void mineTabShowsTheUserAndKeepsItForTheNextStart() throws Exception {
        // user() answers the store's own record of user 1, so these edits change what the server
        // replies at login.
        JsonObject user = user();
        user.addProperty("user_money", "12.50");
        user.addProperty("user_point", "30");
        user.addProperty("authentication", "1");
        user.addProperty("sex", "2");
        View mine = mine(app.login("13800000000", "123456"));
        // The header fills after the profile reply, so the name is awaited first.
        app.await(() -> "张三".equals(text(mine, R.id.user_name)), 10000);
        // The age part is worked out from the fixture birthdate and today's date, so the expected
        // header follows the current day instead of a fixed number.
        String header = age("2003-05-20") + " | 本科 | 175cm | 北京市朝阳区";
        assertEquals(header, text(mine, R.id.user_auth_t));
        assertEquals("12.50", text(mine, R.id.wallet_tv));
        assertEquals("30", text(mine, R.id.zhidou_tv));
        // Compound drawables run left, top, right, bottom, so index 2 is the mark drawn to the
        // right of the name.
        assertNotNull(((TextView) mine.findViewById(R.id.user_name)).getCompoundDrawables()[2]);
        // With the record's sex value set above, the avatar badge is drawn from R.mipmap.wo.
        assertEquals(R.mipmap.wo, shadowOf(((ImageView) mine.findViewById(R.id.user_auth_img)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.update_layout).getVisibility());

        // the next start, with the server gone, draws the header kept from the last reply
        app.stop();
        // The relaunch finds the backend stopped, so the header must come from the reply kept at
        // the last start.
        app.launch();
        // 6000 allows the launch to pass its first screens before the main screen opens.
        View again = mine(app.until(MainActivity.class, 6000));
        assertEquals("张三", text(again, R.id.user_name));
        assertEquals(header, text(again, R.id.user_auth_t));
        assertEquals("12.50", text(again, R.id.wallet_tv));
    }

    @Test
    public void mineTabLoggedOutSendsGatedItemsAndTheAdToLogin() throws Exception {
        // With firstlogin stored, launch lands on LoginActivity; go_main enters the app as a
        // guest.
        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
        app.launch();
        app.until(LoginActivity.class, 5000).findViewById(R.id.go_main).performClick();
        View mine = mine(app.until(MainActivity.class, 1000));
        assertEquals("点击登录", text(mine, R.id.user_name));
        assertEquals(View.GONE, mine.findViewById(R.id.update_layout).getVisibility());
        // Each gated entry, tapped as a guest, starts LoginActivity; the entry's text is the
        // assert message so a failure names it.
        for (String gated : new String[]{"新媒体", "线下兼职", "任务", "兼职邀请", "我的收藏", "推荐给朋友", "我的评价", "关于我们", "设置", "点击登录", "钱包(元)"}) {
            assertEquals(gated, LoginActivity.class.getName(), tap(mine, gated).getComponent().getClassName());
        }
        // 帮助中心 and 我要招聘 open without login.
        assertEquals("help", tap(mine, "帮助中心").getStringExtra("type"));
        assertEquals(MyPartActivity.class.getName(), tap(mine, "我要招聘").getComponent().getClassName());
        View ad = banner(mine);
        // The banner's ad tap is gated as well.
        ad.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineAdBannerShowsTheAdReportsTheTapAndOpensItsPage() throws Exception {
        View mine = mine(app.login("13800000000", "123456"));
        View ad = banner(mine);
        // The banner shows the image of the ad in the server's adperson list.
        assertEquals("http://127.0.0.1:8090/static/ad/resume.png", imageUri(ad));
        ad.performClick();
        // The ad tap opens a web page with the ad's target url.
        Intent page = shadowOf(context).getNextStartedActivity();
        assertEquals(WebBannerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/index.php?m=Mobile&c=Help&a=index", page.getStringExtra("url"));
        // The ad tap is recorded on the backend asynchronously, so the visit is awaited.
        app.await(() -> adClick() != null, 10000);
        JsonObject click = adClick();
        assertEquals("I", click.get("description").getAsString());
        assertEquals("qiuzhi", click.get("side").getAsString());

        // with no ad on the server the next start hides the banner
        app.server.getStore().list("adperson").remove(0);
        // The relaunch fetches an empty ad list, after which the banner is hidden.
        app.launch();
        View again = mine(app.until(MainActivity.class, 6000));
        app.await(() -> again.findViewById(R.id.user_banner).getVisibility() == View.GONE, 10000);
        assertEquals(View.GONE, again.findViewById(R.id.user_banner).getVisibility());
    }

    @Test
    public void mineGridItemsOpenTheirScreens() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        View mine = mine(main);
        // The grid's list entries open one shared screen told apart by the type extra.
        assertEquals("online", tap(mine, "新媒体").getStringExtra("type"));
        assertEquals("part", tap(mine, "线下兼职").getStringExtra("type"));
        assertEquals("task", tap(mine, "任务").getStringExtra("type"));
        assertEquals("Invitation", tap(mine, "兼职邀请").getStringExtra("type"));
        assertEquals("coll", tap(mine, "我的收藏").getStringExtra("type"));
        // The other entries open their own screens, checked by class name.
        assertEquals(RecommActivity.class.getName(), tap(mine, "推荐给朋友").getComponent().getClassName());
        assertEquals("help", tap(mine, "帮助中心").getStringExtra("type"));
        assertEquals(MyCommentsActivity.class.getName(), tap(mine, "我的评价").getComponent().getClassName());
        assertEquals(MyPartActivity.class.getName(), tap(mine, "我要招聘").getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), tap(mine, "关于我们").getComponent().getClassName());
        assertEquals(MontyActivity.class.getName(), tap(mine, "钱包(元)").getComponent().getClassName());
        assertEquals(UserResumeActivity.class.getName(), tap(mine, "张三").getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(mine, "设置").getComponent().getClassName());
        // One of these taps finishes MainActivity; the check only proves it has happened by the
        // end.
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineGuideShowsOnceAndLeadsToTheResume() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        View mine = mine(main);
        // The guide appears after the resume entry shows; run(100) lets the overlay attach.
        app.await(() -> mine.findViewById(R.id.update_layout).getVisibility() == View.VISIBLE, 10000);
        app.run(100);
        assertTrue(AppDriver.texts(main).contains("点击这里完善你的简历"));
        View target = mine.findViewById(R.id.update_layout);
        ViewGroup content = main.findViewById(android.R.id.content);
        // The guide is the last child added to the content frame, drawn over the tab.
        View guide = content.getChildAt(content.getChildCount() - 1);
        // Both locations are window coordinates, so their difference places the target inside the
        // guide.
        int[] g = new int[2];
        int[] t = new int[2];
        guide.getLocationInWindow(g);
        target.getLocationInWindow(t);
        // Target centre in guide coordinates: a 200×80 target at (100, 500) in a guide at (0, 0)
        // gives (200, 540).
        float x = t[0] - g[0] + target.getWidth() / 2f;
        float y = t[1] - g[1] + target.getHeight() / 2f;
        // A down and an up at that point make one tap through the guide onto the target.
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The tap removes the guide and opens the resume.
        assertFalse(AppDriver.texts(main).contains("点击这里完善你的简历"));
        app.until(UserResumeActivity.class, 1000);

        // On the next start the guide stays hidden, so its shown state outlives the run.
        app.launch();
        MainActivity next = app.until(MainActivity.class, 6000);
        mine(next);
        app.run(100);
        assertFalse(AppDriver.texts(next).contains("点击这里完善你的简历"));
    }

    @Test
    public void editProfileUploadsAvatarAndWechatCodeAndSaves() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        UserResumeActivity resume = resume(main);
        UserInfoActivity info = info(resume);
        type(info, R.id.user_name, "李四");
        info.findViewById(R.id.user_mo).performClick();
        type(info, R.id.user_cm, "168");
        type(info, R.id.user_wx, "lisi_wx");
        type(info, R.id.user_dse, "会做咖啡");

        info.findViewById(R.id.li_layout).performClick();
        // The education row opens a dialog holding a NumberPicker; the wait ends once the wheel
        // exists.
        app.await(() -> ShadowDialog.getLatestDialog() != null && AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null, 10000);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = AppDriver.find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Sets the wheel to the index of 大专 among its displayed values.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf("大专"));
        tap(picker.getWindow().getDecorView(), "确定");
        // 确定 writes the choice back to the education field.
        assertEquals("大专", text(info.getWindow().getDecorView(), R.id.user_li));

        // the city screen opens; its pick comes back as Android hands a result to the screen that asked
        info.findViewById(R.id.city_layout).performClick();
        // The city screen is closed by the test; its result is then handed to the editor directly.
        app.until(SearchCityActivity.class, 1000).finish();
        // getNextStartedActivityForResult takes the pending city request, and receiveResult calls
        // the editor's result handler with request code 1001 and city id 2.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 1001,
                new Intent().putExtra("id", "2").putExtra("name", "上海市").putExtra("pId", "0"));
        assertEquals("上海市", text(info.getWindow().getDecorView(), R.id.user_city));

        // The avatar row opens the photo sheet that pickFromAlbum answers.
        info.findViewById(R.id.avator_layout).performClick();
        pickFromAlbum(info, "me.jpg");
        // The avatars field is set once the server stores the upload.
        app.await(() -> !str(user(), "avatars").isEmpty(), 10000);
        String avatar = str(user(), "avatars");
        // The stored avatar url serves at least one byte.
        try (java.io.InputStream stored = new java.net.URL(avatar).openStream()) {
            assertTrue(stored.read() >= 0);
        }
        // The editor's avatar view ends up showing the stored url.
        app.await(() -> avatar.equals(imageUri(info.findViewById(R.id.icon_us))), 10000);

        info.findViewById(R.id.user_wxm).performClick();
        pickFromAlbum(info, "qr.jpg");
        // The delete mark shows once the QR code upload is stored.
        app.await(() -> info.findViewById(R.id.del_iv).getVisibility() == View.VISIBLE, 10000);
        assertFalse(str(user(), "wechat_code").isEmpty());
        // Deleting the code clears wechat_code on the server and hides the mark again.
        info.findViewById(R.id.del_iv).performClick();
        app.awaitTip("删除成功");
        assertEquals(View.GONE, info.findViewById(R.id.del_iv).getVisibility());
        assertEquals("", str(user(), "wechat_code"));

        // title_right saves the form; on success the editor finishes.
        info.findViewById(R.id.title_right).performClick();
        app.awaitTip("保存成功");
        assertTrue(info.isFinishing());
        // The saved city is the id from the handed-back result, not its name.
        assertEquals("2", str(user(), "city"));
        // The resume must go through its restart and resume steps to reload the saved profile.
        backTo(resume);
        app.await(() -> "李四".equals(text(resume.getWindow().getDecorView(), R.id.u_name)), 10000);
        // The resume's line orders city, education, age, height, unlike the Mine header's age,
        // education, height, city.
        assertEquals("上海市 | 大专 | " + age("2003-05-20") + " | 168cm", text(resume.getWindow().getDecorView(), R.id.u_des));
        assertEquals("会做咖啡", text(resume.getWindow().getDecorView(), R.id.u_content));

        resume.findViewById(R.id.back).performClick();
        // Back on the main screen, the Mine tab refetches and shows the new name, header and
        // avatar.
        backTo(main);
        View mine = mine(main);
        app.await(() -> "李四".equals(text(mine, R.id.user_name)), 10000);
        assertEquals(age("2003-05-20") + " | 大专 | 168cm | 上海市", text(mine, R.id.user_auth_t));
        assertEquals(avatar, imageUri(mine.findViewById(R.id.icon_us)));
        assertEquals(R.mipmap.wo, shadowOf(((ImageView) mine.findViewById(R.id.user_auth_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editProfileChecksNameBirthdateAndHeightBeforeSaving() throws Exception {
        // With no birthdate, the save checks run name, then birthdate, then height.
        user().addProperty("birthdate", "");
        UserInfoActivity info = info(resume(app.login("13800000000", "123456")));
        // A single space counts as no name.
        type(info, R.id.user_name, " ");
        info.findViewById(R.id.title_right).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.user_name, "张三");
        info.findViewById(R.id.title_right).performClick();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.date_layou).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January; the field shows 2000-1-15 without zero padding.
        date.updateDate(2000, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(0);
        assertEquals("2000-1-15", text(info.getWindow().getDecorView(), R.id.user_date));
        // Both bounds are exclusive: 130 and 250 are refused and 131 is accepted below.
        for (String[] c : new String[][]{{"130", "身高必须大于130cm"}, {"250", "身高必须小于250cm"}}) {
            type(info, R.id.user_cm, c[0]);
            info.findViewById(R.id.title_right).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The refused saves wrote nothing to the server.
        assertEquals("", str(user(), "birthdate"));
        type(info, R.id.user_cm, "131");
        info.findViewById(R.id.title_right).performClick();
        app.awaitTip("保存成功");
        assertEquals("2000-1-15", str(user(), "birthdate"));
        // One accepted save stores the picked birthdate and the height together.
        assertEquals("131", str(user(), "height"));
    }

    @Test
    public void resumeShowsItselfUploadsHeaderAndAttachmentAndDeletesThem() throws Exception {
        UserResumeActivity resume = resume(app.login("13800000000", "123456"));
        View r = resume.getWindow().getDecorView();
        // The completeness percentage comes from the fixture profile.
        assertEquals("简历完整度70%，完善简历能大大提升您的录取率哦!", text(r, R.id.percentTxt));
        assertEquals("北京市朝阳区 | 本科 | " + age("2003-05-20") + " | 175cm", text(r, R.id.u_des));
        assertTrue(AppDriver.texts(resume).contains("服务员"));
        assertTrue(AppDriver.texts(resume).contains("https://portfolio.example.com/zhangsan"));

        // The header image opens the photo sheet; the upload ends with the 上传成功 toast.
        resume.findViewById(R.id.u_img).performClick();
        pickFromAlbum(resume, "back.jpg");
        app.awaitTip("上传成功");
        // The header view shows the url stored as background_img.
        assertEquals(str(user(), "background_img"), imageUri(resume.findViewById(R.id.u_img)));
        // the editor does not take the new header for the user's avatar
        UserInfoActivity info = info(resume);
        assertNotEquals(str(user(), "background_img"), imageUri(info.findViewById(R.id.icon_us)));
        info.finish();
        backTo(resume);

        // The attachment grid holds an add tile after any pictures.
        GridView grid = resume.findViewById(R.id.other_recycler);
        // Lets the grid lay out its children before they are read.
        app.run(50);
        // With no attachments, the only child is the add tile drawn from R.mipmap.tianjia2.
        assertEquals("res://com.cn.elvanor/" + R.mipmap.tianjia2, imageUri(grid.getChildAt(0).findViewById(R.id.other_item_img)));
        // Tapping the add tile at position 0 opens the photo sheet.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickFromAlbum(resume, "work.jpg");
        // Count 2: the new picture plus the add tile.
        app.await(() -> grid.getCount() == 2, 10000);
        app.run(50);
        JsonObject img = app.server.getStore().list("resume_imgs").get(0).getAsJsonObject();
        // A fresh upload shows 等待审核 until it is reviewed.
        assertEquals("等待审核", text(grid.getChildAt(0), R.id.state_tv));
        assertEquals(str(img, "img"), imageUri(grid.getChildAt(0).findViewById(R.id.other_item_img)));

        // Deleting asks for confirmation; the positive button sends the delete.
        grid.getChildAt(0).findViewById(R.id.other_del_img).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.await(() -> grid.getCount() == 1, 10000);
        assertEquals(0, app.server.getStore().list("resume_imgs").size());

        // 删除 on the link row deletes the fixture link after confirmation.
        tap(r, "删除");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.await(() -> !AppDriver.texts(resume).contains("https://portfolio.example.com/zhangsan"), 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The link is gone from the store as well as from the screen.
        assertEquals(0, app.server.getStore().list("resume_urls").size());
    }

    @Test
    public void resumeStopsAtSixAttachmentsAndFiveLinks() throws Exception {
        // Six attachments are seeded, all with audit 1.
        for (int i = 1; i <= 6; i++) {
            app.server.getStore().list("resume_imgs").add(record(i, "img", "file:///none/" + i + ".jpg", "audit", "1"));
        }
        // Links 2 to 5 are added beside the fixture link, making five.
        for (int i = 2; i <= 5; i++) {
            app.server.getStore().list("resume_urls").add(record(i, "url", "https://portfolio.example.com/" + i));
        }
        UserResumeActivity resume = resume(app.login("13800000000", "123456"));
        // At five links the add-link button is hidden.
        assertEquals(View.GONE, resume.findViewById(R.id.tj_img1).getVisibility());
        GridView grid = resume.findViewById(R.id.other_recycler);
        app.run(50);
        // 7 is the six pictures plus the add tile.
        assertEquals(7, grid.getCount());
        // Tapping the add tile at position 6 only shows the limit toast.
        grid.performItemClick(grid.getChildAt(grid.getChildCount() - 1), 6, 6);
        assertEquals("简历附件最多只可上传6张", ShadowToast.getTextOfLatestToast());
        // No photo sheet was opened, so the latest dialog has no album option.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.sheet_second));
    }

    @Test
    public void addAWorksLinkThatTheResumeThenLists() throws Exception {
        UserResumeActivity resume = resume(app.login("13800000000", "123456"));
        // The add-link button opens the works link screen.
        resume.findViewById(R.id.tj_img1).performClick();
        WorksLinkActivity link = app.until(WorksLinkActivity.class, 1000);
        // An empty submit is refused by a toast.
        link.findViewById(R.id.link_commit).performClick();
        assertEquals("请输入作品链接地址", ShadowToast.getTextOfLatestToast());
        type(link, R.id.link_edit, "my works");
        app.run(1000);
        link.findViewById(R.id.link_commit).performClick();
        // Text that is not a link is refused as well.
        app.awaitTip("请输入正确的链接地址");
        type(link, R.id.link_edit, "https://works.example.com/lisi");
        app.run(1000);
        link.findViewById(R.id.link_commit).performClick();
        // A valid link is stored and the screen finishes.
        app.awaitTip("添加成功");
        assertTrue(link.isFinishing());
        backTo(resume);
        // The resume lists the new link beside the fixture link.
        app.await(() -> AppDriver.texts(resume).contains("https://works.example.com/lisi"), 10000);
        assertTrue(AppDriver.texts(resume).contains("https://portfolio.example.com/zhangsan"));
    }

    @Test
    public void resumePreviewShowsReviewedWorkCopiesALinkAndShares() throws Exception {
        // One attachment with audit 1 and one with audit 2.
        app.server.getStore().list("resume_imgs").add(record(1, "img", "file:///none/ok.jpg", "audit", "1"));
        app.server.getStore().list("resume_imgs").add(record(2, "img", "file:///none/wait.jpg", "audit", "2"));
        UserResumeActivity resume = resume(app.login("13800000000", "123456"));
        // title_right opens the resume preview.
        resume.findViewById(R.id.title_right).performClick();
        ResumeActivity preview = app.until(ResumeActivity.class, 1000);
        View p = preview.getWindow().getDecorView();
        app.await(() -> "张三".equals(text(p, R.id.u_name)), 10000);
        app.run(50);
        assertEquals("北京市朝阳区 | 本科 | " + age("2003-05-20") + " | 175cm", text(p, R.id.u_des));
        assertTrue(AppDriver.texts(preview).contains("服务员"));
        // auth_back_img stays hidden on this preview.
        assertEquals(View.GONE, p.findViewById(R.id.auth_back_img).getVisibility());
        GridView work = preview.findViewById(R.id.other_recycler);
        // The preview lists only the audit 1 picture.
        assertEquals(1, work.getCount());
        assertEquals("file:///none/ok.jpg", imageUri(work.getChildAt(0).findViewById(R.id.other_item_img)));

        // 复制 puts the link on the system clipboard.
        tap(p, "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://portfolio.example.com/zhangsan", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // menu_date opens the share board, a list dialog.
        preview.findViewById(R.id.menu_date).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, 10000);
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Finds the WeChat row by its text in the board's list.
        int wechat = AppDriver.texts(board.getListView()).indexOf("微信");
        // The key is absent before the tap, so its presence after proves the share ran.
        assertFalse(SharedPreferenceUtil.INSTANCE.hasKey("share_type"));
        board.getListView().performItemClick(board.getListView().getChildAt(wechat), wechat, wechat);
        // the share stand-in reports the WeChat share of the reply's "wx" entry as done
        assertTrue(SharedPreferenceUtil.INSTANCE.hasKey("share_type"));
    }

    @Test
    public void jobIntentionsPickAtMostFiveAndTheResumeShowsThem() throws Exception {
        UserResumeActivity resume = resume(app.login("13800000000", "123456"));
        resume.findViewById(R.id.job_look).performClick();
        JobIntenActivity inten = app.until(JobIntenActivity.class, 1000);
        app.await(() -> AppDriver.texts(inten).contains("游戏试玩"), 10000);
        app.run(50);
        View v = inten.getWindow().getDecorView();
        // The fixture user already has 服务员 chosen, so the count starts at 1/5 and that item is
        // highlighted.
        assertEquals("1/5", text(v, R.id.in_num));
        assertEquals(inten.getResources().getColor(R.color.color_home_chose), ((TextView) AppDriver.withText(v, "服务员")).getCurrentTextColor());
        // Four more picks reach the limit.
        for (String pick : new String[]{"礼仪", "视频剪辑", "下载注册", "促销"}) {
            tap(v, pick);
        }
        assertEquals("5/5", text(v, R.id.in_num));
        // A sixth pick is refused and the count stays 5/5.
        tap(v, "家教");
        assertEquals("最多可选5个", ShadowToast.getTextOfLatestToast());
        // Dropping 服务员 frees a slot, so 家教 then fits.
        tap(v, "服务员");
        tap(v, "家教");
        assertEquals("5/5", text(v, R.id.in_num));
        tap(v, "保存");
        app.awaitTip("完成");
        assertTrue(inten.isFinishing());
        // Saved intentions are split by job kind into three fields.
        assertEquals("3,2,4", str(user(), "intention_jobs_id"));
        assertEquals("1", str(user(), "intention_online_id"));
        assertEquals("1", str(user(), "intention_tasks_id"));
        backTo(resume);
        app.await(() -> AppDriver.texts(resume).contains("视频剪辑"), 10000);
        List<String> shown = AppDriver.texts(resume);
        // The five items listed after the 求职意向 heading come in this order.
        assertEquals(java.util.Arrays.asList("礼仪", "促销", "家教", "视频剪辑", "下载注册"),
                shown.subList(shown.indexOf("求职意向") + 1, shown.indexOf("求职意向") + 6));
        // The dropped intention is no longer shown.
        assertFalse(shown.contains("服务员"));
    }

    @Test
    public void realNameVerificationUploadsThreePhotosAndGoesUnderReview() throws Exception {
        UserResumeActivity resume = resume(app.login("13800000000", "123456"));
        // the resume's one-time guide leads to verification
        app.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gide_go) != null, 10000);
        // The guide dialog's gide_go opens verification.
        ShadowDialog.getLatestDialog().findViewById(R.id.gide_go).performClick();
        UserAuthActivity auth = app.until(UserAuthActivity.class, 1000);
        // lay_all is the entry form, shown while nothing has been submitted.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.lay_all).getVisibility());
        // Submits with nothing filled are refused first for the missing name.
        auth.findViewById(R.id.auth_commit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.auth_name, "张三");
        type(auth, R.id.card_code, "11010120030520001X");
        auth.findViewById(R.id.auth_commit).performClick();
        // With name and id number filled, the missing front photo is refused next.
        app.awaitTip("请上传身份证正面照片");
        // The three slots are uploaded in order, each awaiting its own success toast.
        int[] slots = {R.id.auth_z, R.id.auth_f, R.id.authRentou};
        String[] tips = {"身份证正面上传成功！", "身份证反面上传成功！", "手持身份证证件照上传成功"};
        for (int i = 0; i < 3; i++) {
            auth.findViewById(slots[i]).performClick();
            pickFromAlbum(auth, "card" + i + ".jpg");
            app.awaitTip(tips[i]);
        }
        auth.findViewById(R.id.auth_commit).performClick();
        app.awaitTip("提交成功，请等待审核");
        assertTrue(auth.isFinishing());
        // The submitted record now has status 2.
        assertEquals("2", str(find("authentications"), "status"));

        resume.findViewById(R.id.user_auth).performClick();
        UserAuthActivity again = app.until(UserAuthActivity.class, 1000);
        // Reopening shows the review layout instead of the form.
        app.await(() -> again.findViewById(R.id.lay_audit).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, again.findViewById(R.id.lay_all).getVisibility());
        assertTrue(AppDriver.texts(again).contains("审核中"));
    }

    @Test
    public void verificationAfterARejectionReusesThePhotosUntilTheSubmitLimit() throws Exception {
        // A rejected record for user 1 with a reason and one submit already used.
        JsonObject auth = new JsonObject();
        auth.addProperty("userid", "1");
        auth.addProperty("status", "3");
        auth.addProperty("reason_msg", "照片模糊");
        auth.addProperty("real_name", "张三");
        auth.addProperty("id_card", "110101200305200011");
        for (String k : new String[]{"cardImgis", "cardImgthe", "cardImghold"}) {
            // Each photo is written under the backend's uploads directory (target/uploads by
            // default), and its relative path is stored in the record.
            File photo = new File(System.getProperty("backend.uploads", "target/uploads"), "card/1_" + k + ".jpg");
            photo.getParentFile().mkdirs();
            jpeg(photo);
            auth.addProperty(k, "card/1_" + k + ".jpg");
        }
        auth.addProperty("submits", 1);
        app.server.getStore().list("authentications").add(auth);
        UserResumeActivity resume = resume(app.login("13800000000", "123456"));

        UserAuthActivity form = openAuth(resume);
        app.await(() -> form.findViewById(R.id.auth_des).getVisibility() == View.VISIBLE, 10000);
        assertEquals("审核未通过，驳回原因：照片模糊", text(form.getWindow().getDecorView(), R.id.auth_des));
        // Loading a rejected record also toasts 认证失败.
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", text(form.getWindow().getDecorView(), R.id.auth_name));
        // A 10-digit id number is refused.
        type(form, R.id.card_code, "1101012003");
        form.findViewById(R.id.auth_commit).performClick();
        app.awaitTip("请输入正确的身份证号");
        type(form, R.id.card_code, "110101200305200011");
        form.findViewById(R.id.auth_commit).performClick();
        app.awaitTip("提交成功，请等待审核");
        // The server raised submits on the record the test holds, from 1 to 2.
        assertEquals(2, auth.get("submits").getAsInt());

        // Rejected again with 3 submits, the submit limit is reached.
        auth.addProperty("status", "3");
        auth.addProperty("submits", 3);
        UserAuthActivity limit = openAuth(resume);
        app.await(() -> limit.findViewById(R.id.auth_des).getVisibility() == View.VISIBLE, 10000);
        limit.findViewById(R.id.auth_commit).performClick();
        // Submitting at the limit shows a dialog with the limit message instead of sending.
        app.await(() -> ShadowDialog.getLatestDialog() instanceof NormalTextDialog, 10000);
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("已超过验证次数上限！请将以下信息发送邮件至renzheng@elvanor.cn"));

        // Status 1 shows the approved text and hides the form.
        auth.addProperty("status", "1");
        UserAuthActivity done = openAuth(resume);
        app.await(() -> "已审核通过".equals(text(done.getWindow().getDecorView(), R.id.audit_des)), 10000);
        assertEquals(View.GONE, done.findViewById(R.id.lay_all).getVisibility());
    }

    /**
     * User 1's record in the users list.
     */
    private JsonObject user() {
        return find("users");
    }

    /** User 1's record in a list of the server's state. */
    private JsonObject find(String list) {
        // Answers the first record whose userid is "1", or null when the list has none.
        for (com.google.gson.JsonElement e : app.server.getStore().list(list)) {
            if (str(e.getAsJsonObject(), "userid").equals("1")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Missing keys and JSON nulls both read as "".
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A record of user 1 with this id and these key/value pairs. */
    private static JsonObject record(int id, String... pairs) {
        // Pairs are read two at a time: record(1, "img", "x", "audit", "1") gives {id: 1, userid:
        // "1", img: "x", audit: "1"}.
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userid", "1");
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /**
     * Whole years between the birthdate and today, followed by 岁.
     */
    private static String age(String birth) {
        return Period.between(LocalDate.parse(birth), LocalDate.now()).getYears() + "岁";
    }

    /** From the Mine tab's 编辑简历 to the resume, once it has loaded. */
    private UserResumeActivity resume(MainActivity main) throws Exception {
        View mine = mine(main);
        // The resume entry shows only after the profile loads.
        app.await(() -> mine.findViewById(R.id.update_layout).getVisibility() == View.VISIBLE, 10000);
        mine.findViewById(R.id.update_userInfo).performClick();
        UserResumeActivity resume = app.until(UserResumeActivity.class, 1000);
        // The completeness text marks the resume's data as arrived.
        app.await(() -> text(resume.getWindow().getDecorView(), R.id.percentTxt).startsWith("简历完整度"), 10000);
        // Lets the resume's lists lay out before callers read them.
        app.run(50);
        return resume;
    }

    /** The resume's 编辑资料. */
    private UserInfoActivity info(UserResumeActivity resume) throws Exception {
        resume.findViewById(R.id.update_userInfo).performClick();
        return app.until(UserInfoActivity.class, 1000);
    }

    /** The resume's 实名认证 row. */
    private UserAuthActivity openAuth(UserResumeActivity resume) throws Exception {
        // run(0) lets the tap start the screen before it is awaited.
        resume.findViewById(R.id.user_auth).performClick();
        app.run(0);
        return app.until(UserAuthActivity.class, 1000);
    }

    /** The Mine tab's banner page, once the ads have come. */
    private View banner(View mine) throws Exception {
        View banner = mine.findViewById(R.id.user_banner);
        // The banner fills once the ads arrive; its image view is awaited and then returned.
        app.await(() -> AppDriver.find(banner, SimpleDraweeView.class) != null, 10000);
        app.run(50);
        return AppDriver.find(banner, SimpleDraweeView.class);
    }

    /** Taps the visible text under root as a user does (the view or its nearest listening parent); answers the activity it starts, if any. */
    private static Intent tap(View root, String text) {
        // withText finds a view showing the text under root.
        View v = AppDriver.withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + AppDriver.texts(root));
        }
        // Climbs to the nearest ancestor with a click listener, as a touch on a row's label
        // reaches the row; the climb stops at the root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Answers and removes the next activity the app started, or null when none was.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the Mine tab; answers the tab's view. */
    private View mine(MainActivity main) throws Exception {
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        // Lets the tab's fragment create its view before it is read.
        app.run(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The image a Fresco view shows: the source uri of its controller's request. */
    private static String imageUri(View v) {
        // Reads the uri out of the controller's string form, up to the next comma or brace; null
        // when none is found.
        Matcher m = Pattern.compile("uri=([^,}]*)").matcher(String.valueOf(((SimpleDraweeView) v).getController()));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Plays the host when the user taps 从手机相册选择 in the app's photo sheet: the gallery hands back a new
     * picture, and the crop screen, when the app asks for one, writes its square to the app's output uri.
     */
    private void pickFromAlbum(Activity a, String name) throws Exception {
        // sheet_second is the album option of the photo sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_second).performClick();
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The app must ask for the gallery with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(context.getCacheDir(), name);
        jpeg(picture);
        // The gallery answers RESULT_OK with a file uri of the new picture.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Peeked, not taken, so a start that is not a crop stays queued.
        ShadowActivity.IntentForResult crop = shadow.peekNextStartedActivityForResult();
        if (crop != null && "com.android.camera.action.CROP".equals(crop.intent.getAction())) {
            shadow.getNextStartedActivityForResult();
            // The crop's result is written to the path the app gave as EXTRA_OUTPUT.
            jpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        }
    }

    private static void jpeg(File file) throws Exception {
        // A 40×40 single-colour bitmap saved as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Plays the host when the screen above closes: the activity comes back to the front (restart, start, resume). */
    private static void backTo(Activity a) {
        // The activity's controller is read from its shadow by reflection.
        ActivityController<?> c = ReflectionHelpers.getField(shadowOf(a), "controller");
        // Replays onPause, onStop, onRestart, onStart and onResume in Android's order.
        c.pause().stop().restart().start().resume();
    }

    /** The ad click the backend recorded, if any. */
    private JsonObject adClick() {
        // Answers the first visit of kind ad, or null when there is none.
        for (com.google.gson.JsonElement e : app.server.getStore().list("visits")) {
            if ("ad".equals(e.getAsJsonObject().get("kind").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
