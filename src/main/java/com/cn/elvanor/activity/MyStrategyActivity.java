/*
 * Shows the user's own strategy list by hosting a StrategyFragment created with "my", under a
 * title bar whose extra button opens ReleaseStrategyActivity. A subscription to the RxBus
 * EventType stream is opened in onCreate and released in onDestroy. It listens for STRATEGYCOUNT
 * events and shows or hides the published-count banner from the event's extra value.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.databinding.ActivityMyStrategyBinding;
import com.cn.elvanor.fragment.StrategyFragment;

import rx.Observer;
import rx.Subscription;

public class MyStrategyActivity extends BaseActivity<ActivityMyStrategyBinding> {

    private Subscription rx;
    private Context context;

    @Override
    void initTile() {
        binding.titleBar.title.setText("我的攻略");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.menuDate2.setVisibility(View.VISIBLE);
        binding.titleBar.menuDate2.setImageResource(R.mipmap.fabu);
        binding.titleBar.menuDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes type "1" and finishes this screen, so this activity is gone once the
                // release screen opens.
                startActivity(new Intent(MyStrategyActivity.this, ReleaseStrategyActivity.class).putExtra("type","1"));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_my_strategy);
        context=this;
        // After a configuration change the fragment manager restores the fragment into se_frame
        // itself, and the null check keeps a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.se_frame) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.se_frame, StrategyFragment.newInstance("my", "")).commit();
        }
        rx = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventType eventType) {
                // Other event types on the shared bus are ignored. An extra of "0" hides the
                // banner; any other value, e.g. "3", shows it with the text 已发布3篇攻略.
                if (eventType != null && eventType.getType() == EventType.STRATEGYCOUNT) {
                    if (eventType.getExtra().equals("0")) {
                        binding.strategyCountLayout.setVisibility(View.GONE);
                    } else {
                        binding.strategyCountLayout.setVisibility(View.VISIBLE);
                        binding.strategyCount.setText("已发布" + eventType.getExtra() + "篇攻略");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription so events posted after the screen closes no longer reach
        // its binding.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }
}
