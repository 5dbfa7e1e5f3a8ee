/*
 * Lists the jobs returned for one special listing, identified by mParam1, in a single vertically
 * laid out section. pullData(1) restarts at page 1, clears the list and posts the listing's title
 * and banner url on the RxBus. pullData(0) appends the next page and calls loadOver() when a page
 * comes back empty. The adapter built in setVLayout() must exist before the first response,
 * because the callback updates its count; init() starts the first load. Row binding and clicks
 * read mList at the time they run.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.JobsSpecialResponse;
import com.cn.elvanor.databinding.AdvItemLayoutBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IndexAdvFragment extends BaseVlayoutFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * adapterPush is the only section added to the base fragment's adapter.
     */
    private VLayoutAdapter adapterPush;
    /**
     * mList collects every job loaded so far across pages, and the adapter count tracks its size.
     */
    private List<JobsSpecialResponse.DataBean.JobspoolBean> mList = new ArrayList<>();
    public IndexAdvFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }



    @Override
    public boolean pullData(int mode) {

        // A refresh restarts paging; load-more requests the page a previous success advanced to.
        if (mode == 1) {
            page = 1;
        }

        // In this request session_id comes before token, then the page number and mParam1, all as
        // strings.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().JobsSpecial(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), page + "", mParam1), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                JobsSpecialResponse jobsSpecialResponse = (JobsSpecialResponse) response;
                if (jobsSpecialResponse.getStatus() == 1) {
                    switch (mode) {
                    case 1:
                        // A refresh drops earlier pages before the new one is added.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        // Posts an EventType of type 27 whose extras carry the response's title
                        // and banner url, for whichever subscriber listens on the bus.
                        if (mList!=null){
                            Bundle bundle = new Bundle();
                            bundle.putString("title",jobsSpecialResponse.getData().getTitlie());
                            bundle.putString("url",jobsSpecialResponse.getData().getBanner());
                            RxBus.getDefault().post(new EventType().setType(27).setExtras(bundle));
                        }
                        mList.addAll(jobsSpecialResponse.getData().getJobspool());
                        adapterPush.setMCount(mList.size());
                        adapterPush.notifyDataSetChanged();
                        break;
                    case 0:
                        // An empty page signals the end of the list through loadOver. The empty
                        // page is still appended and page still advances.
                        if (jobsSpecialResponse.getData().getJobspool().isEmpty()){
                            loadOver();
                        }
                        mList.addAll(jobsSpecialResponse.getData().getJobspool());
                        adapterPush.setMCount(mList.size());
                        adapterPush.notifyDataSetChanged();
                        // Clearing loading allows the next load-more request.
                        loading = false;
                        break;
                    }

                    // The page advances only on success, so a failed page is retried.
                    page++;
                } else {
                    // Unlike the refresh path's success case, failure clears loading in both modes
                    // and shows the server message.
                    showTips(jobsSpecialResponse.getMsg());
                    loading = false;
                }
                return null;
            }
        });

        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // Each row is one ninth of the display height; for example, a 1920 pixel tall display
        // gives rows of 213 pixels.
        adapterPush = new VLayoutHelper.Builder().setContext(getContext())
                .setCount(mList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(6)
                .setRes(R.layout.adv_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (windowManager.getDefaultDisplay().getHeight()) / 9))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                        AdvItemLayoutBinding b = (AdvItemLayoutBinding) holder.getDataBinding();
                        b.setAdv(mList.get(position));
                        // The divider is hidden above the first row only.
                        if (position == 0) {
                            b.linV.setVisibility(View.GONE);
                        } else {
                            b.linV.setVisibility(View.VISIBLE);
                        }

                        // A company_audit value of "1" adds the auth icon to the right of the job
                        // title with 10 pixels of padding. Any other value clears it, which
                        // matters for recycled rows.
                        if (mList.get(position).getCompany_audit().equals("1")){
                            b.homeJob.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.auth),null);
                            b.homeJob.setCompoundDrawablePadding(10);
                        }else {
                            b.homeJob.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                        }
                        //jtype—–jobs(兼职)	，tasks（任务）  ，online（线上）
                        if (mList.get(position).getJtype().equals("tasks")) {//任务
                            b.imgType.setImageResource(R.mipmap.rw);
                            b.homeTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            b.homeTime.setText(mList.get(position).getStoptime());
                            b.homeAddress.setVisibility(View.GONE);
                        } else if (mList.get(position).getJtype().equals("jobs")) {//兼职
                            b.imgType.setImageResource(R.mipmap.xxjzx);
                            b.homeTime.setText(mList.get(position).getDistrict_cn());
                            b.homeAddress.setVisibility(View.VISIBLE);

                        } else if (mList.get(position).getJtype().equals("online")) {//线上
                            b.imgType.setImageResource(R.mipmap.xmtx);
                            b.homeTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            b.homeTime.setText(mList.get(position).getStoptime());
                            b.homeAddress.setVisibility(View.GONE);
                        }
                        // A click opens the detail screen matching jtype, passing jobs_id as "id";
                        // unknown types do nothing.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mList.get(position).getJtype().equals("jobs")) {
                                    startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", mList.get(position).getJobs_id()));
                                } else if (mList.get(position).getJtype().equals("tasks")) {//任务
                                    startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtra("id", mList.get(position).getJobs_id()));
                                } else if (mList.get(position).getJtype().equals("online")) {
                                    startActivity(new Intent(getContext(), IndexNewDetailsActivity.class).putExtra("id", mList.get(position).getJobs_id()));
                                }

                            }
                        });

                    }
                }).creatAdapter();
        adapter.addAdapter(adapterPush);
    }

    @Override
    public void init() {
        super.init();
        // Start with a refresh so the title event fires and the first page fills the list.
        pullData(1);
    }

    public static IndexAdvFragment newInstance(String param1, String param2) {
        IndexAdvFragment fragment = new IndexAdvFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
}
