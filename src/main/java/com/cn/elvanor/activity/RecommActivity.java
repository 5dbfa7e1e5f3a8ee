/*
 * Lets the user share the app. Tapping the share button requests share content from the shareApp
 * API, and a response with status 1 is handed to UtilsUmeng.share. The UMShareAPI SDK is tied to
 * the activity lifecycle. onCreate passes it the saved bundle, onActivityResult and
 * onSaveInstanceState forward to it, and onDestroy releases it. Any other status shows nothing,
 * and an exception from the share call is only printed.
 */
package com.cn.elvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.databinding.ActivityRecommBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 推荐给朋友
 */
@EnableDragToClose
public class RecommActivity extends BaseActivity<ActivityRecommBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //侧滑返回
        Snake.host(this);
        initBinding(R.layout.activity_recomm);

        // The saved bundle is handed to UMShareAPI. Every callback below is empty, so any result
        // it returns has no visible effect.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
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

        binding.shareFid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed arguments go to shareApp as they are. The token defaults to "" when
                // none is stored.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "user", "5", "", SharedPreferenceUtil.INSTANCE.read("token", ""))
                        , new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                // The cast assumes the shareApp callback delivers an
                                // AppShareResponse.
                                AppShareResponse response = (AppShareResponse) baseResponse;
                                if (response.getStatus() == 1) {
                                    // An exception from UtilsUmeng.share is caught here and only
                                    // printed, so it does not escape the callback.
                                    try {
                                        UtilsUmeng.share(RecommActivity.this, response);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return null;
                            }
                        });
            }
        });

    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.title.setText("推荐给朋友");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI add its own state to the bundle that onCreate later passes back to it.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity once the activity is
        // destroyed.
        UMShareAPI.get(this).release();
    }
}
