/*
 * Hosts the app's four bottom tabs as fragments that share one container, and on creation starts
 * background work: an IM login, a version check, a server option request that may start a
 * heartbeat service, and a home-page report. onCreate first removes any fragments the system
 * restored. It then builds the fragment list in initData before initBottom, because initBottom
 * shows fragment 0 at once. The messages-tab badge follows the conversation kit's unread watcher,
 * and an RxBus subscription lets other code switch tabs. Both are released in onDestroy. The
 * public static isSelectScore flag is written here from bus events.
 */
package com.cn.elvanor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.OptionResponse;
import com.cn.elvanor.api.bean.response.VersionResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.config.AppManager;
import com.cn.elvanor.config.NewService;
import com.cn.elvanor.databinding.ActivityMainBinding;
import com.cn.elvanor.fragment.IndexFragment;
import com.cn.elvanor.fragment.MineFragment;
import com.cn.elvanor.fragment.TaskScoreFragment;
import com.cn.elvanor.im.fragment.ConversationFragment;
import com.cn.elvanor.service.HeartBeatService;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.XPermissionUtils;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements BottomNavigationBar.OnTabSelectedListener,
        ConversationManagerKit.MessageUnreadWatcher {
    private FragmentTransaction fragmentTransaction;
    /**
     * Indices 0 to 3 line up with the bottom bar tab positions, so onTabSelected can use the tab
     * position directly as the list index.
     */
    private List<Fragment> fragments;
    /**
     * Fragment now visible in R.id.frame. It is null until the first changeFragment call, and
     * changeFragment hides it before showing the next one.
     */
    private Fragment nowFragment;

    /**
     * Bus subscription created in initBottom, which onCreate always calls, and unsubscribed in
     * onDestroy.
     */
    private Subscription rxs;

    private Context context;
    /**
     * Badge on the messages tab. It is created with text "0" and hidden until updateUnread reports
     * a positive count.
     */
    private TextBadgeItem textBadgeItem;
    private Intent intent;
    /**
     * Window cached in onCreate so that onTabSelected can switch the status bar style on every tab
     * change.
     */
    private Window window;
    /**
     * True after an INDEXTOTASK bus event whose extra is "1", and false after any other
     * INDEXTOTASK event.
     */
    public static Boolean isSelectScore = false;


    //**************************** 服务相关 ********************
    private Intent heartBeatServiceIntent;


    /**
     * Filled by serviceConnection when a bind to NewService connects. The binder is cast to
     * NewService.MyBinder.
     */
    private NewService.MyBinder myBinder;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("Service Connected", "success!");
            // 获取服务中的 MyBinder，需要转型
            myBinder = (NewService.MyBinder) service;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("Service Connected", "error!");
        }
    };
    //*************************** 服务相关 ***************************

    int backTime = 0;

    /**
     * Exit needs two presses within about one second. The first press shows a toast and sets
     * backTime to 1, and a background thread puts it back to 0 after 1000 ms. Only a press while
     * backTime is still 1 reaches AppExit. For example, presses 0.5 s apart exit the app, while
     * presses 1.5 s apart just show the toast again.
     */
    @Override
    public void onBackPressedSupport() {
        if (backTime == 0) {
            Toast toast = Toast.makeText(this, "再按一次退出App", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            backTime = 1;
            // 1 秒后重置，需要再次按下才退出
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        backTime = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {


            AppManager.getAppManager()
                    .AppExit(this);
        }
    }

    @Override
    void initTile() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the fragment manager re-adds the old tab fragments. Removing them all
        // stops them piling up under the new instances that initData creates and changeFragment
        // adds to the same container.
        if (savedInstanceState != null) {
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null) {
                    removeTransaction.remove(restored);
                }
            }
            removeTransaction.commit();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上系统状态栏透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // IMLogin and httpVis only start asynchronous work, so they can run before the layout is
        // bound.
        IMLogin();
        httpVis();
        // Must come before initBottom, which reads binding.bottom.
        initBinding(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        // Must come before initBottom, because initBottom calls changeFragment(fragments.get(0))
        // right away.
        initData();
        initBottom();

        Constants.requestCameraPermission(context);

        fullScreen(this);
        window = getWindow();
        // The non-highlighted style (false) matches tab 0, which is shown first.
        setStatusBar(window, false);
        heartBeat();
        homePage();


    }

    /**
     * On 5.0 and later, the layout flags let content draw under the status bar and the bar itself
     * is made transparent. On 4.4, only the translucent-status flag is set. Below 4.4, nothing
     * changes.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.X
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);//设置透明
            } else {
                //4.X
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }

        }
    }

    /**
     * Overloads the framework startService(Intent). The int is the heartbeat interval from
     * heartBeat, passed as the "hearbeat_time" extra, so HeartBeatService must read that exact
     * key. The method also stores a NewService intent in the intent field.
     */
    private void startService(int time) {

        heartBeatServiceIntent = new Intent(mContext, HeartBeatService.class);
        //开启服务之前配置
        heartBeatServiceIntent.putExtra("hearbeat_time", time);

        // Calls the framework startService(Intent) overload, not this method, because the argument
        // type differs.
        startService(heartBeatServiceIntent);


        intent = new Intent(this, NewService.class);
    }

    /**
     * Creates one instance per tab in tab order and registers this activity for unread-count
     * callbacks into updateUnread.
     */
    private void initData() {
        fragments = new ArrayList<>();
        fragments.add(IndexFragment.newInstance("", ""));
        fragments.add(TaskScoreFragment.newInstance("", ""));
        fragments.add(ConversationFragment.newInstance("",""));
        fragments.add(MineFragment.newInstance("", ""));
        FileUtil.initPath();

        // Paired with removeUnreadWatcher in onDestroy, so callbacks do not reach a destroyed
        // activity.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();
    }


    private void initBottom() {
        textBadgeItem = new TextBadgeItem().setText("0")
                .setBorderWidth(5)
                .setBackgroundColorResource(R.color.red)
                .setBorderColorResource(R.color.red)
                .setTextColorResource(R.color.white)
                .setAnimationDuration(30)
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setHideOnSelect(false);

        binding.bottom.setMode(BottomNavigationBar.MODE_FIXED);//设置Mode
        binding.bottom.setInActiveColor(R.color.color_999999);
        binding.bottom.setActiveColor(R.color.color_home_chose).setBarBackgroundColor(R.color.white);
        // Tab order must match the fragments list. Only the third (messages) tab carries the
        // badge.
        binding.bottom.addItem(new BottomNavigationItem(R.mipmap.index_a, "首页").setInactiveIconResource(R.mipmap.index))
                .addItem(new BottomNavigationItem(R.mipmap.inde_tas_a, "任务").setInactiveIconResource(R.mipmap.inde_tas))
                .addItem(new BottomNavigationItem(R.mipmap.index_news_a, "消息").setInactiveIconResource(R.mipmap.index_news).setBadgeItem(textBadgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.main_a, "我的").setInactiveIconResource(R.mipmap.main))
                .initialise();

        binding.bottom.setTabSelectedListener(this);

        // Shows the home fragment directly rather than through onTabSelected, so no status bar
        // style is applied here. onCreate applies it afterwards.
        changeFragment(fragments.get(0));
        textBadgeItem.hide();

        // Listens for EventType posts from anywhere in the app. Errors inside onNext are caught
        // and logged, so one bad event does not end the subscription.
        rxs =RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MainActivity", "bus event failed", e);
            }

            @Override
            public void onNext(EventType type) {
                try {
                // selectTab(1) fires onTabSelected, which switches to the task fragment. The
                // event's extra is then re-posted as TASKORSCORE, so listeners receive it after
                // the tab change.
                if (type!=null&&type.getType() == EventType.INDEXTOTASK) {
                    binding.bottom.selectTab(1);
                    if (type.getExtra().equals("1")){
                        isSelectScore = true;
                    }else {
                        isSelectScore = false;
                    }
                    RxBus.getDefault().post(new EventType().setType(EventType.TASKORSCORE).setExtra(type.getExtra()));
                }
                // A type of 31 switches back to the home tab.
                if (type!=null&&type.getType() == 31) {
                    binding.bottom.selectTab(0);
                }
                } catch (Exception e) {
                    Log.e("MainActivity", "bus event failed", e);
                }
            }
        });
    }

    /**
     * Tab 0 uses status bar style false and every other tab uses true. Tab 2 needs a login: when
     * isLogin() is false, LoginActivity opens and changeFragment is not called, so the previous
     * fragment stays visible while the bar highlights tab 2.
     */
    @Override
    public void onTabSelected(int position) {
        switch (position) {
            case 0:
                changeFragment(fragments.get(0));
                setStatusBar(window,false);
                break;
            case 1:
                changeFragment(fragments.get(1));
                setStatusBar(window,true);
                break;
            case 2:
                if (isLogin()) {
                    changeFragment(fragments.get(2));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                setStatusBar(window,true);
                break;
            case 3:
                changeFragment(fragments.get(3));
                setStatusBar(window,true);
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Also hands the results to XPermissionUtils so that it can complete its own permission
     * requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Stops the heartbeat service only if heartBeat started it, ignoring any failure. It also
     * detaches the unread watcher and the bus subscription so neither calls back into this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (heartBeatServiceIntent != null) {
            try {
                stopService(heartBeatServiceIntent);
            } catch (Exception e) {
            }
        }
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        if (!rxs.isUnsubscribed()){
            rxs.unsubscribe();
        }
    }

    /**
     * Fragments are added on first use and then only hidden or shown, so each tab keeps its state.
     * For example, the first call with home adds it. Choosing task hides home and adds task.
     * Choosing home again hides task and shows home. commitAllowingStateLoss keeps calls from
     * async or bus callbacks from throwing after the state has been saved.
     */
    private void changeFragment(Fragment fragment) {

        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (!fragment.isAdded()) {
            // 先判断是否被add过
            if (nowFragment == null) {
                fragmentTransaction.add(R.id.frame, fragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(nowFragment).add(R.id.frame, fragment).commitAllowingStateLoss();
            }
        } else {
            fragmentTransaction.hide(nowFragment).show(fragment).commitAllowingStateLoss();
        }
        // Always ends with nowFragment pointing at the fragment just shown.
        if (nowFragment == null || nowFragment != fragment) {
            nowFragment = fragment;
        }
    }

    /**
     * 检查版本更新
     */
    private void httpVis() {

        // Asks the version endpoint about the "android" platform. On status 1, the versioncode
        // string is parsed as an int and compared with the installed version code. Any other
        // status shows the server's message as a tip.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().vis(HeaderUtil.getHeaders(), "android"), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        VersionResponse versionResponse = (VersionResponse) baseResponse;

                        if (versionResponse.getStatus() == 1) {
                            final String  type = versionResponse.getData().getType();
                            String newV = versionResponse.getData().getVersioncode();
                            int v = Integer.parseInt(newV);

                            // For example, a server code of "12" against an installed 11 opens the
                            // update dialog. An equal or lower code shows nothing.
                            if (v > Constants.getVersionCode(context)) {
                                new CommomDialog(context, R.style.dialog, versionResponse.getData().getContent(), 3, type, new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {

                                        // Confirming opens the download URL through ACTION_VIEW,
                                        // so whichever app handles the link takes over.
                                        if (confirm) {

                                            Uri uri = Uri.parse(versionResponse.getData().getDownload());
                                            startActivity(new Intent(Intent.ACTION_VIEW, uri));

                                        }
                                        // With an empty type, or any type other than "2", either
                                        // button closes the dialog. With type "2", it stays open
                                        // after both buttons.
                                        if (TextUtils.isEmpty(versionResponse.getData().getType())){

                                            dialog.dismiss();
                                        }else {
                                            // 类型为 "2" 时对话框不关闭
                                            if("2".equals(versionResponse.getData().getType())){

                                            }else{

                                                dialog.dismiss();
                                            }
                                        }

                                    }
                                })
                                        .setNegativeButton("下次再说").setPositiveButton("立即升级").setTitle("发现新版本" + versionResponse.getData().getVersionname())
                                        .show();
                            }
                        } else {
                            showTip(versionResponse.getMsg());
                        }
                        return null;
                    }
                }


        );
    }


    /**
     * Posts side, platform and version to the option endpoint. The heartbeat service starts only
     * when the reply's heartbeat field is exactly "1". The interval comes from frequency and falls
     * back to 10 if parsing fails. For example, "30" gives 30 and "abc" gives 10.
     */
    private void heartBeat() {
        Map<String, String> body = new HashMap<>();

        body.put("side", "qiuzhi");
        body.put("platform", "android");
        body.put("version", Constants.getVersion(AppContext.instance));

        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().option(HeaderUtil.getHeaders1(), body), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                OptionResponse optionResponse = (OptionResponse) baseResponse;

                if (TextUtils.equals("1", optionResponse.getData().getHeartbeat())) {

                    int hearbeat_time = 10;
                    try {
                        hearbeat_time = Integer.parseInt(optionResponse.getData().getFrequency());
                    } catch (Exception e) {
                    }

                    MainActivity.this.startService(hearbeat_time);
                }
                return null;
            }
        });
    }

    /**
     * Reports a home-page visit with the stored user id, which falls back to the string "false"
     * when none is saved, plus version and channel. The reply is ignored.
     */
    private void homePage() {
        Map<String, String> body = new HashMap<>();

        body.put("side", "qiuzhi");
        body.put("platform", "android");
        body.put("uid", SharedPreferenceUtil.INSTANCE.read("userid", "false"));
        body.put("version", Constants.getVersion(AppContext.instance));
        body.put("packageChannel", Constants.getChannel(AppContext.instance));

        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().homepage(HeaderUtil.getHeaders1(), body), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        return null;
                    }
                }

        );
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Maps the unread count onto the badge. A count of 0 or less hides it. A count from 1 to 98
     * shows the number, and 99 or more shows "99+". For example, 5 shows "5" and 120 shows "99+".
     * Hide-on-select is turned on only while something is unread.
     */
    @Override
    public void updateUnread(int count) {
        if (count <= 0) {
            textBadgeItem.hide();
            textBadgeItem.setHideOnSelect(false);
        } else {
            textBadgeItem.show();
            textBadgeItem.setHideOnSelect(true);
            if (count >= 99) {
                textBadgeItem.setText("99+").show();
            } else {
                textBadgeItem.setText(count + "").show();
            }
        }
    }

    /**
     * Logs into the IM kit only when a token, user name and user signature are all stored.
     * Otherwise it returns without doing anything. On success, offline push is enabled. On
     * failure, the tip is posted through runOnUiThread. Both paths close any progress dialog.
     */
    private void IMLogin() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("token", ""))) {
            return;
        }

        String userName = SharedPreferenceUtil.INSTANCE.read("userName", "");
        String usersig = SharedPreferenceUtil.INSTANCE.read("usersig", "");


        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(usersig)) {
            return;
        }

        TUIKit.login(userName, usersig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                SYSDiaLogUtils.dismissProgress();
                Log.e("33333333333333 == > ", "登录失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTip("登录失败");
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                SYSDiaLogUtils.dismissProgress();
                TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                settings.setEnabled(true);
                TIMManager.getInstance().setOfflinePushSettings(settings);

                Log.e("33333333333333 == > ", "登录成功");
            }
        });

    }
}
