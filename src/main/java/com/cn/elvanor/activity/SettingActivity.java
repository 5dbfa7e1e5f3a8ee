/*
 * Runs the settings screen. It shows the cache size and app version, and it clears the cache. It
 * checks the server for a newer version and logs out. It also opens the password, phone and
 * permission screens. Version checks and logout both confirm through showMessageDialog, which
 * supplies a cancel button. Leaving with the title back button or the system back action opens
 * MainActivity and finishes this screen.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.VersionResponse;
import com.cn.elvanor.databinding.ActivitySettingBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Snake so that the @EnableDragToClose annotation on the
        // class takes effect.
        Snake.host(this);
        initBinding(R.layout.activity_setting);
        context = this;
        ininView();
    }

    private void ininView() {
        try {
            // Any exception while measuring the cache is only printed, and the label keeps its
            // layout text.
            binding.setClear.setText(Constants.getTotalCacheSize(this).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.setVis.setText(Constants.getVersion(this));
        binding.layVis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpVis();
            }
        });
        //清理缓存
        binding.layClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.clearAllCache(SettingActivity.this);
                // The label is set to "0M" directly instead of being measured again after
                // clearing.
                binding.setClear.setText("0M");
                showTip("缓存已清理");
            }
        });
        //退出
        binding.setQut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("确认退出当前账户？", "", "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The IM logout result is ignored, and local logout goes on at once
                        // without waiting for it.
                        TIMManager.getInstance().logout(new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                        // Wipes every stored preference, then writes back the "firstlogin" and
                        // "userGide" values before opening the login screen.
                        SharedPreferenceUtil.INSTANCE.clear();
                        SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
                        SharedPreferenceUtil.INSTANCE.insert("userGide", "auth");
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finish();
                    }
                });
            }
        });
        // The password option is hidden when the stored "tyLogin" value is "TH" and shown with its
        // click handler otherwise; a missing value reads as empty and so shows it.
        if((SharedPreferenceUtil.INSTANCE.read("tyLogin",""))
                .equals("TH")){
            binding.updatePwd.setVisibility(View.GONE);
        }else {
            binding.updatePwd.setVisibility(View.VISIBLE);
            binding.updatePwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens FotPwdActivity with the extra type "2".
                    startActivity(new Intent(context, FotPwdActivity.class).putExtra("type","2"));
                }
            });
        }
        binding.updatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UpdatePhoneActivity.class));
            }
        });
        // Uses OnMultiClickListener, so the handler is onMultiClick rather than onClick.
        binding.perTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context,PermissionSettingsActivity.class));
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("设置");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back opens MainActivity and then finishes, instead of only returning to
                // the previous screen.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // The default back handling runs first, then MainActivity is started as with the title
        // back button.
        super.onBackPressedSupport();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    // 定义一个信息对话框的方法
    private void showMessageDialog(String title, String message, String positiveText,
                                   DialogInterface.OnClickListener okListener) {
        String positive;
        if (TextUtils.isEmpty(positiveText)) {
            positive = "知道了";
        } else {
            positive = positiveText;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);// 设定对话框标题
        builder.setMessage(message);
        builder.setPositiveButton(positive, okListener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();// 显示对话框
    }

    private void httpVis() {
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().vis(HeaderUtil.getHeaders(), "android"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                VersionResponse versionResponse = (VersionResponse) baseResponse;
                if (versionResponse.getStatus() == 1) {
                    // The server version code is parsed as an integer; a value that isn't numeric
                    // throws NumberFormatException inside this callback.
                    int i = Integer.valueOf(versionResponse.getData().getVersioncode());
                    // Shows the update dialog only when the server code is greater, e.g. server
                    // "12" against local 11 prompts an update, while 11 or less shows "已是最新版本".
                    if (i > Constants.getVersionCode(context)) {
                        showMessageDialog("更新提示", versionResponse.getData().getContent(), "更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse(versionResponse.getData().getDownload());
                                // Opens the download address with ACTION_VIEW, leaving the
                                // download to whichever app handles the URI.
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        });
                    } else {
                        showTip("已是最新版本");
                    }
                } else {
                    // A status other than 1 shows the server's message instead.
                    showTip(versionResponse.getMsg());
                }
                return null;
            }
        });
    }

}
