/*
 * Shows a paged list of enrollments for the "id" and "Jtype" intent extras, with pull-to-refresh
 * and scroll-driven paging. onCreate builds the list and refresh frame, then triggers autoRefresh,
 * whose handler waits 1800 ms and calls initData(MODE_PULL). Scrolling near the end calls
 * loadMore, which checks the canLoadLastItem, loading and loadOver flags before it requests the
 * next page through initData(MODE_LOADMORE). The response callback writes into the shared list
 * that backs the adapter and advances page. When loadMore declines, a footer view is added, and it
 * is removed again on refresh or on scrolling back up.
 */
package com.cn.elvanor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.EnrolledAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.EnrolledResponse;
import com.cn.elvanor.databinding.ActivityEnrolledBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @describe:已报名页面
 */
public class EnrolledActivity extends BaseActivity<ActivityEnrolledBinding> {
    private TextView emptyTv;
    private View emptyView;
    /**
     * Shared with the adapter, which is built on this same list object, so the callbacks change it
     * in place and then call notifyDataSetChanged.
     */
    private List<EnrolledResponse.DataBean.ApplyListBean> list = new ArrayList<>();
    private EnrolledAdapter mAdapter;
    /**
     * Next page to request; reset to 1 by a pull and advanced only after a successful response.
     */
    private int page = 1;
    /**
     * True while the first item is fully visible; checkCanDoRefresh returns it, so pull-to-refresh
     * only starts at the top of the list.
     */
    private boolean isFirstRecycler = true;
    public static final int MODE_LOADMORE = 0;
    public static final int MODE_PULL = 1;
    private final boolean isDownRefresh = true;
    private int offsetX = 0;
    /**
     * Set by loadMore before a request and cleared in the load-more callback, so only one
     * load-more request runs at a time.
     */
    private boolean loading = false;
    private int lastItem = 0;
    private boolean isShowLastItem = true;
    /**
     * False while the footer is shown; loadMore then refuses to load, and the footer is not added
     * a second time.
     */
    private boolean canLoadLastItem = true;
    /**
     * Set once an empty load-more page arrives; cleared by a pull-to-refresh.
     */
    private boolean loadOver = false;
    private boolean isFirstGetData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initRecycler, which reads binding.
        initBinding(R.layout.activity_enrolled);
        initRecycler();
        // Starts the first load through the refresh handler instead of calling initData directly.
        binding.storeHousePtrFrame.autoRefresh();
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A pull restarts from page 1 and replaces the rows, while a load-more appends rows. Trace: a
     * pull fetches page 1 and then page becomes 2, so the next load-more fetches page 2 and page
     * becomes 3. A response without status 1 leaves page unchanged. Only the first call shows the
     * progress dialog.
     */
    private void initData(int mode) {
        if (mode == MODE_PULL) {
            page = 1;
            mAdapter.setEnableLoadMore(true);
        }
        if (isFirstGetData) {
            isFirstGetData = false;
            SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        }
        ApiUtill apiUtill = ApiUtill.Companion.getInstance();
        // The page number is sent as a string, and the stored token and session_id go with each
        // request.
        apiUtill.getApi(AppRequest.INSTANCE.getApi().gplist(HeaderUtil.getHeaders(), getIntent().getStringExtra("id"), getIntent().getStringExtra("Jtype"), page + "", SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                EnrolledResponse enrollResponse = (EnrolledResponse) baseResponse;
                SYSDiaLogUtils.dismissProgress();
                if (enrollResponse.getStatus() == 1) {
                    switch (mode) {
                        case MODE_PULL:
                            // Clears old rows so the refreshed first page replaces them.
                            if (list.size() > 0) {
                                list.clear();
                            }
                            if (enrollResponse.getData().getApply_list().isEmpty() || enrollResponse.getData().getApply_list().size() == 0) {
                                mAdapter.setEmptyView(emptyView);
                            }
                            binding.titleBar.title.setText("已报名（" + enrollResponse.getData().getApply_count() + "）");
                            list.addAll(enrollResponse.getData().getApply_list());
                            // Paging stays on only when the first page has more than 8 rows. For
                            // example, 8 rows disables load-more and 9 rows enables it.
                            if (list.size() > 8) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.setEnableLoadMore(false);
                            }
                            break;
                        case MODE_LOADMORE:
                            // An empty page marks the end of the data. Adding the empty list after
                            // this changes nothing.
                            if (enrollResponse.getData().getApply_list().isEmpty()) {
                                mAdapter.setEnableLoadMore(false);
                                loadOver();
                            }
                            list.addAll(enrollResponse.getData().getApply_list());
                            mAdapter.loadMoreComplete();
                            // Clearing the flag lets loadMore start the next request.
                            loading = false;
                            break;
                    }
                    mAdapter.notifyDataSetChanged();
                    page++;
                } else if (mode == MODE_LOADMORE) {
                    mAdapter.loadMoreComplete();
                    loading = false;
                }
                return null;
            }
        });
    }

    /**
     * With loadOver set, the small scroll makes onScrolled run again, where loadMore now returns
     * false and the end footer can be added.
     */
    public void loadOver() {
        loadOver = true;
        binding.recycler.smoothScrollBy(binding.recycler.getScrollX(), binding.recycler.getScrollY() + 1);
    }

    private void initRecycler() {
        // Inflated once and reused each time a pull returns an empty first page.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无报名哦~");
        mAdapter = new EnrolledAdapter(R.layout.enrolled_item, list);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(mAdapter);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderFooterEmpty(true, false);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, binding.recycler);
        // One footer instance is shared by the scroll listener, which adds and removes it, and by
        // the refresh runnable, which removes it.
        final View footerView = LayoutInflater.from(this).inflate(R.layout.item_last, null);
        //recycler与下拉刷新界面是否可以水平移动
        binding.storeHousePtrFrame.disableWhenHorizontalMove(true);
        binding.storeHousePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isFirstRecycler;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The body runs 1800 ms after the refresh starts. It resets the paging flags
                // before it reloads page 1.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下拉刷新调用的业务处理方法
                        mAdapter.removeFooterView(footerView);
                        canLoadLastItem = true;
                        loadOver = false;
                        initData(MODE_PULL);
                        //刷新完成
                        binding.storeHousePtrFrame.refreshComplete();
                    }
                }, 1800);
            }
        });
        // 设置下拉刷新Header
        PtrClassicDefaultHeader ptrheader = new PtrClassicDefaultHeader(this);
        ptrheader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        binding.storeHousePtrFrame.setHeaderView(ptrheader);
        binding.storeHousePtrFrame.addPtrUIHandler(ptrheader);
        binding.recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Recomputed when scrolling stops, which decides whether the next pull gesture
                    // may refresh.
                    isFirstRecycler = manager.findFirstCompletelyVisibleItemPosition() == 0 ? true : false;
                    if (isFirstRecycler) {
                        offsetX = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates vertical scroll deltas and resets to 0 whenever the first item is
                // fully visible again.
                offsetX += dy;
                if (offsetX > 0) {
                    isFirstRecycler = false;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                lastItem = lastVisibleItem;
                int totalItemCount = layoutManager.getItemCount();
                isFirstRecycler = layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ? true : false;
                if (isFirstRecycler) {
                    offsetX = 0;
                }
                // Fires when scrolling down with the last visible position inside the final two
                // adapter items. With 10 items this means lastVisibleItem is 8 or more. If
                // loadMore declines, the footer is added once and canLoadLastItem turns false.
                if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                    if (!loadMore() && canLoadLastItem && isShowLastItem) {
                        mAdapter.addFooterView(footerView);
                        canLoadLastItem = false;
                    }
                }
                // Scrolling back up removes the footer and allows load-more again. With 10 items
                // this needs lastVisibleItem to be 7 or less.
                if (lastVisibleItem <= totalItemCount - 3 && !canLoadLastItem) {
                    mAdapter.removeFooterView(footerView);
                    canLoadLastItem = true;
                }
            }
        });
    }

    /**
     * Returns true when a request is already running or has just been started. Returns false when
     * the footer is shown or all pages are loaded. canLoadLastItem is checked first, so no request
     * starts while the footer is shown.
     */
    public boolean loadMore() {
        Log.e("Page", "LoadMore");
        if (!canLoadLastItem) {
            Log.e("PageLoadMore", "canLoadLastItem" + canLoadLastItem);
            return false;
        } else {
            if (loading) {
                Log.e("PageLoadMore", "loading" + loading);
                return true;
            }
            if (loadOver) {
                Log.e("PageLoadMore", "loadOver" + loadOver);
                return false;
            } else {
                loading = true;
                Log.e("PageLoadMore", "LoadMore");
                initData(MODE_LOADMORE);
                return true;
            }
        }
    }
}
