/*
 * Hosts an IndexAdvFragment built from the "id" extra and keeps the title bar and header image in
 * step with events posted on RxBus. The title comes from the "title" extra when present. The RxBus
 * subscription is opened in initView and released in onDestroy so no events reach the binding
 * afterwards.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.databinding.ActivityAdvBinding;
import com.cn.elvanor.fragment.IndexAdvFragment;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import rx.Observer;
import rx.Subscription;

@EnableDragToClose()
public class AdvActivity extends BaseActivity<ActivityAdvBinding> {
    private Context context;
    private Subscription rxs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_adv);
        context = this;
        initView();
    }

    private void initView() {
        if (getIntent().hasExtra("title")) {
            binding.titleBar.title.setText(getIntent().getStringExtra("title"));
        }

        // The null check stops a second fragment from being added when the activity is recreated
        // and the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentById(R.id.adv_fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.adv_fragment, IndexAdvFragment.newInstance(getIntent().getStringExtra("id"), "")).commit();
        }

        /**
         * 监听
         */
        rxs = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventType eventType) {
                        // Only events of type 27 are handled; their extras bundle supplies the new
                        // "title" text and the "url" for the header image.
                        if (eventType != null && eventType.getType() == 27) {
                            Bundle bundle = eventType.getExtras();
                            binding.titleBar.title.setText(bundle.getString("title"));
                            binding.advImg.setImageURI(bundle.getString("url"));
                        }
                    }
                });
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rxs is assigned in initView during onCreate, so it is set here; unsubscribing stops
        // onNext from touching the binding after destruction.
        if (!rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
    }
}
