package com.cn.elvanor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 心跳服务: started by MainActivity with the interval in seconds under "hearbeat_time"; posts a
 * heartbeat at once and then every interval until the service is stopped.
 */
public class HeartBeatService extends Service {

    private Handler handler = new Handler(Looper.getMainLooper());
    private int hearbeatTime = 10;

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            heartBeat();
            handler.postDelayed(this, hearbeatTime * 1000L);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            hearbeatTime = intent.getIntExtra("hearbeat_time", 10);
        }
        // An interval below one second would flood the server.
        if (hearbeatTime <= 0) {
            hearbeatTime = 10;
        }
        // A second start replaces the running timer instead of adding another one.
        handler.removeCallbacks(heartBeatRunnable);
        handler.post(heartBeatRunnable);
        return START_NOT_STICKY;
    }

    /**
     * 心跳: the same body as the option and homepage calls.
     */
    private void heartBeat() {
        Map<String, String> body = new HashMap<>();
        body.put("side", "qiuzhi");
        body.put("platform", "android");
        body.put("uid", SharedPreferenceUtil.INSTANCE.read("userid", "false"));
        body.put("version", Constants.getVersion(AppContext.instance));

        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().heartBeat(HeaderUtil.getHeaders1(), body), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(heartBeatRunnable);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
