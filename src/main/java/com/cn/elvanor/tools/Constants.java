/*
 * Collects static helpers shared across screens. They cover permission checks and requests with
 * fixed request codes, device and package details, web view teardown, navigation to the market and
 * from ad clicks, cache sizing and clearing, and tab styling. Activities are started by class name
 * through screen, which puts the activity package in front of a simple name. This lets the ad
 * router and DailyTools open screens without a compile-time reference to those classes. Sizing and
 * clearing the cache share the recursive getFolderSize and deleteDir walkers, which run over the
 * internal cache directory and, when present, the external one.
 */
package com.cn.elvanor.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.elvanor.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Constants {

    /**
     * These request codes are passed to requestPermissions, and an activity's
     * onRequestPermissionsResult tells the requests apart by these values.
     */
    public static final int REQUEST_PHONE_STATE = 1001;
    public static final int REQUEST_EXTERNAL_STORAGE = 1002;
    public static final int REQUEST_CAMERA = 1003;

    /**
     * Both storage permissions are requested together, although verifyStoragePermissions checks
     * only the write permission before asking.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case is reported as no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means there is no connection at all.
        return info != null && info.isConnected();
    }

    /**
     * 判断是否缺少权限
     */
    public static boolean lacksPermission(Context context, String permission) {
        // Only PERMISSION_DENIED counts as lacking, so a granted permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 是否缺少相机权限 (true: 缺少)
     */
    public static boolean lacksPermissions(Context context) {
        return lacksPermission(context, Manifest.permission.CAMERA);
    }

    /**
     * 申请读取手机状态权限 (login and register send the device id)
     */
    public static void verifyDePermissions(Activity activity) {
        if (lacksPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
        }
    }

    /**
     * 申请读写存储权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (lacksPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 申请相机权限
     */
    public static void requestCameraPermission(Context context) {
        // requestPermissions needs an Activity. With any other Context nothing is requested, even
        // when the camera permission is missing.
        if (context instanceof Activity && lacksPermissions(context)) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    /**
     * 设备id: ANDROID_ID, or one made from the build when the system has none.
     */
    public static String equipment(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes is deterministic, so the fallback id is the same on every call for the
        // same manufacturer, model and build fingerprint.
        if (TextUtils.isEmpty(id)) {
            id = UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
        }
        return id;
    }

    /**
     * 版本号 (versionCode)
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns 0 when the package lookup fails.
            return 0;
        }
    }

    /**
     * 版本名 (versionName)
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null, so callers get "" instead and can put the value straight
            // into request bodies such as the heartbeat body.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 渠道名: meta-data UMENG_CHANNEL of the application, "" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // get returns an Object because a meta-data value may be stored as a number rather
                // than a string, and toString handles both.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whether this is a debuggable build, the only kind that turns on remote debugging of web pages.
     */
    public static boolean isDebuggable(Context context) {
        // FLAG_DEBUGGABLE reflects the manifest's debuggable setting for the running build.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Stops the page, takes the web view out of its parent and destroys it, so a closed screen's
     * web view holds nothing.
     */
    public static void destroyWebView(WebView web) {
        web.stopLoading();
        // destroy() expects the web view to be detached from the view hierarchy, so it is removed
        // from its parent before being destroyed.
        if (web.getParent() instanceof ViewGroup) {
            ((ViewGroup) web.getParent()).removeView(web);
        }
        web.destroy();
    }

    /**
     * 打开应用市场的详情页; marketPkg picks the market app, null lets the system choose.
     */
    public static boolean toMarket(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        // NEW_TASK lets a Context that is not an Activity start the market screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Returns false up front when no market app, or not the requested one, can handle the
        // link, instead of relying on the exception.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 缓存大小 (内部和外部缓存目录), e.g. "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache directory can be null when shared storage is unavailable, and then
        // only the internal cache is counted.
        if (context.getExternalCacheDir() != null) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        // Directories are emptied recursively, but no directory is removed, including nested ones;
        // this branch returns true. Only plain files are deleted, and their delete result is what
        // the call returns.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
            return true;
        }
        return dir != null && dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for a missing or unreadable folder or for a plain file, and that
        // counts as zero bytes.
        File[] fileList = file == null ? null : file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // For example, 1310720 bytes becomes 1280 KB and then 1.25 MB, printed as "1.25MB".
        // Anything under 1024 bytes prints "0M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the short decimal form, so HALF_UP rounds the
            // printed value: 1.005 becomes 1.01, not 1.00.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    /**
     * 手机号中间四位打码: 13812345678 -> 138****5678
     */
    public static String replacePhone(String phone) {
        // A string shorter than seven characters has no middle four to cover, so it is returned
        // unchanged, and null becomes "".
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Keeps the first three characters and everything from index 7 on, so a seven-character
        // "1234567" gives "123****".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 是否为整数 (digits only)
     */
    public static boolean isNumber(String str) {
        // The pattern accepts digits only, so signs, spaces and decimal points fail. An empty or
        // null string is rejected before matching.
        return !TextUtils.isEmpty(str) && Pattern.compile("^[0-9]+$").matcher(str).matches();
    }

    /**
     * 文本转成 multipart 的 RequestBody
     */
    public static RequestBody toreRequestBody(String value) {
        // A null value is sent as an empty text part.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Tab 的自定义视图: one TextView with the title at that index.
     */
    public static View getTabView(Context context, List<String> tabList, int position) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // position must be a valid index into tabList.
        textView.setText(tabList.get(position));
        // The size of 14 and the unselected colour are the same as the unselected state in
        // updateTabTextView, so a new tab starts out looking unselected.
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_home_no));
        return textView;
    }

    /**
     * 选中的 tab 加粗变深, 未选中的恢复
     */
    public static void updateTabTextView(Context context, TabLayout.Tab tab, boolean isSelect) {
        // Only a tab whose custom view is a TextView, as built by getTabView, is restyled. Any
        // other tab is left as it is.
        if (tab == null || !(tab.getCustomView() instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) tab.getCustomView();
        if (isSelect) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_home_chose));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_home_no));
        }
    }

    /**
     * 广告点击跳转, by explain_type as the ad adapters do:
     * "1" 需登录的网页 (url), "3" 网页 (url), "4" 资讯列表, "5" 商城 (url), "6" 外部浏览器 (url),
     * "7" 专题列表 (aid). Other types do nothing.
     */
    public static void initType(boolean isLogin, Context context, Activity activity, String explainType, String url, String aid) {
        // Without an activity or a type there is nothing to route.
        if (activity == null || explainType == null) {
            return;
        }
        switch (explainType) {
            case "1":
                // Type 1 sends a logged-out user to the login screen, and the url is not passed on
                // to it.
                if (isLogin) {
                    activity.startActivity(screen(activity, "WebBannerActivity").putExtra("url", url));
                } else {
                    activity.startActivity(screen(activity, "LoginActivity"));
                }
                break;
            case "3":
                // Types 3, 5 and 6 do nothing when the url is empty.
                if (!TextUtils.isEmpty(url)) {
                    activity.startActivity(screen(activity, "WebBannerActivity").putExtra("url", url));
                }
                break;
            case "4":
                activity.startActivity(screen(activity, "IndexNewsActivity"));
                break;
            case "5":
                if (!TextUtils.isEmpty(url)) {
                    activity.startActivity(screen(activity, "WebShopActivity").putExtra("mall_url", url));
                }
                break;
            case "6":
                if (!TextUtils.isEmpty(url)) {
                    DailyTools.startWeb(activity, url);
                }
                break;
            case "7":
                // The aid must be all digits, so a null or malformed id does nothing.
                if (isNumber(aid)) {
                    activity.startActivity(screen(activity, "AdvActivity").putExtra("id", aid));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds an explicit intent from a simple class name under com.cn.elvanor.activity. A wrong
     * name shows up only when the intent is started.
     */
    static Intent screen(Context context, String activityName) {
        return new Intent().setClassName(context, "com.cn.elvanor.activity." + activityName);
    }

    /**
     * 应用是否在运行 (has a task with one of its activities)
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Looks at no more than 100 tasks. On newer platforms this call returns only the caller's
        // own tasks. A task counts when either its top activity or its base activity belongs to
        // this package.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if ((info.topActivity != null && context.getPackageName().equals(info.topActivity.getPackageName()))
                    || (info.baseActivity != null && context.getPackageName().equals(info.baseActivity.getPackageName()))) {
                return true;
            }
        }
        return false;
    }
}
