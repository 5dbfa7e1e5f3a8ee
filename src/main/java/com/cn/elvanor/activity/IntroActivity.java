/*
 * Shows a full-screen welcome pager of three local images with a dot indicator, and reveals the
 * next button only on the last page. onCreate sets the window style before setContentView, then
 * runs initHide and initView. The next button goes to LoginActivity when the "look_permissiondes"
 * flag is set, and also records "firstlogin". Otherwise it goes to PermissionDesActivity. Either
 * way the intro screen closes. initHide asks the server for a hide type and clears the stored
 * login when the server reports that the user is not logged in.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.HideShowResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IntroActivity extends AppCompatActivity {
    private ConvenientBanner mBanner;
    private Button mBtn_next;
    /**
     * The array order is the page order; with three images the last page is index 2, which
     * onPageSelected checks.
     */
    private final Integer[] images = {R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3};
    /**
     * The pair of dot images handed to setPageIndicator for the banner's page dots.
     */
    private final int[] dots = {R.mipmap.gray_dot, R.mipmap.light_dot};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro);
        initHide();
        initView();
    }

    private void initView() {
        mBtn_next = (Button) findViewById(R.id.next_btn);
        mBanner = (ConvenientBanner) findViewById(R.id.banner);
        mBtn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag reads as false when it was never stored, so a first run goes to the
                // permission screen.
                if (SharedPreferenceUtil.INSTANCE.read("look_permissiondes",false)) {
                    // 跳转登录界面
                    startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                    SharedPreferenceUtil.INSTANCE.insert("firstlogin",1);
                    // Finishing keeps the intro off the back stack, so back from the next screen
                    // does not return here.
                    finish();
                }else {
                    // 跳转权限说明界面
                    startActivity(new Intent(IntroActivity.this, PermissionDesActivity.class));
                    finish();
                }

            }
        });
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, Arrays.asList(images))
                .setPageIndicator(dots)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(false);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is hard-wired as the last page; adding or removing images in the
                // array means changing this number.
                if (position == 2) {
                    mBtn_next.setVisibility(View.VISIBLE);
                } else {
                    mBtn_next.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * createView builds one full-size ImageView stretched with FIT_XY and keeps it in the field.
     * UpdateUI then sets the drawable id for the page, so it depends on createView having run
     * first.
     */
    static class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟统计
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a collection; the JVM is free to ignore the request.
        System.gc();
    }

    /**
     * 获取隐藏类型，登录失效时清除本地登录信息
     */
    private void initHide() {
        // Empty strings are sent when no login is stored.
        String token = "", session_id = "";
        // Both values are read only when a token exists, so a stored session id without a token is
        // not sent.
        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
            session_id = SharedPreferenceUtil.INSTANCE.read("session_id", "");
            token = SharedPreferenceUtil.INSTANCE.read("token", "");
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().hide(HeaderUtil.getHeaders(), session_id, token), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                HideShowResponse response = (HideShowResponse) baseResponse;
                if (response.getStatus() == 1) {

                    // The hide type is saved on the AppContext singleton whenever the status is 1,
                    // whatever the login value.
                    AppContext.getInstance().setHideType(response.getData().getType());
                    // A login value of 0 drops the stored token and session id; the hasKey check
                    // skips removal when nothing is stored.
                    if (response.getLogin() == 0) {
                        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
                            SharedPreferenceUtil.INSTANCE.remove("token");
                            SharedPreferenceUtil.INSTANCE.remove("session_id");
                        }
                    }
                }
                return null;
            }
        });
    }
}
