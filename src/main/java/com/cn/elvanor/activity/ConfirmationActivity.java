/*
 * Confirms a signup for the job named by the `job_id` and `job_type` extras. A confirm tap runs
 * `apply`, which builds a form map of token, session id and optional text. It posts to `applyNews`
 * for "online" jobs and to `jobApply` for "jobs" or "tasks"; any other type sends nothing. On
 * success it opens `SignUpSuccessActivity` with the reply and closes. A status of 2 instead calls
 * `initUserBean`, which fetches the profile and opens `UserInfoActivity` with it.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.SignUpSuccessResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.databinding.ActivityConfirmationBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Marks the activity for the drag-to-close behaviour hooked up by `Snake.host(this)` in
 * `onCreate`.
 */
@EnableDragToClose
public class ConfirmationActivity extends BaseActivity<ActivityConfirmationBinding>{
    private String jobId;
    private String jobType;
    /**
     * This class's own context field, assigned in `onCreate` and used by the click handlers and
     * reply callbacks to start activities.
     */
    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_confirmation);
        // Assigned before `initView`, so every listener registered there runs with it set.
        mContext = this;
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("确认报名");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        jobId = getIntent().getStringExtra("job_id");
        jobType = getIntent().getStringExtra("job_type");
        binding.confirmBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                apply();
            }
        });
        binding.agreementTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the web page for the agreement, passing the type value "xe".
                startActivity(new Intent(mContext, WebActivity.class).putExtra("type","xe"));
            }
        });
    }

    private void apply() {
        // The raw text of the input is used; it is added to the form only when non-empty.
        String trim = binding.contentEt.getText().toString();
        Map<String,String> map = new HashMap<>();
        map.put("token",SharedPreferenceUtil.INSTANCE.read("token",""));
        map.put("session_id",SharedPreferenceUtil.INSTANCE.read("session_id",""));
        if(!TextUtils.isEmpty(trim)){
            map.put("content",trim);
        }
        // "online" jobs send the id under "aid"; "jobs" and "tasks" send it under "jid".
        if(TextUtils.equals("online",jobType)){
            map.put("aid",jobId);
            ApiUtill.Companion
                    .getInstance()
                    .getApi(AppRequest.INSTANCE.getApi().applyNews(HeaderUtil.getHeaders(),map), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            SignUpSuccessResponse response = (SignUpSuccessResponse) baseResponse;
                            // On status 1 the whole reply and the job type go to the success
                            // screen, and `finish` drops this screen from the back stack.
                            if(response.getStatus() == 1){
                                showTip(response.getMsg());
                                startActivity(new Intent(mContext,SignUpSuccessActivity.class).putExtra("job_type",jobType).putExtra("bean_data",response));
                                finish();
                            }else if(response.getStatus() == 2) { //完善资料
                                showTip(""+response.getMsg());
                                initUserBean();
                            }else if(response.getStatus() == 3){
                                showTip(""+response.getMsg());
                            }else if(response.getStatus() == 4){
                                showTip(""+response.getMsg());
                            }
                            else if(response.getStatus() == 5){//微信扫码
                                showTip(response.getMsg());
                                startActivity(new Intent(mContext,WxCodeActivity.class).putExtra("id",jobId));
                            }
                            else{
                                showTip(response.getMsg());
                            }
                            return null;
                        }
                    });
        }else if(TextUtils.equals("jobs",jobType) || TextUtils.equals("tasks",jobType)){
            map.put("jid",jobId);
            ApiUtill.Companion
                    .getInstance()
                    .getApi(AppRequest.INSTANCE.getApi().jobApply(HeaderUtil.getHeaders(),map), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            SignUpSuccessResponse response = (SignUpSuccessResponse) baseResponse;
                            if(response.getStatus() == 1){
                                showTip(response.getMsg());
                                startActivity(new Intent(mContext,SignUpSuccessActivity.class).putExtra("job_type",jobType).putExtra("bean_data",response));
                                finish();
                            }else if(response.getStatus() == 2){
                                showTip("请完善资料");
                                initUserBean();
                            }else{
                                showTip(response.getMsg());
                            }
                            return null;
                        }
                    });
        }
    }

    /**
     * Fetches the user profile with the stored token and session id. On status 1 it puts the
     * `DataBean` in a bundle as "userBean", which requires it to be Serializable, and opens
     * `UserInfoActivity`; otherwise it shows a tip.
     */
    private void initUserBean() {
        ApiUtill.Companion
                .getInstance()
                .getApi(AppRequest.INSTANCE.getApi()
                                .userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""), SharedPreferenceUtil.INSTANCE.read("session_id","")),
                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                UserInfoResponse userInfoResponse = (UserInfoResponse) baseResponse;
                                if(userInfoResponse.getStatus() == 1) {
                                    UserInfoResponse.DataBean bean = userInfoResponse.getData();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("userBean",bean);
                                    startActivity(new Intent(mContext,UserInfoActivity.class).putExtras(bundle));
                                }else{
                                    showTip("没有数据");
                                }
                                return null;
                            }
                        });
    }
}
