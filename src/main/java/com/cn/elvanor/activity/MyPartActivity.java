/*
 * One-button screen that sends the user to get the com.cn.partmerchant package. On the "huawei"
 * channel it first tries to open a store with Constants.toMarket; if that returns false, and on
 * every other channel, it fetches a download link from the server and opens it with an ACTION_VIEW
 * intent.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.VersionResponse;
import com.cn.elvanor.databinding.ActivityMyPartBinding;
import com.cn.elvanor.tools.Constants;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class MyPartActivity extends BaseActivity<ActivityMyPartBinding>{

    /**
     * Set in onCreate and used for the channel lookup and the store call.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_my_part);
        context=this;

        binding.pusFid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGoMark();
            }
        });
    }

    private void initGoMark() {
        // toMarket's return value decides the fallback: false means the download link is fetched
        // instead.
        switch (Constants.getChannel(context)){
            case "huawei":
                boolean isInstalled = Constants.toMarket(context, "com.cn.partmerchant", null);
                if (!isInstalled){  //没安装应用市场跳浏览器
                    initData();
                }
                break;
            default:
                initData();
                break;
        }
    }

    //获取下载地址并跳转
    private void initData() {
        // The platform is sent as "android"; on status 1 the returned download URL is opened by
        // whatever app handles ACTION_VIEW, otherwise the server message is shown.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().visPu(HeaderUtil.getHeaders(), "android"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                VersionResponse commonResponse = (VersionResponse) baseResponse;
                if (commonResponse.getStatus()==1){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(commonResponse.getData().getDownload()));
                    startActivity(intent);
                }else {
                    showTip(commonResponse.getMsg());
                }
                return null;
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
        binding.titleBar.title.setText("我要招聘");
    }
}
