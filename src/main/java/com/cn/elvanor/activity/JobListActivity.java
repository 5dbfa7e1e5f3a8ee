/*
 * Shows one company's open positions, given by the comuid intent extra, in a paged list with
 * pull-to-refresh and load-more. onCreate builds the recycler and refresh layout, creates the row
 * adapters, then starts a refresh that calls initData(1). Each load requests page number page and
 * fills the shared dataList, which the job row binder reads by position. The job adapter's count
 * must be set to dataList.size() after every change, and page is advanced only when the server
 * reports success.
 */
package com.cn.elvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CompanyJobListResponse;
import com.cn.elvanor.databinding.ActivityJobListBinding;
import com.cn.elvanor.databinding.ItemCompoanyDetailNormalBinding;
import com.cn.elvanor.databinding.LayoutEmptyViewBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class JobListActivity extends BaseActivity<ActivityJobListBinding> {
    public DelegateAdapter mAdapter;
    private String comuid;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * lastItemAdapter, mJobAdapter and emptyAdapter use view types 1, 9 and 2, so each kind of row
     * keeps its own layout inside the one DelegateAdapter.
     */
    private VLayoutAdapter lastItemAdapter, mJobAdapter, emptyAdapter;
    /**
     * Next page number to request; it starts at 1 and goes up by one after each successful
     * response.
     */
    private int page = 1;
    /**
     * Rows from every page loaded so far, in order. The job row binder indexes it by position, so
     * mJobAdapter's count must match its size.
     */
    private List<CompanyJobListResponse.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snake.host hooks this activity up to the drag-to-close behaviour that the class
        // annotation turns on.
        Snake.host(JobListActivity.this);
        initBinding(R.layout.activity_job_list);
        initRecycler();
        initView();
        // autoRefresh fires the refresh listener, which loads page 1. It comes after initView so
        // comuid and mJobAdapter already exist when the response arrives.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("全部在招职位");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initRecycler() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        binding.recycler.setLayoutManager(layoutManager);
        // The true flag makes the DelegateAdapter use each sub-adapter's own view type, which is
        // why those types are kept distinct.
        mAdapter = new DelegateAdapter(layoutManager, true);
        binding.recycler.setAdapter(mAdapter);
        // A single RecycledViewPool is set on the recycler, so views of all row types are recycled
        // from one place.
        viewPool = new RecyclerView.RecycledViewPool();
        binding.recycler.setRecycledViewPool(viewPool);

        binding.refreshLayout.setHeaderHeight(100.0f);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(20));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Mode 1 resets paging and replaces the list with page 1.
                initData(1);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Mode 0 requests the current page and appends it to the existing rows.
                initData(0);
            }
        });
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recycler.scrollToPosition(0);
                binding.backTop.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        // The company id is read here, before any request is made, because initData sends it with
        // every page.
        comuid = getIntent().getStringExtra("comuid");
        lastItemAdapter = new VLayoutHelper.Builder()
                .setContext(mContext)
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(1)
                .setRes(R.layout.item_last)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                    }
                }).creatAdapter();

        // Single full-height row that stands in for the job rows when a refresh returns no jobs.
        emptyAdapter = new VLayoutHelper.Builder()
                .setContext(mContext)
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(2)
                .setRes(R.layout.layout_empty_view)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        LayoutEmptyViewBinding dataBinding = (LayoutEmptyViewBinding) holder.getDataBinding();
                    }
                }).creatAdapter();

        // The count starts at dataList.size(), which is 0 at this point. initData updates it
        // through setMCount after each load.
        mJobAdapter = new VLayoutHelper.Builder()
                .setContext(mContext)
                .setCount(dataList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(9)
                .setRes(R.layout.item_compoany_detail_normal)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        ItemCompoanyDetailNormalBinding dataBinding = (ItemCompoanyDetailNormalBinding) holder.getDataBinding();
                        dataBinding.partjobNameTv.setText(dataList.get(position).getJobs_name());
                        dataBinding.priceTv.setText(dataList.get(position).getDatewage());
                        // jobs rows show a location icon, the district and the sedate value. tasks
                        // and online rows hide the time view, clear the icon and put stoptime in
                        // the location view. Any other jtype leaves the views as they were bound.
                        if (dataList.get(position).getJtype().equals("jobs")) {
                            dataBinding.locationTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.site), null, null, null);
                            dataBinding.timeTv.setVisibility(View.VISIBLE);
                            dataBinding.locationTv.setText(dataList.get(position).getDistrict_cn());
                            dataBinding.timeTv.setText(dataList.get(position).getSedate());
                        } else if (dataList.get(position).getJtype().equals("tasks")) {
                            dataBinding.timeTv.setVisibility(View.GONE);
                            dataBinding.locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            dataBinding.locationTv.setText(dataList.get(position).getStoptime());
                        } else if (dataList.get(position).getJtype().equals("online")) {
                            dataBinding.timeTv.setVisibility(View.GONE);
                            dataBinding.locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            dataBinding.locationTv.setText(dataList.get(position).getStoptime());
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The detail screen is picked by jtype, and jobs_id is passed as
                                // the "id" extra. A row with any other jtype does nothing when
                                // tapped.
                                if (dataList.get(position).getJtype().equals("jobs")) {
                                    startActivity(new Intent(mContext, PartDetailActivity.class).putExtra("id", dataList.get(position).getJobs_id()));
                                } else if (dataList.get(position).getJtype().equals("tasks")) {
                                    startActivity(new Intent(mContext, TaskDetailsActivity.class).putExtra("id", dataList.get(position).getJobs_id()));
                                } else if (dataList.get(position).getJtype().equals("online")) {
                                    startActivity(new Intent(mContext, IndexNewDetailsActivity.class).putExtra("id", dataList.get(position).getJobs_id()));
                                }
                            }
                        });
                    }
                }).creatAdapter();
        // Only the job adapter is attached at start. initData swaps it with emptyAdapter depending
        // on whether a refresh returns any rows.
        mAdapter.addAdapter(mJobAdapter);

    }

    private void initData(final int mode) {
        // Saves the page number so a failed refresh can put it back. For example, after two
        // successful loads page is 3; a refresh sets it to 1, and if that request fails it returns
        // to 3, so the next load-more still asks for page 3.
        final int lastPage = page;
        if (mode == 1) {
            // Turns load-more back on for the fresh list and takes the end-of-list row out before
            // page 1 is loaded.
            binding.refreshLayout.setEnableLoadMore(true);
            mAdapter.removeAdapter(lastItemAdapter);
            page = 1;
        }
        // The request sends the shared headers, the stored token and session_id (an empty string
        // if they are not stored), the company id, and page as a string.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().companyJobList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), comuid, page + ""),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        CompanyJobListResponse bean = (CompanyJobListResponse) baseResponse;
                        if (bean.getStatus() == 1) {
                            switch (mode) {
                                case 1:
                                    // The old rows are cleared only once the response has arrived,
                                    // so the list keeps showing until the new data replaces it.
                                    if (dataList.size() > 0) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(bean.getData().getList());
                                    // The title shows the total job count reported by the server,
                                    // not the number of rows loaded so far.
                                    binding.titleBar.title.setText("全部在招职位 (" + bean.getData().getJobscount() + ")");
                                    if (dataList.size() == 0) {
                                        //无内容布局
                                        mAdapter.removeAdapter(emptyAdapter);
                                        mAdapter.addAdapter(emptyAdapter);
                                        mAdapter.removeAdapter(mJobAdapter);
                                    } else {
                                        // Same remove-then-add step for the job rows. After it,
                                        // the count is synced to dataList and the rows are
                                        // rebound.
                                        mAdapter.removeAdapter(mJobAdapter);
                                        mAdapter.addAdapter(mJobAdapter);
                                        mAdapter.removeAdapter(emptyAdapter);
                                        mJobAdapter.setMCount(dataList.size());
                                        mJobAdapter.notifyDataSetChanged();
                                    }
                                    // Ends the refresh animation after a 500 ms delay.
                                    binding.refreshLayout.finishRefresh(500);
                                    break;
                                case 0:
                                    // A non-empty page is appended and the count is raised to
                                    // match. For example, 10 rows plus a 10-row page gives
                                    // setMCount(20).
                                    if (!bean.getData().getList().isEmpty()) {
                                        binding.refreshLayout.finishLoadMore();
                                        dataList.addAll(bean.getData().getList());
                                        mJobAdapter.setMCount(dataList.size());
                                        mJobAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page ends load-more after 2000 ms and marks it
                                        // successful with no more data.
                                        binding.refreshLayout.finishLoadMore(2000, true, true);
                                    }
                                    break;
                            }
                            // Runs after every successful response, including an empty load-more
                            // page. A refresh therefore leaves page at 2, and each non-empty
                            // append moves it to the next page.
                            page++;
                        } else {
                            // On failure, a refresh restores the saved page number. A failed
                            // load-more leaves page unchanged, so the same page is requested next
                            // time. In both cases the server message is shown.
                            if (mode == 1) {
                                binding.refreshLayout.finishRefresh(false);
                                page = lastPage;
                            } else {
                                binding.refreshLayout.finishLoadMore(false);
                            }
                            showTip(bean.getMsg());
                        }
                        return null;
                    }
                });

    }

}
