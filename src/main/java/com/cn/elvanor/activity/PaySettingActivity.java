/*
 * Shows a payment-settings screen with two rows that each open another activity. The pay-password
 * row opens EditPayPwdActivity directly. The update row opens AuthUserActivity with the extra
 * "type" set to "update". onCreate enables drag-to-close through Snake.host, inflates the layout,
 * keeps this activity as the context for those intents and then wires the clicks in initView.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ActivityPaySettingBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * 支付设置
 */
@EnableDragToClose
public class PaySettingActivity extends BaseActivity<ActivityPaySettingBinding> {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //侧滑返回
        Snake.host(this);
        initBinding(R.layout.activity_pay_setting);
        context = this;
        // initView reads binding, so it has to run after initBinding.
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.title.setText("设置");
    }

    private void initView() {
        binding.payPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置
                startActivity(new Intent(context, EditPayPwdActivity.class));
            }
        });
        binding.payUpdatePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "update" is the same "type" value that PwdPayActivity checks to choose its reset
                // title.
                startActivity(new Intent(context, AuthUserActivity.class).putExtra("type", "update"));
            }
        });

    }
}
