/*
 * Shows a bundled HTML page from the app's assets in a WebView, passes the saved login token in
 * the query string, and links that page to native screens. onCreateView builds the binding, then
 * initView configures the WebView. It installs a client that sends non-asset links to an outside
 * app, registers this fragment as the JavaScript object "webplus", and loads the page. The page
 * calls goPart to open a chat and goNews to open a notification list, and a native text opens the
 * contact list. The page reloads on each resume and each time the fragment is shown again, and
 * onDestroy tears the WebView down.
 */
package com.cn.elvanor.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.elvanor.R;
import com.cn.elvanor.activity.ChatActivity;
import com.cn.elvanor.activity.ContactListActivity;
import com.cn.elvanor.activity.TurnOnActivity;
import com.cn.elvanor.databinding.FragmentNewsBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.Constants;

public class NewsFragment extends BaseFragment<FragmentNewsBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Context context;
    public NewsFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static NewsFragment newInstance(String param1, String param2) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // The binding is built first because initView and every later method read binding.homeWeb;
        // mView is assigned before super.onCreateView is called.
        initBinding(R.layout.fragment_news, container);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the
        // WebView keeps its size while a field on the page has focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mView = binding.getRoot();
        initView();
        // context is captured after initView runs; it is only read later, inside click handlers
        // and the JavaScript bridge methods.
        context = getContext();
        return super.onCreateView(inflater, container, bundle);
    }


    private void initView() {
        // The token is appended to the query string without encoding; when none is saved, the
        // default passed to read is used.
        String url = "file:///android_asset/index.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", "");
        WebSettings settings = binding.homeWeb.getSettings();
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lets the page's viewport meta tag set the layout width
        // and zooms the page out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);// 不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        binding.homeWeb.setHorizontalScrollBarEnabled(false);
        binding.homeWeb.setVerticalScrollBarEnabled(false);
//        WebViewClient 就是帮助WebView处理各种通知、请求事件的
        binding.homeWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url != null && !url.startsWith("file:///android_asset/")) {
                    // pages outside the bundled assets open in the system browser
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app can handle this link
                    }
                    // Returning true tells the WebView the load was handled, so it stays on its
                    // current page; if no app takes the link, the link is dropped without notice.
                    return true;
                }
                // Below Android O the asset URL is loaded explicitly and consumed; from O on,
                // returning false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }


        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置js交互
        binding.homeWeb.addJavascriptInterface(this, "webplus");
        // The bridge is registered before loadUrl so the "webplus" object is present when the
        // page's scripts first run.
        binding.homeWeb.loadUrl(url);
        // Remote debugging is turned on only when Constants.isDebuggable reports so for the host
        // activity, and only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Constants.isDebuggable(getActivity())) {
            // 使在chrome中调试web网页成为可能
            WebView.setWebContentsDebuggingEnabled(true);
        }

        binding.contactTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ContactListActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden, detached and destroyed before the fragment is destroyed.
        if (binding.homeWeb != null) {
            binding.homeWeb.setVisibility(View.GONE);
            binding.homeWeb.removeJavascriptInterface("webplus");
            if (binding.homeWeb.getParent() instanceof ViewGroup) {
                ((ViewGroup) binding.homeWeb.getParent()).removeView(binding.homeWeb);
            }
            binding.homeWeb.destroy();
        }
        super.onDestroy();

    }
//注意@JavascriptInterface js交互必须添加

    @JavascriptInterface
    public void goPart(String nick, String uid) {
        // Called from page JavaScript on a WebView thread, not the UI thread; opens ChatActivity
        // with the nick and uid the page passes, using the context captured in onCreateView.
        startActivity(new Intent(context, ChatActivity.class)
                .putExtra("nick", nick)
                .putExtra("uid", uid));
    }

    @JavascriptInterface
    public void goNews(int i) {
        // 1 opens TurnOnActivity with FLAG as the intent action and 2 with FLAGJOB; any other
        // number does nothing.
        if (i == 1) {
            startActivity(new Intent(context, TurnOnActivity.class).setAction(PartNewFragment.FLAG));
        } else if (i == 2) {
            startActivity(new Intent(context, TurnOnActivity.class).setAction(PartNewFragment.FLAGJOB));
        }

    }

    @Override
    protected void initBindingVar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading re-runs the page with its current URL, so the token in it is the one read when
        // initView ran and is not read again here.
        binding.homeWeb.reload();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show and hide transactions, where onResume does not, so this
        // reload covers switching back to a fragment that was hidden.
        if (!hidden) {
            binding.homeWeb.reload();
        }
    }
}
