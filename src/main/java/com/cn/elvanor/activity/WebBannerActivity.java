/*
 * Hosts a web page given by the intent's "url" extra. When that page is on the account server's
 * host, this activity is exposed to the page's JavaScript as "webplus". Page scripts can then
 * share through the Umeng share API, open the wallet, shop, login or detail screens, or download
 * an image and save it to external storage; the download result returns to the main thread through
 * a Handler. Some jSbridgeNative calls store a code in isGoTask and finish, and onDestroy turns
 * that code into an RxBus event. Links to other hosts leave the WebView for an external app.
 */
package com.cn.elvanor.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.databinding.ActivityWebBannerBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.cn.elvanor.tools.Constants;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebBannerActivity extends BaseActivity<ActivityWebBannerBinding> {
    private Context context;
    private String url = "";
    /**
     * "0" means no event is sent. jSbridgeNative sets "1", "2" or "3" just before finishing, and
     * onDestroy reads the value.
     */
    private String isGoTask = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_web_banner);

        context = this;
        // Recovers a share authorization result that was pending when the activity was recreated,
        // using the state saved in onSaveInstanceState. The listener is empty, so that result is
        // not acted on here.
        UMShareAPI.get(this).fetchAuthResultWithBundle(WebBannerActivity.this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });

        // When this extra is absent, url is null, isOwnSite returns false and the bridge is not
        // added.
        url = getIntent().getStringExtra("url");
        initView();
    }

    private void initView() {
        WebSettings settings = binding.bannerWeb.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open windows with window.open.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        binding.bannerWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // pages of other sites open in the system browser, away from the webplus bridge
                if (!isOwnSite(url)) {
                    try {
                        // With no app to open the link, the exception is swallowed. Returning true
                        // keeps the WebView from loading the link in either case.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app can handle this link
                    }
                    return true;
                }
                // Links on the own host stay inside the WebView. Below API 26 they are loaded
                // explicitly; on 26 and later returning false lets the WebView load them.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Copies the page's document title into the title bar. An empty title leaves the
                // previous text in place.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.title.setText(title);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The host check is made only once, on the starting address. Later clicks to other hosts
        // are diverted by shouldOverrideUrlLoading above.
        if (isOwnSite(url)) {
            binding.bannerWeb.addJavascriptInterface(this, "webplus");
        }
        binding.bannerWeb.loadUrl(url);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Constants.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

    }

    /** Whether the address is on the app's own server, the only pages that may call webplus. */
    private boolean isOwnSite(String address) {
        // Compares only the host parts of the two addresses, so scheme, port and path are ignored.
        // A null address gives false.
        return address != null && TextUtils.equals(Uri.parse(address).getHost(), Uri.parse(AppRequest.INSTANCE.getACCOUNTURL()).getHost());
    }

    //分享
    @JavascriptInterface
    public void startShare(final String type) {
        // Requests share content for the given type, sending the stored token. Only a response
        // with status 1 stores "share_type" and opens the share sheet; any exception is printed
        // and the page is told nothing.
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "user", type, "", SharedPreferenceUtil.INSTANCE.read("token", "")),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        AppShareResponse response = (AppShareResponse) baseResponse;
                        if (response.getStatus() == 1) {
                            try {
                                SharedPreferenceUtil.INSTANCE.insert("share_type", type);
                                UtilsUmeng.share(WebBannerActivity.this, response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                }
        );
    }

    //钱包
    @JavascriptInterface
    public void wallet() {
        // A user who is not logged in is sent to the login screen instead of the wallet.
        if (isLogin()) {
            startActivity(new Intent(WebBannerActivity.this, MontyActivity.class));
        } else {
            startActivity(new Intent(WebBannerActivity.this, LoginActivity.class));
        }
    }

    //小店
    @JavascriptInterface
    public void mallgoods(String url) {
        // The page's address is passed on unchanged as the "mall_url" extra.
        startActivity(new Intent(WebBannerActivity.this, WebShopActivity.class).putExtra("mall_url", url));
    }

    //下载图片保存相册
    @JavascriptInterface
    public void startSavePhoto(String url) {
        // The download runs asynchronously, so the script call returns before the image is saved.
        asyncGet(url);
    }

    private void asyncGet(final String url) {
        // Creates a new client for each download and keeps it in the client field.
        client = new OkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Network errors end in the same failure toast as a bad response.
                handler.sendEmptyMessage(IS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = handler.obtainMessage();
                if (response.isSuccessful()) {
                    msg.what = IS_SUCCESS;
                    // Reads the whole body into memory; reading the bytes also closes the
                    // response.
                    msg.obj = response.body().bytes();
                    handler.sendMessage(msg);
                } else {
                    response.close();
                    handler.sendEmptyMessage(IS_FAIL);
                }
            }
        });
    }

    private static final int IS_SUCCESS = 1;
    private static final int IS_FAIL = 0;
    private OkHttpClient client;
    /**
     * The Handler is constructed while the activity is being created on the main thread, so
     * handleMessage runs there. This is what makes the toasts and the file save happen on the main
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            byte[] mByte;
            switch (msg.what) {
                case IS_SUCCESS:
                    mByte = (byte[]) msg.obj;
                    // Decoding returns null when the bytes are not an image, for example a
                    // successful response that holds text, and that case shows the failure toast.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(mByte, 0, mByte.length);
                    if (bitmap == null) {
                        Toast.makeText(getApplicationContext(), "保存失败！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    onSaveBitmap(bitmap, getApplicationContext());
                    break;
                case IS_FAIL:
                    Toast.makeText(getApplicationContext(), "保存失败！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void onSaveBitmap(Bitmap bmp, Context context) {
        // mkdir creates only this last folder level, directly under the external storage root.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names the file after the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, giving the least compression loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        // Shown only after the file is written and the scan broadcast is sent.
        Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
    }


    //JS调用登录
    @JavascriptInterface
    public void webLogin() {
        // Finishes this page so that leaving the login screen does not return here.
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    /**
     * 供网页调用的原生跳转
     *
     * @param type 跳转类型
     * @param id   目标id，部分类型为空时跳转列表
     */
    @JavascriptInterface
    public void jSbridgeNative(String type, String id) {
        // Type "0" stores code "3", so onDestroy posts event type 31. Unrecognised types do
        // nothing.
        if (type.equals("0")) {
            isGoTask = "3";
            finish();
        } else if (type.equals("1")) {
            // Type "1" opens the news list when id is empty, or one news item's detail otherwise.
            if (TextUtils.isEmpty(id)) {
                startActivity(new Intent(context, IndexNewsActivity.class));
            } else {
                startActivity(new Intent(context, IndexNewDetailsActivity.class).putExtra("id", id));
            }
        } else if (type.equals("2")) {
            if (TextUtils.isEmpty(id)) {
                // Type "2" opens the list screen with the action set to that label when id is
                // empty, or a part-time job detail otherwise.
                startActivity(new Intent(context, TurnOnActivity.class).setAction("线下兼职"));
            } else {
                startActivity(new Intent(context, PartDetailActivity.class).putExtra("id", id));
            }
        } else if (type.equals("3")) {
            // Type "3" with an empty id stores code "1", so onDestroy posts INDEXTOTASK with extra
            // "2".
            if (TextUtils.isEmpty(id)) {
                isGoTask = "1";
                finish();
            } else {
                startActivity(new Intent(context, TaskDetailsActivity.class).putExtra("id", id));
            }
        } else if (type.equals("4")) {
            if (TextUtils.isEmpty(id)) {
                startActivity(new Intent(context, StrategyTypeActivity.class));
            } else {
                Intent intent = new Intent(context, StrategyDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "public");
                context.startActivity(intent);
            }
        } else if (type.equals("5")) {
            // Type "5" stores code "2", so onDestroy posts INDEXTOTASK with extra "1".
            isGoTask = "2";
            finish();
        } else if (type.equals("6")) {
            // Types "6" and "7" ignore an empty id. Type "7" passes the id on as the shop address
            // and finishes this page.
            if (!TextUtils.isEmpty(id)) {
                startActivity(new Intent(context, AdvActivity.class).putExtra("id", id));
            }
        } else if (type.equals("7")) {
            if (!TextUtils.isEmpty(id)) {
                startActivity(new Intent(context, WebShopActivity.class).putExtra("mall_url", id).putExtra("type", "1"));
                finish();
            }
        }
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressedSupport, stepping back through page history before closing.
                if (binding.bannerWeb.canGoBack()) {
                    binding.bannerWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (binding.bannerWeb.canGoBack()) {
            binding.bannerWeb.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the share and login apps so UMShareAPI can complete their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the state that fetchAuthResultWithBundle reads back in onCreate.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Releases the share API before the WebView is torn down.
        UMShareAPI.get(this).release();
        if (binding.bannerWeb != null) {
            binding.bannerWeb.setVisibility(View.GONE);
            Constants.destroyWebView(binding.bannerWeb);
        }

        // The event is posted before super.onDestroy. Codes "1" and "2" map to INDEXTOTASK extras
        // "2" and "1", and code "3" maps to event type 31.
        if (isGoTask.equals("1")) {
            //任务列表
            RxBus.getDefault().post(new EventType().setType(EventType.INDEXTOTASK).setExtra("2"));
        } else if (isGoTask.equals("2")) {
            //新媒体列表
            RxBus.getDefault().post(new EventType().setType(EventType.INDEXTOTASK).setExtra("1"));
        } else if (isGoTask.equals("3")) {
            RxBus.getDefault().post(new EventType().setType(31));
        }
        super.onDestroy();
    }
}
