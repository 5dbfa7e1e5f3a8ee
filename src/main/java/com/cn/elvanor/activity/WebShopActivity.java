/*
 * Opens a web page inside the app and wraps it with a title bar. onCreate reads the url and type
 * extras, then initView configures the WebView: DOM storage and JavaScript on, wide viewport, zoom
 * off. It also installs a client that keeps followed links inside this WebView and, for type "1",
 * copies each finished page's title into the bar. The title-bar back arrow and the system back key
 * both walk the WebView history before closing. onDestroy hides the WebView and passes it to
 * Constants.destroyWebView before the activity itself is destroyed.
 */
package com.cn.elvanor.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ActivityWebShopBinding;
import com.cn.elvanor.tools.Constants;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * 商城: shows the page of extra "mall_url". Type "1" marks an in-app link, whose title comes from
 * the page; otherwise the title is 积分商城.
 */
@EnableDragToClose
public class WebShopActivity extends BaseActivity<ActivityWebShopBinding> {

    /**
     * Both fields start empty and are then overwritten by the intent extras, which may be null
     * when an extra is missing.
     */
    private String url = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_web_shop);
        url = getIntent().getStringExtra("mall_url");
        type = getIntent().getStringExtra("type");
        // initView must run after initBinding, because it reaches the WebView through binding, and
        // after the extras are read, because it loads url and the client reads type later.
        initView();
    }

    private void initView() {
        WebSettings settings = binding.shopWeb.getSettings();
        /**设置可使用localStorage*/
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        binding.shopWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the link is loaded into this same WebView and consumed by returning
                // true. From 26 on, returning false lets the WebView load it itself, so followed
                // links stay in the app either way.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // A null or empty page title leaves the bar text as it was instead of blanking it.
                if (TextUtils.equals("1", type) && !TextUtils.isEmpty(title)) {
                    binding.titleBar.title.setText(title);
                }
            }
        });
        // Mixed-content modes exist only from Lollipop; compatibility mode lets an https page load
        // some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // TextUtils.isEmpty accepts null, so a missing or empty url leaves the WebView blank
        // rather than failing.
        if (!TextUtils.isEmpty(url)) {
            binding.shopWeb.loadUrl(url);
        }
    }

    @Override
    void initTile() {
        // initTile runs on every resume, so a page title already shown is kept.
        if (!TextUtils.equals("1", type)) {
            binding.titleBar.title.setText("积分商城");
        }
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap goes back one page while history exists and closes the screen only from
                // the first page.
                if (binding.shopWeb.canGoBack()) {
                    binding.shopWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (binding.shopWeb.canGoBack()) {
            binding.shopWeb.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden first and then handed to Constants.destroyWebView, both before
        // super.onDestroy runs.
        if (binding.shopWeb != null) {
            binding.shopWeb.setVisibility(View.GONE);
            Constants.destroyWebView(binding.shopWeb);
        }
        super.onDestroy();
    }
}
