/*
 * Wallet screen: each time it resumes it fetches the wallet summary, shows the balance and
 * minimum-withdrawal text, and saves several values to shared preferences. The cached summary is
 * shared by the click handlers, which pick the next screen from its audit, WeChat-binding and
 * pay-password flags. Because the fetch runs in onResume, the flags are reloaded when the user
 * returns from any of those screens.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.WalletIndexResponse;
import com.cn.elvanor.databinding.ActivityMontyBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class MontyActivity extends BaseActivity<ActivityMontyBinding> {
    private Context context;
    /**
     * Starts as an empty DataBean and is replaced only when a response reports status 1, so taps
     * before the first successful fetch read this empty bean's values.
     */
    private WalletIndexResponse.DataBean walletIndexResponse = new WalletIndexResponse.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the Snake library so the drag-to-close annotation on the
        // class can apply.
        Snake.host(this);
        initBinding(R.layout.activity_monty);
        context = this;
        initView();
    }

    private void initView() {
        binding.myInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the checks in order: real-name audit, then WeChat binding, then pay
                // password. For example, audit 1, wx_bind 1 and paypwd 0 leads to AuthUserActivity
                // with type "add". A flag holding any value other than 0 or 1 opens nothing.
                if (walletIndexResponse != null) {
                    if (walletIndexResponse.getIs_audit() == 1) {//实名认证
                        //查看微信是否绑定
                        if (walletIndexResponse.getWx_bind() == 1) {//已绑定微信
                            //查看是否设置支付密码
                            if (walletIndexResponse.getIs_paypwd() == 1) {
                                //提现
                                startActivity(new Intent(context, DepositActivity.class));
                            } else if (walletIndexResponse.getIs_paypwd() == 0) {
                                startActivity(new Intent(context, AuthUserActivity.class).putExtra("type", "add"));
                            }
                        } else if (walletIndexResponse.getWx_bind() == 0) {
                            //身份认证
                            startActivity(new Intent(context, AuthActivity.class));
                        }
                    } else if (walletIndexResponse.getIs_audit() == 0) {
                        //进行实名认证
                        startActivity(new Intent(context, UserAuthActivity.class));
                    }


                }
            }
        });

        binding.pwdSetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pay password set, this opens the same AuthUserActivity as the invite
                // button, but with type "update" instead of "add".
                if (walletIndexResponse.getIs_paypwd() == 1) {
                    startActivity(new Intent(context, PaySettingActivity.class));
                } else if (walletIndexResponse.getIs_paypwd() == 0) {
                    startActivity(new Intent(context, AuthUserActivity.class).putExtra("type", "update"));
                }

            }
        });

        binding.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TurnOnActivity is given the Chinese label for income and expense details as its
                // intent action, not as an extra.
                startActivity(new Intent(context, TurnOnActivity.class).setAction("收支明细"));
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
        binding.titleBar.title.setText("我的钱包");


    }

    /**
     * Sends the stored token and session_id, each defaulting to "" when absent, with the common
     * headers. The result comes back through the Function1 callback.
     */
    private void initData() {
        // 请求接口数据
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .indexMoney(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // The cast assumes the callback always receives a WalletIndexResponse for this
                // request.
                WalletIndexResponse response = (WalletIndexResponse) baseResponse;
                // Status 1 is handled as success. Any other status shows the server's message and
                // leaves the previous summary and text unchanged.
                if (response.getStatus() == 1) {
                    walletIndexResponse = response.getData();
                    binding.myMoney.setText(walletIndexResponse.getUser_money());
                    binding.priceTips.setText("(" + walletIndexResponse.getMin_money_cn() + ")");
                    // Saves balance, minimum withdrawal, fee and the pay-password flag under these
                    // preference keys.
                    SharedPreferenceUtil.INSTANCE.insert("money", walletIndexResponse.getUser_money());
                    SharedPreferenceUtil.INSTANCE.insert("min_money", walletIndexResponse.getMin_money());
                    SharedPreferenceUtil.INSTANCE.insert("fee", walletIndexResponse.getFee());
                    SharedPreferenceUtil.INSTANCE.insert("isPayPwd", walletIndexResponse.getIs_paypwd());
                } else {
                    showTip(response.getMsg());
                }
                // Returns null to the Kotlin Unit-typed callback.
                return null;
            }
        });
    }

    /**
     * Fetches again on every resume, so changes made on the audit, binding or password screens
     * take effect when the user returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
