/*
 * Shows a paged, filterable list of offline part-time jobs and opens a job's detail or an ad's
 * target when a row is tapped. On start it restores the saved city and fetches filter options for
 * it. Once they arrive it builds the filter tabs and loads page 1. Search text, the city picker
 * and tab selections all write into shared string fields, then reload page 1 through serchRx and
 * initData(1). Scrolling near the bottom appends later pages through loadMore and initData(0). The
 * loading, loadOver and canLoadLastItem flags decide whether a request starts or the end-of-list
 * footer appears, and pull-to-refresh is allowed only while the first row is fully visible.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.PartTimeListAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AuthResponse;
import com.cn.elvanor.api.bean.response.OfflinePartTimeListResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivityPartTimeListBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.telvalia.filtertab.FilterInfoBean;
import com.telvalia.filtertab.FilterResultBean;
import com.telvalia.filtertab.listener.OnSelectResultListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Screen for browsing offline part-time jobs. The job list, paging flags and filter values are all
 * instance fields shared by the view callbacks and the network callbacks.
 */
@EnableDragToClose()
public class PartTimeListActivity extends BaseActivity<ActivityPartTimeListBinding> {
    /**
     * Set to this in onCreate before initView and initRecycler, which both use it for intents and
     * inflation.
     */
    private Context mContext;
    /**
     * City key in the form "pId.id" from the city picker or preferences, for example "3.45". It is
     * sent to jobSearch and is the base that city is built from.
     */
    private String cityId = "";
    private PartTimeListAdapter mAdapter;
    /**
     * These three lists back the filter tabs. initFiltertabData clears and refills them for each
     * city.
     */
    private List<AuthResponse.DataBeanX.CityListBean> moreList = new ArrayList<>();
    private List<AuthResponse.DataBeanX.JobsTypeBean> moreTypeList = new ArrayList<>();
    private List<AuthResponse.DataBeanX.RequirementBean> requir = new ArrayList<>();
    private AuthResponse.DataBeanX.JiesuanTypeBean jieBean = new AuthResponse.DataBeanX.JiesuanTypeBean();
    /**
     * City value sent to the list request, possibly extended by district, e.g. "3.45.7". initData
     * sends it only while the city label is not 全国, so the default "0.0" is never sent.
     */
    private String city = "0.0";
    /**
     * Query values sent on every list request; an empty string is sent as is.
     */
    private String search = "";
    private String topclass = "";
    private String category = "";
    private String company_audit = "";
    private String settlement_type = "";
    private String sex = "";
    private String sort = "";
    /**
     * District suffix appended to cityId. It is set to "0" just before opening the city picker, so
     * the picked city starts without a district.
     */
    private String citys = "";

    /**
     * Same list instance the adapter shows. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private List<OfflinePartTimeListResponse.DataBean.JobsListBean> dataBeanList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 for a reload and incremented only after a successful
     * response.
     */
    private int page = 1;
    private boolean isFirstRecycler = true; // 标记第一个item可见
    /**
     * Accumulates vertical scroll dy, not horizontal. It is reset to 0 whenever the first row is
     * fully visible, and scrollToDo compares it with the screen height.
     */
    private int offsetX = 0;

    private String adcode = "";

    public WindowManager windowManager;

    /**
     * Title bar setup. The back button closes the screen, and the address label opens
     * TurnOnActivity with the action 附近兼职.
     */
    @Override
    void initTile() {
        binding.title.setText("线下兼职");
        binding.back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        binding.addressTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, TurnOnActivity.class).setAction("附近兼职"));
            }
        });
    }

    /**
     * initView runs before initRecycler, so the filter request started in initView must not call
     * back before mAdapter exists, because initData uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_part_time_list);
        mContext = this;
        // Resize the window for the soft keyboard so the search field stays usable.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
        initRecycler();

    }

    private void initView() {
        // A saved city becomes both cityId and city. Without one, the label reads 全国 and no city
        // parameter is sent.
        if (SharedPreferenceUtil.INSTANCE.hasKey("cityId")) {
            cityId = SharedPreferenceUtil.INSTANCE.read("cityId", "");
            binding.searchAd.setText(SharedPreferenceUtil.INSTANCE.read("cityName", ""));
            city = cityId;
        } else {
            binding.searchAd.setText("全国");
        }
        // Starts the chain: fetch filter options, build tabs, then load page 1.
        initFiltertabData();

        //搜索城市筛选
        binding.searchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells onActivityResult that the newly picked city takes no district suffix.
                citys = "0";
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 1001);
            }
        });

        binding.layHight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, OverAllActivity.class));
            }
        });

        binding.searchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the TextWatcher below, which reloads the unfiltered
                // list.
                binding.searchContext.setText("");
            }
        });
        binding.searchContext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This fires on the keyboard search action, or on any key event such as a hardware
                // enter, and consumes it so the editor keeps focus. A key event searches only on
                // key down.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // initData reads the search field rather than taking a parameter, so it
                        // must be updated before serchRx.
                        search = binding.searchContext.getText().toString().trim();
                        serchRx();
                    }
                    return true;
                }
                return false;
            }
        });
        // Only the change to empty triggers a reload, bringing back the full list. Typing text
        // waits for the search action.
        binding.searchContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    search = "";
                    serchRx();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private TextView mEmptyTv;
    private View mEmptyView;

    private void initRecycler() {
        // Shown by the adapter when the job list is empty, with a "no matching jobs" message.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null);
        mEmptyTv = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        mEmptyTv.setText("没有符合您搜索的职位哦~");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(manager);

        mAdapter = new PartTimeListAdapter(R.layout.item_parttime_list_layout, dataBeanList);
        // Keeps any header visible together with the empty view, and hides footers while the list
        // is empty.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderFooterEmpty(true, false);
        mAdapter.setEmptyView(mEmptyView);
        binding.recycler.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, binding.recycler);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Rows with adtype "1" open the job detail by id. Rows with "2" are ads: they report "G"
        // through homeAdPage, then Constants.initType handles them. Any other adtype does nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position is outside the current list, for example after the
                // data shrank.
                if (dataBeanList == null || dataBeanList.size() <= position) {
                    return;
                }
                if (TextUtils.equals("1", dataBeanList.get(position).getAdtype())) {
                    startActivity(new Intent(mContext, PartDetailActivity.class).putExtra("id", dataBeanList.get(position).getId()));
                } else if (TextUtils.equals("2", dataBeanList.get(position).getAdtype())) {
                    homeAdPage("G");
                    Constants.initType(isLogin(), mContext, PartTimeListActivity.this, dataBeanList.get(position).getExplain_type(), dataBeanList.get(position).getUrl(), dataBeanList.get(position).getAid());
                }

            }
        });
        windowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
        // One shared end-of-list footer. The same instance is added when paging is exhausted and
        // removed on refresh or on scrolling back up.
        final View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_last, null);
        // 下拉刷新框架的初始化

        binding.storeHousePtrFrame.disableWhenHorizontalMove(true);
        // 下拉刷新具体操作
        binding.storeHousePtrFrame.setPtrHandler(new PtrHandler() {
            // Pull-to-refresh starts only while the first row is fully visible, as tracked by the
            // scroll listener.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                return isFirstRecycler;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 1.8 seconds it drops the footer and clears canLoadLastItem and loadOver so
                // paging can resume. It then reloads page 1. refreshComplete runs right after the
                // request is started, not when the response arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.removeFooterView(footerView);
                        canLoadLastItem = true;
                        loadOver = false;
                        updataRecycle();
                        binding.storeHousePtrFrame.refreshComplete();
                    }
                }, 1800);
            }
        });
        // 设置下拉刷新的头
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(mContext);
        // Adds 15dp of top padding to the pull-down header.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        binding.storeHousePtrFrame.setHeaderView(header);
        binding.storeHousePtrFrame.addPtrUIHandler(header);
        //监听recyclerview的滚动状态
        binding.recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // State 0 is RecyclerView's idle state. When scrolling stops, it rechecks whether
                // the first row is fully visible.
                if (newState == 0) {
                    isFirstRecycler = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                    if (isFirstRecycler) {
                        offsetX = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down makes dy positive, so any net downward offset blocks
                // pull-to-refresh until the check below sees the first row again.
                offsetX += dy;
                if (offsetX > 0) {
                    isFirstRecycler = false;
                }

                scrollToDo();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                //获取最后一个可见的ItemPosition
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                lastItem = lastVisibleItem;
                int totalItemCount = linearLayoutManager.getItemCount();
                isFirstRecycler = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                if (isFirstRecycler) {
                    offsetX = 0;
                }

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                    //加载更多功能的代码
                    if (!loadMore()) {
                        if (canLoadLastItem && isShowLastItem) {
                            mAdapter.addFooterView(footerView);
                            canLoadLastItem = false;
                        }
                    }
                }
                // Scrolling back up to three or more items from the end removes the footer. With
                // 21 items including the footer, index 18 qualifies. canLoadLastItem is reset so
                // the footer can be re-added later.
                if (lastVisibleItem <= totalItemCount - 3 && !canLoadLastItem) {
                    Log.e("Page", "removeLastItem");
                    mAdapter.removeFooterView(footerView);
                    canLoadLastItem = true;
                }

            }

        });
        binding.backTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 回到顶部
                binding.backTop.setVisibility(View.GONE);
                gotoFirstItem();
            }
        });

    }

    /**
     * Sends an ad report with fixed side and platform values, the given description, and the app
     * version and channel. The response is not read.
     */
    private void homeAdPage(String description) {
        Map<String, String> params = new HashMap<>();
        params.put("side", "qiuzhi");
        params.put("platform", "android");
        params.put("description", description);
        params.put("version", Constants.getVersion(AppContext.instance));
        params.put("packageChannel", Constants.getChannel(AppContext.instance));
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(HeaderUtil.getHeaders1(), params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    private int lastItem = 0;
    private boolean isShowLastItem = true;
    /**
     * True while the end footer is not attached. loadMore returns false at once when this is
     * false.
     */
    private boolean canLoadLastItem = true;
    /**
     * True while an append request (initData(0)) is in flight. It is cleared on its response,
     * whether it succeeded or failed.
     */
    private boolean loading = false;
    /**
     * Set when an append returns an empty page. It is cleared only by pull-to-refresh.
     */
    private boolean loadOver = false;
    private final boolean isDownRefresh = true;
    /**
     * Remembers whether the back-to-top button is showing, so it is not made visible again on
     * every scroll event.
     */
    private boolean isBackTopShow = false;
    /**
     * Turns scrollToDo's handling of the back-to-top button on or off.
     */
    boolean isBackTop = true;

    /**
     * Every search and filter change funnels here. It reloads from page 1 using the current field
     * values.
     */
    private void serchRx() {
        Bundle mBundle = new Bundle();
        mBundle.putString("city", city);
        mBundle.putString("search", search);
        mBundle.putString("topclass", topclass);
        mBundle.putString("category", category);
        mBundle.putString("company_audit", company_audit);
        mBundle.putString("settlement_type", settlement_type);
        mBundle.putString("sex", sex);
        mBundle.putString("sort", sort);
        initData(1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        // This branch checks the result code 1001, not the request code. Any result without that
        // code or without data is ignored.
        if (resultCode == 1001 && null != mIntent) {
            // For example, pId "3" and id "45" give cityId "3.45". With citys "0", city becomes
            // "3.45"; otherwise the earlier district is appended.
            cityId = mIntent.getStringExtra("pId") + "." + mIntent.getStringExtra("id");
            if (citys.equals("0")) {
                city = cityId;
            } else {
                city = cityId + "." + citys;
            }
            // Saved so initView restores this city on the next launch.
            SharedPreferenceUtil.INSTANCE.insert("cityId", cityId);
            SharedPreferenceUtil.INSTANCE.insert("cityName", mIntent.getStringExtra("name"));
            binding.searchAd.setText(mIntent.getStringExtra("name"));
            // New city, so the filter options are fetched again. Its callback rebuilds the tabs
            // and reloads page 1.
            initFiltertabData();
        }
    }

    /**
     * Type 1 replaces the list starting at page 1. Type 0 appends the next page. Both read the
     * current field values when the request is built.
     */
    private void initData(int type) {

        if (type == 1) {
            page = 1;
            mAdapter.setEnableLoadMore(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        params.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        params.put("p", page + "");
        // Comparing against the visible label means choosing 全国 drops the city filter whatever the
        // city field holds.
        if (!TextUtils.equals("全国", binding.searchAd.getText().toString()))
            params.put("city", city);
        params.put("search", search);
        params.put("topclass", topclass);
        params.put("category", category);
        params.put("company_audit", company_audit);
        params.put("settlement_type", settlement_type);
        params.put("sex", sex);
        params.put("sort", sort);

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().offlinePartTimeList(HeaderUtil.getHeaders(), params), baseResponse -> {
            OfflinePartTimeListResponse juliResponse = (OfflinePartTimeListResponse) baseResponse;
            if (juliResponse.getStatus() == 1) {
                switch (type) {
                    // An empty appended page marks the end. Load-more is switched off and loadOver
                    // is set, which nudges the list so the footer logic runs.
                    case 0:
                        if (juliResponse.getData().getJobs_list().isEmpty()) {
                            mAdapter.setEnableLoadMore(false);
                            loadOver();
                        }
                        dataBeanList.addAll(juliResponse.getData().getJobs_list());
                        mAdapter.loadMoreComplete();
                        loading = false;
                        break;
                    // After a reload, adapter load-more stays on only with more than 8 jobs.
                    // Exactly 8 turns it off.
                    case 1:
                        if (dataBeanList.size() > 0) {
                            dataBeanList.clear();
                        }
                        dataBeanList.addAll(juliResponse.getData().getJobs_list());
                        if (dataBeanList.size() > 8) {
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mAdapter.loadMoreComplete();
                        break;

                    default:
                        break;
                }
                mAdapter.notifyDataSetChanged();
                // After a reload page becomes 2, so the first append asks for page 2.
                page++;

            } else {
                // A failed append clears loading so the next scroll can retry the same page,
                // because page was not incremented.
                if (type == 0) {
                    loading = false;
                }
                showTip(juliResponse.getMsg());
            }
            return null;
        });
    }


    /**
     * Shows the back-to-top button once the accumulated scroll exceeds the display height in
     * pixels, for example 2000 against 1920. Anything at or below that hides it.
     */
    public void scrollToDo() {
        if (isBackTop) {
            if (offsetX > windowManager.getDefaultDisplay().getHeight()) {
                if (!isBackTopShow) {
                    binding.backTop.setVisibility(View.VISIBLE);
                    isBackTopShow = true;
                }
            } else {
                binding.backTop.setVisibility(View.GONE);
                isBackTopShow = false;
            }
        }
    }

    /**
     * Returns true when an append is in flight or was just started, so the caller does not add the
     * footer. Returns false when the footer is already attached or all pages are loaded.
     */
    public boolean loadMore() {
        Log.e("Page", "LoadMore");
        if (!canLoadLastItem) {
            Log.e("PageLoadMore", "canLoadLastItem" + canLoadLastItem);
            return false;
        }
        if (loading) {
            Log.e("PageLoadMore", "loading" + loading);
            return true;
        } else {
            if (!loadOver) {
                loading = true;
                Log.e("PageLoadMore", "LoadMore");
                initData(0);
            } else {
                Log.e("PageLoadMore", "loadOver" + loadOver);
                return false;
            }
        }
        return true;
    }

    /**
     * Pull-to-refresh reload from page 1.
     */
    void updataRecycle() {
        initData(1);
    }

    private void gotoFirstItem() {
        // On long lists it first jumps to item 12, so the smooth scroll only animates the last
        // twelve rows.
        if (mAdapter.getItemCount() > 12)
            binding.recycler.scrollToPosition(12);
        binding.recycler.smoothScrollToPosition(0);
    }

    /**
     * Marks the end of paging, then scrolls down slightly so onScrolled runs again when the list
     * can move. With loadOver set, loadMore returns false and the footer can be attached.
     */
    public void loadOver() {
        loadOver = true;
        binding.recycler.smoothScrollBy(binding.recycler.getScrollX(), binding.recycler.getScrollY() + 1);
    }

    /**
     * Empties the three option lists before the request, so a new city never mixes with the old
     * options.
     */
    private void initFiltertabData() {
        if (null != moreList || moreList.size() > 0) {
            moreList.clear();
        }
        if (null != moreTypeList || moreTypeList.size() > 0) {
            moreTypeList.clear();
        }
        if (null != requir || requir.size() > 0) {
            requir.clear();
        }

        // The filter options depend on cityId, for example the district list for the city tab.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobSearch(HeaderUtil.getHeaders(), cityId), baseResponse -> {
            AuthResponse authResponse = (AuthResponse) baseResponse;
            if (authResponse.getStatus() == 1) {

                moreList.addAll(authResponse.getData().getCity_list());
                // A synthetic "unlimited" job type with id 10010 is placed first. onSelectResult
                // maps that id back to an empty category.
                AuthResponse.DataBeanX.JobsTypeBean jobsTypeBean = new AuthResponse.DataBeanX.JobsTypeBean();
                jobsTypeBean.setCategoryname("不限");
                jobsTypeBean.setId("10010");
                jobsTypeBean.setParentid("10010");
                jobsTypeBean.setSpell("buxian");
                jobsTypeBean.setSelected(0);
                moreTypeList.addAll(authResponse.getData().getJobs_type());
                moreTypeList.add(0, jobsTypeBean);

                for (int i = 0; i < authResponse.getData().getRequirement().size(); i++) {
                    AuthResponse.DataBeanX.RequirementBean requirementBean = new AuthResponse.DataBeanX.RequirementBean();
                    // Local list that shadows the job list field of the same name. The job list
                    // itself is untouched here.
                    List<AuthResponse.DataBeanX.RequirementBean.DataBean> dataBeanList = new ArrayList<>();
                    for (int j = 0; j < authResponse.getData().getRequirement().get(i).getData().size(); j++) {
                        AuthResponse.DataBeanX.RequirementBean.DataBean dataBean = new AuthResponse.DataBeanX.RequirementBean.DataBean();
                        // The first option of each requirement group starts selected, so each
                        // group opens with a default choice.
                        if (j == 0) {
                            dataBean.setSelected(1);
                        } else {
                            dataBean.setSelected(0);
                        }
                        dataBean.setId(authResponse.getData().getRequirement().get(i).getData().get(j).getId());
                        dataBean.setValue(authResponse.getData().getRequirement().get(i).getData().get(j).getValue());
                        dataBean.setSort(authResponse.getData().getRequirement().get(i).getData().get(j).getSort());
                        dataBeanList.add(dataBean);
                    }
                    requirementBean.setData(dataBeanList);
                    requirementBean.setTitle(authResponse.getData().getRequirement().get(i).getTitle());
                    // Groups get keys in order: "key0", "key1", and so on.
                    requirementBean.setSortkey("key" + i);

                    requir.add(requirementBean);
                }


                // The tabs are built before the reload, so they and the list both reflect the
                // fresh options.
                initTset();
                serchRx();

            } else {
                showTip(authResponse.getMsg());
            }

            return null;
        });

    }

    private void initTset() {
        // Existing tabs are removed first, so repeated calls after a city change do not duplicate
        // them.
        binding.ftbFilter.removeViews();
        FilterInfoBean cityFilter = new FilterInfoBean("地区", 0, moreList);
        FilterInfoBean typeFil = new FilterInfoBean("类型", 4, moreTypeList);
        FilterInfoBean requirementFil = new FilterInfoBean("要求", 3, requir);
        binding.ftbFilter.setCity(binding.searchAd.getText().toString());
        // Three tabs at positions 0 to 2: city with popup type 0, job type with type 4,
        // requirements with type 3.
        binding.ftbFilter.addFilterItem(cityFilter.getTabName(), cityFilter.getFilterData(), cityFilter.getPopupType(), 0, 0);
        binding.ftbFilter.addFilterItem(typeFil.getTabName(), typeFil.getFilterData(), typeFil.getPopupType(), 1, 0);
        binding.ftbFilter.addFilterItem(requirementFil.getTabName(), requirementFil.getFilterData(), requirementFil.getPopupType(), 2, 0);

        //设置选择结果的监听器
        binding.ftbFilter.setOnSelectResultListener(new OnSelectResultListener() {
            @Override
            public void onSelectResult(FilterResultBean resultBean) {
                String itemName = "";
                // Each multi-select entry is matched by its group title to one query field.
                // Entries with other titles change nothing, and a field keeps its old value when
                // its group is absent.
                if (resultBean.getPopupType() == 3) {//多选结果列表
                    List<FilterResultBean.MulTypeBean> list = resultBean.getSelectList();
                    for (int i = 0; i < list.size(); i++) {
                        if ("企业保障".equals(list.get(i).getTypeName())) {
                            company_audit = list.get(i).getItemId() + "";
                        } else if ("结算方式".equals(list.get(i).getTypeName())) {
                            settlement_type = list.get(i).getItemId() + "";
                        } else if ("性别要求".equals(list.get(i).getTypeName())) {
                            sex = list.get(i).getItemId() + "";
                        } else if ("排序方式".equals(list.get(i).getTypeName())) {
                            sort = list.get(i).getItemId() + "";
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        FilterResultBean.MulTypeBean bean = list.get(i);
                        if (i == list.size() - 1) {
                            itemName = itemName + bean.getItemName();
                        } else {
                            itemName = itemName + bean.getItemName() + ",";
                        }

                    }
                } else if (resultBean.getPopupType() == 1) {
                    itemName = resultBean.getItemId() + ":" + resultBean.getName();
                } else if (resultBean.getPopupType() == 4) {
                    // 10010 is the synthetic "unlimited" entry added in initFiltertabData, which
                    // clears the category filter.
                    if (resultBean.getItemId() == 10010) {
                        category = "";
                    } else {
                        category = resultBean.getItemId() + "";
                    }
                } else if (resultBean.getPopupType() == 0) {
                    if (moreList.size() > 0) {
                        if (moreList.get(0).getId() == resultBean.getItemId()) {
                            city = cityId;
                        } else {

                            if (resultBean.getChildId() == 0) {
                                citys = resultBean.getItemId() + "";
                                city = cityId + "." + citys;
                            } else {
                                citys = resultBean.getItemId() + "." + resultBean.getChildId();
                                city = cityId + "." + citys;
                            }
                        }
                    }
                }
                // Any selection, including one that changes no field, reloads page 1.
                serchRx();
            }
        });
    }


}
