/*
 * Runs a search screen for strategy posts, with hot keywords fetched from the server, locally
 * saved search history and a result panel that hosts a StrategyFragment. Tapping a keyword or
 * history chip, pressing search, or switching a sort tab stores the query in search and the sort
 * index in sort, then calls serchRx. serchRx posts both values on the default RxBus as a SERCHER
 * event. The activity also listens on that bus and shows a count when a type-8 event arrives. The
 * subscription made in initView is released in onDestroy.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.HotSearchResponse;
import com.cn.elvanor.databinding.ActivitySearchStrategyBinding;
import com.cn.elvanor.fragment.StrategyFragment;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

@EnableDragToClose()
public class SearchStrategyActivity extends BaseActivity<ActivitySearchStrategyBinding> {

    private Context context;
    /**
     * Current query sent with every search event; it is reset to empty when the text box is
     * cleared.
     */
    private String search = "";
    /**
     * Sort index as a string, equal to the selected tab position; "0" matches the first tab, which
     * is selected by default.
     */
    private String sort = "0";
    /**
     * Search history, restored from and saved to the "hisStr" preference as a JSON array of
     * strings.
     */
    private List<String> hisData = new ArrayList<>();
    List<String> hotData = new ArrayList<>();
    private ArrayList<String> tabList = new ArrayList<>();
    /**
     * RxBus subscription created in initView; onDestroy reads it, so initView must have run first.
     */
    private Subscription rx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Snake so that the @EnableDragToClose annotation on the
        // class takes effect.
        Snake.host(this);
        // The binding must exist before initData and initView, because both touch binding views.
        initBinding(R.layout.activity_search_strategy);
        initData();
        // Assigned before initView, whose tab helpers are passed this context.
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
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
        binding.titleBar.title.setText("兼职搜索");
    }

    /**
     * Loads the hot keywords and builds one tappable label per word in hotG; a status other than 1
     * only shows a tip and leaves the panel as it was.
     */
    public void initData() {
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().searcHot(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                HotSearchResponse response = (HotSearchResponse) baseResponse;
                if (response.getStatus() == 1) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Words are appended to hotData, and the labels below are built from the
                        // whole list after hotG is emptied.
                        hotData.add(response.getData().get(i).getW_word());
                    }
                    if (binding.hotG != null) {
                        binding.hotG.removeAllViews();
                    }
                    for (int i = 0; i < hotData.size(); i++) {
                        final TextView tv = (TextView) LayoutInflater.from(SearchStrategyActivity.this).inflate(R.layout.item_search_label, binding.hotG, false);
                        tv.setText(hotData.get(i));
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tapped label fills the search box, switches to the result
                                // panel and searches with the current sort.
                                binding.searchContext.setText(tv.getText().toString().trim());
                                search = tv.getText().toString().trim();
                                binding.dataLayout.setVisibility(View.VISIBLE);
                                binding.hisDataLayout.setVisibility(View.GONE);
                                serchRx();
                            }
                        });
                        binding.hotG.addView(tv);
                    }
                } else {
                    showTip("没数据");
                }
                return null;
            }
        });
    }

    /**
     * Inflates one label per history entry into tags without clearing it first, so callers remove
     * the old views beforehand when rebuilding.
     */
    private void addViews() {
        for (int i = 0; i < hisData.size(); i++) {
            final TextView tv = (TextView) LayoutInflater.from(SearchStrategyActivity.this).inflate(R.layout.item_search_label, binding.tags, false);
            tv.setText(hisData.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.searchContext.setText(tv.getText().toString().trim());
                    search = tv.getText().toString().trim();
                    binding.dataLayout.setVisibility(View.VISIBLE);
                    binding.hisDataLayout.setVisibility(View.GONE);
                    serchRx();
                }
            });
            binding.tags.addView(tv);
        }
    }

    private void initView() {
        binding.dataLayout.setVisibility(View.GONE);
        binding.hisDataLayout.setVisibility(View.VISIBLE);
        if (SharedPreferenceUtil.INSTANCE.hasKey("hisStr")) {
            String hisJson = SharedPreferenceUtil.INSTANCE.read("hisStr", "");
            //解析
            Gson gson = new Gson();
            // Restores history saved by the search button; after a delete the stored value is an
            // empty string, which Gson parses to null, hence the fallback.
            hisData = gson.fromJson(hisJson, new TypeToken<List<String>>() {
            }.getType());
            if (hisData == null) {
                hisData = new ArrayList<>();
            }
            addViews();
        }
        //删除
        binding.deleteHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list, the chips and the stored value together so that memory, screen
                // and preferences stay in step.
                hisData.clear();
                binding.tags.removeAllViews();
                SharedPreferenceUtil.INSTANCE.insert("hisStr", "");
            }
        });

        tabList.add("综合排序");
        tabList.add("最新发布");
        tabList.add("点赞最多");

        // Adds the three sort tabs in tabList order, so tab position 0, 1 or 2 becomes the sort
        // value sent with each search.
        TabLayout.Tab tab = binding.brTab.newTab().setText(tabList.get(0));
        binding.brTab.addTab(tab);
        tab = binding.brTab.newTab().setText(tabList.get(1));
        binding.brTab.addTab(tab);
        tab = binding.brTab.newTab().setText(tabList.get(2));
        binding.brTab.addTab(tab);

        for (int i = 0; i < binding.brTab.getTabCount(); i++) {
            TabLayout.Tab tab1 = binding.brTab.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(Constants.getTabView(context, tabList, i));
            }
        }
        // Styles the initially selected tab; later changes are styled by the listener below.
        Constants.updateTabTextView(context, binding.brTab.getTabAt(binding.brTab.getSelectedTabPosition()), true);


        binding.brTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Constants.updateTabTextView(context, tab, true);
                // For example, selecting "最新发布" at position 1 sets sort to "1" and re-posts the
                // current query with it.
                sort = tab.getPosition() + "";
                serchRx();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Constants.updateTabTextView(context, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //清除搜索框
        binding.searchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only resets the box and panels; the text watcher also sees the empty text and
                // rebuilds the history chips.
                binding.searchContext.setText("");
                binding.dataLayout.setVisibility(View.GONE);
                binding.hisDataLayout.setVisibility(View.VISIBLE);
            }
        });
        //搜索
        binding.searchContexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input does nothing. A new query is appended to history
                // and saved as JSON. A query already in history is not added again, but it still
                // triggers a search.
                search = binding.searchContext.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    if (hisData.size() > 0) {
                        boolean b = true;
                        for (int i = 0; i < hisData.size(); i++) {
                            if (hisData.get(i).equals(search)) {
                                b = false;
                                break;
                            }
                        }
                        if (b) {
                            hisData.add(search);
                            Gson gson = new Gson();
                            String s = gson.toJson(hisData);
                            SharedPreferenceUtil.INSTANCE.insert("hisStr", s);
                        }
                    } else {
                        hisData.add(search);
                        Gson gson = new Gson();
                        String s = gson.toJson(hisData);
                        SharedPreferenceUtil.INSTANCE.insert("hisStr", s);
                    }
                    binding.dataLayout.setVisibility(View.VISIBLE);
                    binding.hisDataLayout.setVisibility(View.GONE);
                    serchRx();
                }
            }
        });
        // History chips are rebuilt only when the box becomes empty, so a query added by the
        // search button shows up the next time the text is cleared.
        binding.searchContext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    search = "";
                    binding.tags.removeAllViews();
                    if (hisData == null) {
                        hisData = new ArrayList<>();
                    }
                    addViews();
                    binding.dataLayout.setVisibility(View.GONE);
                    binding.hisDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A fragment is added only if se_frame is empty, which avoids a second copy when the
        // activity is recreated with its fragments restored.
        if (getSupportFragmentManager().findFragmentById(R.id.se_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.se_frame, StrategyFragment.newInstance("search", ""))
                    .commit();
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
                // Only type-8 events update the count; the extra value is shown followed by the
                // posts suffix.
                if (eventType != null && eventType.getType() == 8) {
                    binding.count.setText(eventType.getExtra() + "篇攻略");
                }
            }
        });
    }

    /**
     * The search text and sort travel in a Bundle under the keys "search" and "sort", inside an
     * event of type SERCHER on the shared bus.
     */
    private void serchRx() {
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        bundle.putString("sort", sort);
        RxBus.getDefault().post(new EventType().setType(EventType.SERCHER).setExtras(bundle));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext from writing to this activity's views after it is destroyed.
        if (!rx.isUnsubscribed()) rx.unsubscribe();
    }
}
