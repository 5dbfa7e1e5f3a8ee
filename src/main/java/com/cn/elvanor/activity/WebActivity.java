/*
 * Shows one WebView page whose address and title bar text are chosen by the intent's "type" extra.
 * The address is either a bundled asset chat page carrying the stored token, one of two pages on
 * the account server, or a URL passed in the intent. initView configures the WebView, keeps link
 * clicks inside it and loads the address. The back key and the title-bar arrow step back through
 * page history before closing the screen, and onDestroy hands the WebView to
 * Constants.destroyWebView.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.elvanor.R;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.databinding.ActivityWebBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.Constants;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private Context context;
    /**
     * Stays empty when "type" matches none of the branches, and that empty string is what gets
     * loaded.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_web);
        context = this;

        initView();
    }

    private void initView() {
        if (getIntent().getStringExtra("type").equals("em")) {
            // The token is read from shared preferences, defaulting to an empty string, and is
            // appended to the query as-is.
            url = "file:///android_asset/achat.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", "") + "&uid=" + "admin";
            binding.titleBar.title.setText("在线客服");
        } else if (getIntent().getStringExtra("type").equals("xe")) {
            binding.titleBar.title.setText("用户协议");
            url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=App&c=AppSystem&a=agreement";
        } else if (getIntent().getStringExtra("type").equals("zd")) {
            binding.titleBar.title.setText("职豆说明");
            // Only this branch depends on a second extra, "url", which supplies the page address.
            url = getIntent().getStringExtra("url");
        } else if (getIntent().getStringExtra("type").equals("help")) {
            binding.titleBar.title.setText("帮助中心");
            url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=Mobile&c=Help&a=index&pid=1&type=1";
        }

        WebSettings settings = binding.appWeb.getSettings();
        /**设置可使用localStorage*/
        settings.setDomStorageEnabled(true);
        // Wide viewport and overview mode together scale the page so its width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        //进行以下设置从而防止网页调用js脚本中的window.open()等方法无法弹出窗口情况。
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持缩放，默认为true
        settings.setSupportZoom(false);
        //是否使用内置缩放机制
        settings.setBuiltInZoomControls(false);
        //是否显示缩放按钮
        settings.setDisplayZoomControls(false);

        binding.appWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches keep a clicked link inside this WebView. Below API 26 the link is
                // loaded explicitly and reported as handled, while on 26 and later returning false
                // lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure sub-resources. The setting
            // exists only from Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        binding.appWeb.loadUrl(url);

        // Remote debugging of the page is switched on only from KitKat, where the call exists, and
        // only when Constants.isDebuggable returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Constants.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy runs.
        if (binding.appWeb != null) {
            binding.appWeb.setVisibility(View.GONE);
            Constants.destroyWebView(binding.appWeb);
        }
        super.onDestroy();
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressedSupport, so the arrow and the system back key behave the
                // same way.
                if (binding.appWeb.canGoBack()) {
                    binding.appWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (binding.appWeb.canGoBack()) {
            binding.appWeb.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
