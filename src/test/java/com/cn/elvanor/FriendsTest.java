/*
 * Drives the messages tab, in-app chats, friend requests, phone-contact invitations, the
 * invitation ranking, sharing and WeChat rebinding under Robolectric, checking both screens and
 * the backend store that AppDriver exposes. Each test gets a new AppDriver and most log in first.
 * Web pages are exercised without running JavaScript: tap finds an onclick entry in the bundled
 * HTML and calls the matching method of the webplus bridge on a separate thread. DeviceContacts
 * serves a fixed address book through a content provider at com.android.contacts. Helpers find
 * list rows by their text, wait for intents started after a reply, and click dialog entries.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cn.elvanor.activity.AboutUsActivity;
import com.cn.elvanor.activity.AuthActivity;
import com.cn.elvanor.activity.AuthUserActivity;
import com.cn.elvanor.activity.ChatActivity;
import com.cn.elvanor.activity.ContactListActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.InvitingFriendsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.activity.MobileFriendsActivity;
import com.cn.elvanor.activity.NewFriendsActivity;
import com.cn.elvanor.activity.RecommActivity;
import com.cn.elvanor.activity.SignUpInfoActivity;
import com.cn.elvanor.activity.TurnOnActivity;
import com.cn.elvanor.activity.UserPartActivity;
import com.cn.elvanor.config.PushMessageReceiver;
import com.cn.elvanor.fragment.NewsFragment;
import com.cn.elvanor.im.activity.IMChatActivity;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.texts;
import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Messages tab, chats, friend requests, phone contacts, invitations, sharing the app and re-binding WeChat. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * Built for every test in setUp and stopped in tearDown. Its server field exposes the
     * backend's records.
     */
    private AppDriver app;
    /**
     * The Robolectric application, used to build intents, grant permissions, write cache files and
     * read bundled assets.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Granted before any screen opens, so every screen finds the permission from its first
        // launch.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Bottom tab 2 holds the messages. With no conversations, the list is GONE and the empty text
     * shows instead.
     */
    @Test
    public void messagesTabShowsTheEmptyStateAndOpensTheContactList() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(2);
        app.run(100);
        assertTrue(texts(main).contains("暂无消息"));
        assertEquals(View.GONE, main.findViewById(R.id.conversation_list).getVisibility());
        click(main, "联系人");
        ContactListActivity contacts = app.until(ContactListActivity.class, 100);
        assertTrue(texts(contacts).contains("暂无联系人"));
    }

    /**
     * Bottom tab 3 is the Mine page. There, 关于我们 leads through web_em to the support chat.
     */
    @Test
    public void chatWithSupportShowsItsNameAndSendsTypedText() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        app.run(100);
        click(main, "关于我们");
        app.until(AboutUsActivity.class, 100).findViewById(R.id.web_em).performClick();
        IMChatActivity chat = app.until(IMChatActivity.class, 100);
        assertEquals("客服小姐姐", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getChatName());
        assertTrue(texts(chat).contains("客服小姐姐"));
        assertTrue(texts(chat).contains("暂无消息"));

        click(chat, "发送");
        // An empty input is refused with a toast and nothing is sent.
        assertEquals("请输入消息内容", getTextOfLatestToast());
        // The text is typed with leading and trailing spaces. It must appear trimmed in the chat,
        // and the input must be cleared afterwards.
        type(chat, R.id.chat_input, "  你好，请问怎么提现？ ");
        click(chat, "发送");
        app.run(0);
        assertTrue(texts(chat).contains("你好，请问怎么提现？"));
        assertFalse(texts(chat).contains("暂无消息"));
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_input)).getText().toString());
    }

    /**
     * Sends one chat to each of two employers. The messages tab must then list both peers, with
     * the newest first.
     */
    @Test
    public void chatsSentToEmployersAreListedUnderMessagesLatestFirst() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        app.reveal(main, "短视频剪辑");
        click(main, "短视频剪辑");
        IndexNewDetailsActivity job = app.until(IndexNewDetailsActivity.class, 100);
        app.await(() -> texts(job).contains("李老师"), 10000);
        job.findViewById(R.id.part_news).performClick();
        send(app.until(IMChatActivity.class, 100), "稿件几天内审核？");

        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        app.run(100);
        click(main, "线下兼职");
        UserPartActivity part = app.until(UserPartActivity.class, 100);
        app.await(() -> texts(part).contains("餐厅服务员"), 10000);
        click(part, "餐厅服务员");
        SignUpInfoActivity info = app.until(SignUpInfoActivity.class, 100);
        app.await(() -> texts(info).contains("发消息"), 10000);
        click(info, "发消息");
        send(app.until(IMChatActivity.class, 100), "明天几点到岗？");
        info.finish();
        part.finish();

        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(2);
        app.run(100);
        RecyclerView list = main.findViewById(R.id.conversation_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(texts(main).contains("暂无消息"));
        // The texts are the peer ids. c13700000005 leads even though its chat was sent second,
        // because the most recent conversation comes first.
        assertEquals(java.util.Arrays.asList("c13700000005", "c13700000006"), texts(list));
        for (String peer : new String[]{"c13700000005", "c13700000006"}) {
            click(list, peer);
            IMChatActivity chat = app.until(IMChatActivity.class, 100);
            assertEquals(peer, ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
            assertTrue(texts(chat).contains(peer));
            chat.finish();
            app.run(0);
        }
    }

    /** Types a text in the chat, sends it, and leaves the chat. */
    private void send(IMChatActivity chat, String text) throws Exception {
        type(chat, R.id.chat_input, text);
        click(chat, "发送");
        app.run(0);
        // The sent text must appear in the chat before the chat is closed.
        assertTrue(texts(chat).contains(text));
        chat.finish();
        app.run(0);
    }

    @Test
    public void messagePageAndWebChatReachTheirScreensThroughTheBridge() throws Exception {
        app.login("13800000000", "123456");
        // The fragment is hosted in a bare FragmentActivity so its WebView can be inspected
        // without the main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        // commitNow makes the fragment's views exist as soon as this line returns.
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), NewsFragment.newInstance("", "")).commitNow();
        WebView news = host.findViewById(R.id.home_web);
        // The page URL carries the stored token as a query parameter.
        assertEquals("file:///android_asset/index.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", ""),
                shadowOf(news).getLastLoadedUrl());

        tap(news, "系统消息");
        // The first text on TurnOnActivity is the title it was opened for.
        assertEquals("系统消息", texts(app.until(TurnOnActivity.class, 100)).get(0));
        tap(news, "工作邀请");
        // For 工作邀请, the label arrives as the intent's action.
        assertEquals("工作邀请", app.until(TurnOnActivity.class, 100).getIntent().getAction());
        host.findViewById(R.id.contactTxt).performClick();
        app.until(ContactListActivity.class, 100);

        tap(news, "在线客服");
        ChatActivity chat = app.until(ChatActivity.class, 100);
        assertTrue(texts(chat).contains("客服小姐姐"));
        WebView web = chat.findViewById(R.id.chat_web);
        // The chat page gets the token and the support peer's uid as query parameters.
        assertEquals("file:///android_asset/chat.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", "") + "&uid=support_agent",
                shadowOf(web).getLastLoadedUrl());
        // The page must define uploadPath(base64), the function the app calls back with the picked
        // photo.
        assertTrue(asset(web).contains("function uploadPath(base64)"));

        // 图片: the page asks the app for a photo; the user picks one from the album
        tap(web, "图片");
        clickIn(ShadowDialog.getLatestDialog(), "从手机相册选择");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(context.getCacheDir(), "photo.png");
        // The picked photo is the fixed image from png().
        Files.write(photo.toPath(), png());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.run(0);
        // The photo reaches the page as a javascript: URL that calls uploadPath with a quoted
        // argument.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:uploadPath('"));
        // the picture goes into the quoted script string in one line
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("\n"));
    }

    @Test
    public void friendRequestsAreAcceptedRefusedAndDeleted() throws Exception {
        app.login("13800000000", "123456");
        // a friend request's notification, as JPush hands it to the app's receiver
        new PushMessageReceiver().onReceive(context, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "好友请求").putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":5,\"msgtype\":0}"));
        // The 好友请求 title with type 5 in the extras makes the receiver open NewFriendsActivity.
        NewFriendsActivity requests = app.until(NewFriendsActivity.class, 100);
        app.await(() -> texts(requests).contains("李四"), 10000);
        ListView list = requests.findViewById(R.id.new_friends_list);
        // Three requests are listed, and one of them already reads 已添加.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(row(list, "孙七")).contains("已添加"));

        row(list, "王五").findViewById(R.id.addBtn).performClick();
        app.awaitTip("已添加对方为好友");
        // The row is looked up again on each poll, because the list may rebuild its row views when
        // the reply arrives.
        app.await(() -> shows(list, "王五", "已添加"), 10000);
        assertTrue(texts(row(list, "王五")).contains("已添加"));
        assertEquals(View.GONE, row(list, "王五").findViewById(R.id.layout_btn).getVisibility());

        row(list, "李四").findViewById(R.id.refuseBtn).performClick();
        app.awaitTip("拒绝对方加为好友");
        app.await(() -> shows(list, "李四", "已拒绝"), 10000);
        assertTrue(texts(row(list, "李四")).contains("已拒绝"));

        View sun = row(list, "孙七");
        // The long-press listener is called directly, with the row's adapter position resolved
        // from its view.
        list.getOnItemLongClickListener().onItemLongClick(list, sun, list.getPositionForView(sun), 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否确认删除好友申请！"));
        // The positive button confirms the deletion.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.awaitTip("删除成功");
        app.await(() -> list.getAdapter().getCount() == 2 && !texts(requests).contains("孙七"), 10000);
        assertFalse(texts(requests).contains("孙七"));

        // 王五 and 张三 are friends now on both sides
        int both = 0;
        for (JsonElement e : app.server.getStore().list("friends")) {
            JsonObject f = e.getAsJsonObject();
            // && binds tighter than ||, so this reads as (1 to 102) or (102 to 1).
            if (f.get("uid").getAsString().equals("1") && f.get("friend_uid").getAsString().equals("102")
                    || f.get("uid").getAsString().equals("102") && f.get("friend_uid").getAsString().equals("1")) {
                both++;
            }
        }
        assertEquals(2, both);
    }

    @Test
    public void phoneContactsWhoAreUsersGetAFriendRequestAndOthersAnSmsInvitation() throws Exception {
        app.login("13800000000", "123456");
        // the device's address book, which the user let the app read in the system settings
        Robolectric.setupContentProvider(DeviceContacts.class, "com.android.contacts");
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The number passed as already invited equals one contact's stored number.
        ArrayList<String> invited = new ArrayList<>();
        invited.add("13700000099");
        MobileFriendsActivity friends = (MobileFriendsActivity) app.open(new Intent(context, MobileFriendsActivity.class)
                .putStringArrayListExtra("userPhone", invited));
        ListView list = friends.findViewById(R.id.mobile_list);
        app.await(() -> list.getAdapter() != null && texts(friends).contains("陈九"), 10000);
        // All three address-book contacts are listed.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(friends).contains("添加手机联系人"));
        // a number in userPhone is marked as invited already
        assertTrue(texts(row(list, "郑十")).contains("已邀请"));
        assertEquals(View.GONE, row(list, "郑十").findViewById(R.id.invitationBtn).getVisibility());

        // 李四 has an account: a friend request goes to it, once
        row(list, "李四").findViewById(R.id.invitationBtn).performClick();
        app.awaitTip("已发送邀请");
        // A second tap on the same contact must be refused by the server.
        row(list, "李四").findViewById(R.id.invitationBtn).performClick();
        app.awaitTip("已申请过好友");
        // Index 3 is the fourth friend request, the one this tap added. It stores uid 101 and
        // apply_uid 1, the logged-in user's id.
        JsonObject request = app.server.getStore().list("friend_requests").get(3).getAsJsonObject();
        assertEquals("101", request.get("uid").getAsString());
        assertEquals("1", request.get("apply_uid").getAsString());

        // 陈九 has none: the SMS app opens with the invitation
        row(list, "陈九").findViewById(R.id.invitationBtn).performClick();
        // The SMS intent is started only after the backend's reply, so nextStarted polls for it.
        Intent sms = nextStarted(friends);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number keeps the spaces it has in the address book.
        assertEquals("smsto:136 0000 1111", sms.getDataString());
        // The invitation text must include 邀请码1.
        assertTrue(sms.getStringExtra("sms_body").contains("邀请码1"));
    }

    @Test
    public void invitingFriendsShowsTheRankingTickerRulesAndShares() throws Exception {
        app.login("13800000000", "123456");
        InvitingFriendsActivity invite = (InvitingFriendsActivity) app.open(new Intent(context, InvitingFriendsActivity.class));
        app.await(() -> texts(invite).contains("周八"), 10000);
        app.run(0);
        // getChildCount counts the laid-out rows, five here.
        assertEquals(5, ((RecyclerView) invite.findViewById(R.id.rv_inviting_friend)).getChildCount());
        assertTrue(texts(invite).contains("邀请好友"));
        // ranked by points earned: 周八 4 invitations, 赵六 3, then one each in the order they came
        assertEquals(3, indexAfter(invite, "周八", "+80") + indexAfter(invite, "赵六", "+60") + indexAfter(invite, "张三", "+20"));
        assertTrue(texts(invite).contains("4"));
        assertTrue(texts(invite).contains("王五"));
        assertTrue(texts(invite).contains("5"));
        assertTrue(texts(invite).contains("李四"));
        assertTrue(texts(invite).contains("恭喜赵六成功邀请好友，获得20职豆"));

        click(invite, "活动规则");
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(texts(rules.getWindow().getDecorView()).contains("4. 邀请排行榜按获得的积分排序；"));
        rules.dismiss();

        invite.findViewById(R.id.bt_imme_invite).performClick();
        shareBoardShares();
    }

    @Test
    public void recommendFromMineOpensTheShareBoard() throws Exception {
        MainActivity main = app.login("13800000000", "123456");
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(3);
        app.run(100);
        click(main, "推荐给朋友");
        RecommActivity recomm = app.until(RecommActivity.class, 100);
        assertTrue(texts(recomm).contains("推荐给朋友"));
        recomm.findViewById(R.id.share_fid).performClick();
        shareBoardShares();
    }

    @Test
    public void invitingWithoutLoginAsksToLogIn() throws Exception {
        InvitingFriendsActivity invite = (InvitingFriendsActivity) app.open(new Intent(context, InvitingFriendsActivity.class));
        app.await(() -> texts(invite).contains("周八"), 10000);
        invite.findViewById(R.id.bt_imme_invite).performClick();
        app.until(LoginActivity.class, 100);
    }

    @Test
    public void rebindingWechatChecksTheSmsCodeThenOpensBinding() throws Exception {
        app.login("13800000000", "123456");
        AuthUserActivity auth = (AuthUserActivity) app.open(new Intent(context, AuthUserActivity.class).putExtra("type", "wx"));
        assertTrue(texts(auth).contains("更换微信绑定"));
        // The number is shown masked, with its middle four digits hidden.
        assertTrue(texts(auth).contains("138****0000"));
        // The confirm button stays disabled until a code is typed.
        assertFalse(auth.findViewById(R.id.code_pay).isEnabled());

        click(auth, "获取验证码");
        app.awaitTip("验证码已发送");
        String code = app.server.lastCode("13800000000");
        assertNotNull(code);
        // Types a code that is sure to differ from the real one: 000001 when the real code is
        // 000000, and 000000 otherwise.
        type(auth, R.id.code_text, code.equals("000000") ? "000001" : "000000");
        assertTrue(auth.findViewById(R.id.code_pay).isEnabled());
        click(auth, "更换绑定");
        app.awaitTip("验证码错误");
        // A wrong code leaves the screen open.
        assertFalse(auth.isFinishing());

        type(auth, R.id.code_text, code);
        click(auth, "更换绑定");
        app.until(AuthActivity.class, 100);
        assertEquals("验证完成！", getTextOfLatestToast());
        // The right code opens AuthActivity and finishes this screen.
        assertTrue(auth.isFinishing());
    }

    /** The share board of the share stand-in, with the app's four platforms; a share goes out on WeChat. */
    private void shareBoardShares() throws Exception {
        // Waits up to 10000 ms for a framework AlertDialog to show. A dialog of another class does
        // not end the wait.
        app.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        ListView platforms = board.getListView();
        assertEquals(4, platforms.getAdapter().getCount());
        // Entry 2 of the four is 微信. Clicking it performs the share.
        assertEquals("微信", platforms.getAdapter().getItem(2));
        shadowOf(platforms).performItemClick(2);
        app.run(0);
    }

    /** 1 when the points text follows the name on screen. */
    private static int indexAfter(Activity a, String name, String points) {
        // Returns 0 when the name is missing or is the last text on screen, since there is nothing
        // after it to compare.
        int i = texts(a).indexOf(name);
        return i >= 0 && i + 1 < texts(a).size() && texts(a).get(i + 1).equals(points) ? 1 : 0;
    }

    /** Whether the list's row of this name shows the text. */
    private static boolean shows(ListView list, String name, String text) {
        // Only the first row containing the name is checked. The result is false when no attached
        // row shows the name, so an await using it keeps polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return texts(list.getChildAt(i)).contains(text);
            }
        }
        return false;
    }

    /** Waits for the backend's reply to make the activity start another app's screen, and takes its intent. */
    private static Intent nextStarted(Activity a) throws Exception {
        // Polls every 20 ms for up to 10000 ms, idling the main looper each round so the reply's
        // callback can start the intent. If nothing has started by then, getNextStartedActivity
        // returns null.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(a).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(a).getNextStartedActivity();
    }

    /** The list row that shows this name. */
    private static View row(ListView list, String name) {
        // Searches only the rows currently attached as the list's children, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /** The bundled page that the WebView loaded. */
    private String asset(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        String name = url.substring("file:///android_asset/".length()).replaceFirst("\\?.*", "");
        try (Scanner in = new Scanner(context.getAssets().open(name), "UTF-8")) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Taps the page's entry with this label: its script calls the app's webplus bridge with the page's arguments. */
    private void tap(WebView web, String label) throws Exception {
        // Matches an element whose onclick calls webplus.method(args) and whose text begins with
        // the label. Group 1 is the method name and group 2 is the raw argument list.
        Matcher m = Pattern.compile("onclick=\"webplus\\.(\\w+)\\(([^)]*)\\)\"[^>]*>\\s*" + Pattern.quote(label)).matcher(asset(web));
        if (!m.find()) {
            throw new AssertionError("no " + label + " calling webplus in " + asset(web));
        }
        // An empty argument list gives no arguments. Otherwise each comma-separated piece is one
        // argument.
        String[] args = m.group(2).trim().isEmpty() ? new String[0] : m.group(2).split(",");
        Object bridge = shadowOf(web).getJavascriptInterface("webplus");
        // Takes the first public bridge method with this name and argument count.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(m.group(1)) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    String a = args[i].trim();
                    // Quoted arguments lose their quotes and stay strings, while others are parsed
                    // as ints: 'abc' gives abc and 2 gives Integer 2.
                    values[i] = a.startsWith("'") ? a.substring(1, a.length() - 1) : (Object) Integer.parseInt(a);
                }
                // the page's script calls the bridge on the WebView's own thread, not the main one
                Throwable[] thrown = new Throwable[1];
                Thread script = new Thread(() -> {
                    try {
                        method.invoke(bridge, values);
                    } catch (Throwable t) {
                        thrown[0] = t;
                    }
                });
                script.start();
                // join waits until the call finishes, so whatever it posted is queued before
                // run(0).
                script.join();
                if (thrown[0] != null) {
                    // Any exception from the bridge call is rethrown here so the test fails on it.
                    throw new AssertionError(thrown[0]);
                }
                // Runs what the bridge posted to the main thread.
                app.run(0);
                return;
            }
        }
        throw new AssertionError("the bridge has no " + m.group(1));
    }

    private static void clickIn(Dialog dialog, String text) {
        // Matches the first TextView whose whole text equals the label. It then climbs to the
        // nearest ancestor with a click listener, because the listener may sit on a containing
        // row. If no ancestor has one, the topmost view reached is clicked.
        for (View v : views(dialog.getWindow().getDecorView())) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                View target = v;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    private static java.util.List<View> views(View v) {
        // Lists v and all views under it in preorder.
        java.util.List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** A 1x1 PNG. */
    private static byte[] png() {
        return java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    }

    /** The device's address book: raw contacts and their name and phone rows. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Each entry is contact id, name and phone. Two of the phones contain spaces, and one
         * equals the invited number.
         */
        private static final String[][] PEOPLE = {{"1", "李四", "139 0000 0001"}, {"2", "陈九", "136 0000 1111"}, {"3", "郑十", "13700000099"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A /raw_contacts query lists every contact id. Any other URI is treated as a data
            // query filtered by the first selection argument.
            if (uri.getPath().equals("/raw_contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{"contact_id"});
                for (String[] p : PEOPLE) {
                    c.addRow(new Object[]{p[0]});
                }
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1", "mimetype"});
            for (String[] p : PEOPLE) {
                // selectionArgs[0] must hold a contact id. A null array would throw here.
                if (p[0].equals(selectionArgs[0])) {
                    // Each matching contact gets one name row and one phone row, each tagged by
                    // its mimetype as rows in the contacts data table are.
                    c.addRow(new Object[]{p[1], "vnd.android.cursor.item/name"});
                    c.addRow(new Object[]{p[2], "vnd.android.cursor.item/phone_v2"});
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes are not served: these methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
