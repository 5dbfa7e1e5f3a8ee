/*
 * Shows the about screen: the installed version, buttons that open the support chat, a web page
 * and the feedback screen, and an update check. Each onResume calls the version endpoint for
 * "android" and, on status 1, stores the download link, notes, version name and update type in
 * fields. It then compares the server version code with the installed one to set isNeedUpdate and
 * the update label. The update row's click handler reads those fields later. It shows a dialog
 * with the stored notes when isNeedUpdate is true, and a tip otherwise.
 */
package com.cn.elvanor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.VersionResponse;
import com.cn.elvanor.databinding.ActivityAboutUsBinding;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {
    /**
     * These four strings hold values from the last successful version reply and stay empty until
     * one arrives.
     */
    private String content = "";
    private String downloadPath = "";
    private String versionName = "";
    private String updateType = "";
    /**
     * Stays false until a reply reports a higher version code, so a tap before the first reply
     * shows the up-to-date tip.
     */
    private boolean isNeedUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_about_us);
        binding.webEm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a single chat with a fixed conversation id; the ChatInfo travels to the
                // chat screen as the "chatInfo" extra.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);//会话类型：单聊
                chatInfo.setId("support_agent");//会话id，群聊或单聊id
                chatInfo.setChatName("客服小姐姐");
                Intent intent = new Intent(AboutUsActivity.this, IMChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        binding.webDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,WebActivity.class).putExtra("type","xe"));
            }
        });
        binding.updatePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,OpinionActivity.class));
            }
        });
        binding.versionTv.setText("版本号" + Constants.getVersion(mContext));
        binding.updateLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isNeedUpdate) {
                    new CommomDialog(mContext, R.style.dialog, content, 3, updateType, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Hands the download link to whichever app handles ACTION_VIEW for
                                // that URI.
                                Uri uri = Uri.parse(downloadPath);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                            // When updateType is "2" the dialog is not dismissed here, so it stays
                            // open after either button; any other value, empty included, closes
                            // it.
                            if (!TextUtils.isEmpty(updateType) && TextUtils.equals("2", updateType)) {

                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setNegativeButton("下次再说").setPositiveButton("立即升级").setTitle("发现新版本" + versionName).show();
                } else {
                    showTip("已是最新版");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume so the label and flag match the newest server reply each
        // time the screen returns.
        initData();
    }

    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().vis(HeaderUtil.getHeaders(), "android"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // The shared API helper passes a BaseResponse, which this endpoint's callback
                // casts to VersionResponse.
                VersionResponse response = (VersionResponse) baseResponse;
                // On any status other than 1 only the message is shown, and the fields keep their
                // earlier values.
                if (response.getStatus() == 1) {
                    updateType = response.getData().getType();
                    downloadPath = response.getData().getDownload();
                    content = response.getData().getContent();
                    versionName = response.getData().getVersionname();
                    // The server code is a string parsed to an int; e.g. server "12" against
                    // installed 11 shows the update label, and "12" against 12 hides it.
                    if (Integer.valueOf(response.getData().getVersioncode()) > Constants.getVersionCode(mContext)) {
                        binding.updateTv.setText("有新版本，点击更新");
                        binding.labelTv.setVisibility(View.VISIBLE);
                        isNeedUpdate = true;
                    } else {
                        // Resetting here lets a later reply clear an update flag set by an earlier
                        // one.
                        isNeedUpdate = false;
                        binding.updateTv.setText("");
                        binding.labelTv.setVisibility(View.GONE);
                    }

                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    void initTile() {
        // Sets the screen title and makes the back button close the screen.
        binding.titleBar.title.setText("关于我们");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
