package com.cn.elvanor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cn.elvanor.R;
import com.cn.elvanor.databinding.FragmentBaseVlayoutBinding;
import com.cn.elvanor.tools.Constants;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 虚拟化布局列表的基类: a pull-to-refresh container around one RecyclerView laid out by a
 * VirtualLayoutManager. Subclasses add their sections to adapter in setVLayout, load in pullData
 * (1 refresh, 0 load more) and call loadOver once a page comes back empty.
 */
public abstract class BaseVlayoutFragment extends BaseFragment<FragmentBaseVlayoutBinding> {

    /**
     * The page the next request asks for; subclasses reset it on refresh and advance it on success.
     */
    protected int page = 1;
    /**
     * True while a load-more is under way, or when a subclass wants paging stopped.
     */
    protected boolean loading = false;
    protected boolean isGetDataSuccse = false;
    protected DelegateAdapter adapter;
    public WindowManager windowManager;
    /**
     * Set by loadOver: the list has no further page, so scrolling to the end loads nothing.
     */
    private boolean isOver = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_base_vlayout, container);
        mView = binding.getRoot();
        windowManager = getActivity().getWindowManager();

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recycler.setLayoutManager(layoutManager);
        // Item types are shared across the sections, so each section keeps its own view type.
        adapter = new DelegateAdapter(layoutManager, true);
        binding.recycler.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
                refreshLayout.finishRefresh(1000);
            }
        });
        //监听滚动: 滚动距离回调, 到底部加载更多
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                initSonll(layoutManager.getOffsetToStart());
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // 判断是否滚动到底部，并且是向下滚动
                if (dy > 0 && lastVisibleItem >= totalItemCount - 2 && !loading && !isOver) {
                    loading = true;
                    pullData(0);
                }
            }
        });

        setVLayout();
        init();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initBindingVar() {

    }

    /**
     * 加载数据: mode 1 refreshes from the first page, 0 loads the next page.
     */
    public abstract boolean pullData(int mode);

    /**
     * Adds the sections to adapter; runs in onCreateView, before init.
     */
    public void setVLayout() {

    }

    /**
     * Runs once the list is built.
     */
    public void init() {

    }

    /**
     * 下拉刷新: the end of the list is forgotten, so paging can start again.
     */
    public void refreshData() {
        isOver = false;
        pullData(1);
    }

    /**
     * The list's scroll offset from its top, on every scroll.
     */
    public void initSonll(int scrollY) {

    }

    /**
     * 没有更多数据
     */
    public void loadOver() {
        isOver = true;
    }

    /**
     * Lets paging run again after loadOver.
     */
    public void overPs() {
        isOver = false;
    }

    public boolean checkNetwork() {
        if (!Constants.isNetworkAvailable(getContext())) {
            showTips("请检查网络");
            return false;
        }
        return true;
    }
}
