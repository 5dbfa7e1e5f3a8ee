/*
 * Base for activities that use data binding. onCreate warns when there is no network, styles the
 * status bar for dark icons, registers the activity with AppManager, locks portrait and installs
 * the global IM listener. onResume records analytics, installs the listener again and calls the
 * subclass's initTile. Subclasses call initBinding after super.onCreate, and because initTile runs
 * from onResume, which comes after onCreate, binding is already set when initTile runs. The IM
 * listener posts notifications while the app is in the background and sends the user to login when
 * the account is forced offline.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.config.AppManager;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.SystemUtil;
import com.cn.elvanor.tools.ToolUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity<T extends ViewDataBinding> extends SupportActivity {
    /**
     * Null until a subclass calls initBinding; anything that reads it before then fails.
     */
    public T binding;
    public static final int MODE_LOADMORE = 0;
    public static final int MODE_PULL = 1;
    /**
     * The activity itself, kept for toLogin so it can start LoginActivity from inside the IM
     * listener.
     */
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断网络状态
        if (!Constants.isNetworkAvailable(this)) {
            showTip("请检查网络");
        }
        //初始化状态栏
        setStatusBar(getWindow(), true);
        AppManager.getAppManager().addActivity(this);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = this;
        setCustomConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Installed again on every resume, so the activity now in front is the one whose listener
        // receives IM events.
        setCustomConfig();
        // Called on every resume, not only once, so subclasses' initTile sets listeners and titles
        // again each time the screen returns.
        initTile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    abstract void initTile();

    public void initBinding(int id) {
        // Inflates the layout, sets it as the content view and keeps the generated binding.
        binding = DataBindingUtil.setContentView(this, id);
    }

    /**
     * 判断是否登录
     */
    public Boolean isLogin() {
        // True only when the token key exists and its stored value is non-empty; a missing key and
        // an empty token both count as logged out.
        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {//有对应key
            if (!TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("token", ""))) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public void showTip(String message) {
        try {
            // Null or empty messages are skipped, and any exception while showing the toast is
            // only logged.
            if (!TextUtils.isEmpty(message)) {
                Toast toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                toast.setText(message);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches status bar icons to dark when darkMode is true and back to light when it is false.
     * The branch is chosen by the name SystemUtil.getSystem returns: vendor flags are set through
     * reflection on "sys_miui" and "sys_flyme", and every other system gets the standard
     * light-status-bar flag. Any reflection or lookup failure is caught and logged, leaving the
     * status bar as it was.
     */
    public void setStatusBar(final Window window, final boolean darkMode) {
        if (window != null) {
            try {
                if (SystemUtil.getSystem().equals("sys_miui")) {
                    Class<? extends Window> clazz = window.getClass();
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    if (darkMode) {  //状态栏黑色字体
                        // setExtraFlags(value, mask) changes only the bits in the mask, so passing
                        // the flag as value sets it and passing 0 clears it.
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                    } else { //清除黑色字体
                        extraFlagField.invoke(window, 0, darkModeFlag);
                    }
                    // From Android M the standard flag is set as well, so dark icons are requested
                    // both ways.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (darkMode) {  //状态栏黑色字体
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else { //清除黑色字体
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }
                    }
                } else if (SystemUtil.getSystem().equals("sys_flyme")) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(params);
                    if (darkMode) {
                        // OR sets the dark-icon bit; AND with its complement clears only that bit
                        // and keeps the other flags.
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(params, value);
                    // The edited params only take effect once they are applied back to the window.
                    window.setAttributes(params);
                } else {
                    if (darkMode) {  //状态栏黑色字体
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else { //清除黑色字体
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置监听
     */
    private void setCustomConfig() {
        // This is one global TUIKit listener, so each created or resumed activity replaces it; the
        // most recently registered activity's context is the one used for the forced-offline redirect.
        TUIKit.setIMEventListener(new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                super.onNewMessages(msgs);
                // Notifications are posted only while the app is in the background, one per
                // message; null or empty lists are skipped.
                boolean isBack = ToolUtil.isBackground(AppContext.getInstance());
                if (isBack && msgs != null && msgs.size() > 0) {
                    for (int i = 0; i < msgs.size(); i++) {
                        TIMOfflinePushNotification notification = new TIMOfflinePushNotification(AppContext.getInstance(), msgs.get(i));
                        notification.doNotify(AppContext.getInstance(), R.drawable.ic_user);
                    }
                }
            }

            @Override
            public void onDisconnected(int code, String desc) {
            }

            @Override
            public void onForceOffline() {//被踢下线后激活此回调

                toLogin();
            }
        });
    }

    /**
     * 账号异地登陆跳转登陆
     */
    private void toLogin() {
        // Clearing every stored preference removes the token, so isLogin returns false afterward;
        // LoginActivity gets the onForceOffline flag so it can tell this case apart from a normal
        // logout.
        SharedPreferenceUtil.INSTANCE.clear();
        startActivity(new Intent(mContext, LoginActivity.class)
                .putExtra("onForceOffline", true)
        );
    }
}
