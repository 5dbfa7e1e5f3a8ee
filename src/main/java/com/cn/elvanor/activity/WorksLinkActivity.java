/*
 * Lets the user type a works link and send it to the server for the resume. A tap on the commit
 * button, debounced by OnMultiClickListener, runs addLink. addLink trims the input, answers empty
 * text with a tip, and otherwise posts the link through ApiUtill together with the stored
 * session_id and token. Each reply's message is shown as a tip, and only status 1 closes the
 * screen.
 */
package com.cn.elvanor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ResumeUrlRespone;
import com.cn.elvanor.databinding.ActivityWorksLinkBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 作品链接: adds one link to the resume. On success the screen closes, and the resume screen
 * reloads its links when it resumes.
 */
@EnableDragToClose
public class WorksLinkActivity extends BaseActivity<ActivityWorksLinkBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_works_link);
        // Pan mode shifts the window so the focused edit box stays above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.linkCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                addLink();
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("作品链接");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void addLink() {
        // Trimming makes input of only spaces count as empty, so it gets the tip and no request is
        // sent.
        String url = binding.linkEdit.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            showTip("请输入作品链接地址");
            return;
        }
        // A missing session_id or token is sent as an empty string. The request runs on an io
        // thread and the callback on the main thread, so it may show tips and call finish(). If
        // the request fails, the callback never runs and the screen stays open.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addResumeUrl(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                url), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ResumeUrlRespone response = (ResumeUrlRespone) baseResponse;
                showTip(response.getMsg());
                // Any other status keeps the screen open with the typed link still in the box, so
                // the user can correct it and commit again.
                if (response.getStatus() == 1) {
                    finish();
                }
                // Returning null satisfies the Function1<BaseResponse, Unit> signature; ApiUtill
                // ignores the callback's result.
                return null;
            }
        });
    }
}
