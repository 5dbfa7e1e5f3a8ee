/*
 * Hosts a chat page from the app's assets in a WebView, passing the stored token and the peer's
 * uid in the query string. When the page calls gallerypick, a bottom sheet offers the camera or
 * the album. The chosen image is decoded at reduced size, encoded as Base64 PNG, and handed back
 * by running the page's uploadPath function. The camera output URI is kept in instance state so
 * the result can still be found if the activity is recreated while the camera is open.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ActivityChatBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GetPathVideo;
import com.cn.elvanor.tools.ImageUtils;
import com.cn.elvanor.tools.MyBottomSheetDialog;
import com.cn.elvanor.tools.PhotoTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.ByteArrayOutputStream;

/**
 * Together with Snake.host(this) in onCreate, this enables the drag-to-close gesture for the
 * activity.
 */
@EnableDragToClose
public class ChatActivity extends BaseActivity<ActivityChatBinding> {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_chat);
        context = this;
        // Restores the camera output URI when the activity is recreated between takePhoto and its
        // result.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
        }
        // The token and uid are concatenated into the query as they are read, without encoding.
        String url = "file:///android_asset/chat.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", "") + "&uid=" + getIntent().getStringExtra("uid");
        final WebSettings webSettings = binding.chatWeb.getSettings();
        /**
         * 显式的打开js允许本地存储
         */
        webSettings.setDomStorageEnabled(true);
        /**
         * 设置支持自适应屏幕方式
         */
        webSettings.setUseWideViewPort(true);
//        设置*屏幕适配 双击变大变小
        webSettings.setLoadWithOverviewMode(true);
//        支持js
        webSettings.setJavaScriptEnabled(true);
        // Needed by the page itself; WebChromeClient below also lets alerts and similar script
        // dialogs be shown.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // 缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置不能横向滚动、上下滚动，指适合单向滚动
        binding.chatWeb.setHorizontalScrollBarEnabled(false);
        binding.chatWeb.setVerticalScrollBarEnabled(false);

        final WebChromeClient wvcc = new WebChromeClient();
        binding.chatWeb.setWebChromeClient(wvcc);

        binding.chatWeb.setWebViewClient(new WebViewClient() {
            //返回false，意味着请求过程里，不管有多少次的跳转请求（即新的请求地址），均交给webView自己处理，这也是此方法的默认处理
            //返回true，说明自己加载新的地址
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                if (Build.VERSION.SDK_INT < 26){
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        // Allows the asset page to load some HTTP resources under compatibility rules.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page reaches gallerypick through the "webplus" name.
        binding.chatWeb.addJavascriptInterface(this, "webplus");
        binding.chatWeb.loadUrl(url);
        if (Build.VERSION.SDK_INT >= 19 && Constants.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void ImgDialog() {
        new MyBottomSheetDialog(context)
                .build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the camera option checks permissions; picking from the album goes
                        // straight through.
                        if (Constants.lacksPermissions(context)) {
                            showTip("您还没有开通相机权限,请开通权限");
                        } else {
                            // The camera writes its image to this URI, which onActivityResult
                            // reads because the camera result carries no data of its own.
                            uriPath = PhotoTools.takePhoto(ChatActivity.this);
                        }
                    }
                })
                .setSecondItem("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoTools.getImageFromAlbum(ChatActivity.this);
                    }
                })
                .show();
    }

    /**
     * Camera output location; it is saved in onSaveInstanceState and restored in onCreate.
     */
    private Uri uriPath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1022: 相册选择返回
        if (requestCode == PhotoTools.CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // The album's content URI is resolved to a file path, and the image is decoded and
            // downsampled towards 480 by 800 to bound memory.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, data.getData()), 480, 800);
            if (bitmap == null) {
                showTip("图片上传失败，请重新选择");
                return;
            }
            // Base64 without line breaks fits inside the single-quoted JavaScript literal below.
            final String encodedImage = sendPhoto(bitmap);
            // Posting to the WebView runs loadUrl on the main thread after onActivityResult
            // returns.
            binding.chatWeb.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.chatWeb.loadUrl("javascript:uploadPath('" + encodedImage + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // 1011: 拍照返回
        if (requestCode == PhotoTools.TAKE_PHOTO && resultCode == RESULT_OK) {
            // The camera branch decodes from uriPath instead of the intent data.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPath), 480, 800);
            if (bitmap == null) {
                showTip("图片上传失败，请重新选择");
                return;
            }
            final String encodedImage = sendPhoto(bitmap);
            binding.chatWeb.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.chatWeb.loadUrl("javascript:uploadPath('" + encodedImage + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    public String sendPhoto(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 40 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 40, bos);
        // 转为Base64字符串
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @JavascriptInterface
    public void gallerypick() {
        // the page calls this on the WebView's own thread; the sheet is built on the main one
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImgDialog();
            }
        });
    }

    @Override
    void initTile() {
        // The title shows the "nick" extra from the intent.
        binding.titleBar.title.setText(getIntent().getStringExtra("nick"));
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the WebView by stopping loads, disabling script, clearing history, removing
        // children and destroying it; any exception is only logged.
        try {
            binding.chatWeb.stopLoading();
            binding.chatWeb.getSettings().setJavaScriptEnabled(false);
            binding.chatWeb.clearHistory();
            binding.chatWeb.removeAllViews();
            binding.chatWeb.destroy();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (binding.chatWeb != null) {
            binding.chatWeb.setVisibility(View.GONE);
        }
    }
}
