/*
 * Shows all comments for one item, identified by the "id" extra, in two tabs. Each tab is an
 * AllCommentFragment that gets the same id and author_status and differs only in its second
 * argument, "1" or "2". The selected tab's label is drawn at 18 and bold, the others at 16 and
 * normal, by reaching into the TabLayout's child views. Events of type STRATEGY_COMMENT_NUM
 * received on RxBus put the comment count into the title. The write-comment button is hidden when
 * author_status is "1"; otherwise it opens WriteCommentActivity, or the login screen when the user
 * is not logged in.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.adapter.PagerAdapter;
import com.cn.elvanor.databinding.ActivityAllCommentBinding;
import com.cn.elvanor.fragment.AllCommentFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class AllCommentActivity extends BaseActivity<ActivityAllCommentBinding> {

    private PagerAdapter pagerAdapter;
    private Context context;
    private String id = "";
    private String title = "";
    private String author_status = "";
    private Subscription rxs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_all_comment);
        context = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // rxs is only set in initView, so it is checked for null before unsubscribing.
        if (rxs != null && !rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        // author_status is dereferenced right away, so the launching intent must supply it.
        id = getIntent().getStringExtra("id");
        author_status = getIntent().getStringExtra("author_status");
        title = getIntent().getStringExtra("title");

        if (author_status.equals("1")) {
            binding.commentText.setVisibility(View.GONE);
        }

        binding.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    // Passes the item's id and title on, with type "1", to the comment editor.
                    startActivity(new Intent(context, WriteCommentActivity.class).putExtra("id", id).putExtra("title", title).putExtra("type", "1"));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        List<String> mList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        mList.add("热门");
        mList.add("最新");

        fragments.add(AllCommentFragment.newInstance(getIntent().getStringExtra("id"), "1", author_status));
        fragments.add(AllCommentFragment.newInstance(getIntent().getStringExtra("id"), "2", author_status));

        // A limit equal to the tab count (2) keeps both pages alive, so neither fragment is torn
        // down when the other is shown.
        binding.brView.setOffscreenPageLimit(mList.size());
        pagerAdapter = new PagerAdapter(this, getSupportFragmentManager(), mList, fragments);
        binding.brTab.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab模式
        binding.brTab.setupWithViewPager(binding.brView);
        binding.brView.setAdapter(pagerAdapter);
        binding.brTab.setupWithViewPager(binding.brView);//将TabLayout和ViewPager关联起来。
        // Walks the TabLayout's internal view tree: child 0 is the strip of tab views, and child 1
        // of each tab view is taken as its TextView. The first tab is styled here because it
        // starts selected; the listener handles later changes.
        LinearLayout linearLayout = (LinearLayout) binding.brTab.getChildAt(0);
        LinearLayout tabView = (LinearLayout) linearLayout.getChildAt(0);
        TextView mTextView = (TextView) tabView.getChildAt(1);
        mTextView.setTextSize(18);
        mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        binding.brTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) binding.brTab.getChildAt(0);
                // tab.getPosition indexes the same strip, so each tab maps to the view at that
                // index.
                LinearLayout o = (LinearLayout) linearLayout.getChildAt(tab.getPosition());//拿到对应位置的tab
                TextView mTextView = (TextView) o.getChildAt(1);
                mTextView.setTextSize(18);
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//设置未被选中
                LinearLayout linearLayout = (LinearLayout) binding.brTab.getChildAt(0);
                LinearLayout o = (LinearLayout) linearLayout.getChildAt(tab.getPosition());//拿到对应位置的tab
                TextView mTextView = (TextView) o.getChildAt(1);
                // Returns the label to the unselected style, 16 and normal, against 18 and bold
                // when selected.
                mTextView.setTextSize(16);
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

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
                        // Empty extras are skipped so the title keeps its last value; an extra of
                        // "12" yields the title with "(12)" appended.
                        if (eventType != null && eventType.getType() == EventType.STRATEGY_COMMENT_NUM && !TextUtils.isEmpty(eventType.getExtra())) {
                            binding.titleBar.title.setText("全部评论 (" + eventType.getExtra() + ")");
                        }
                    }
                });
    }

    @Override
    void initTile() {
        // Stays the plain title until the first count event arrives.
        binding.titleBar.title.setText("全部评论");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
