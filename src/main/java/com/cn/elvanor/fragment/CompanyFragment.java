/*
 * Shows one company's detail page as three stacked sections in the base fragment's shared adapter:
 * a single header row, a list of jobs and three comment rows. init() triggers pullData(1), which
 * requests page 1 with mParam1 and the stored token and session id. The response replaces the
 * header data and fills the job list. pullData(0) appends the next page. The setVLayout() adapters
 * must exist before a response arrives, because the callback notifies mHeadAdapter and
 * mJobAdapter. Bind callbacks read the shared fields bean and moreList at bind time, so each
 * notify redraws from their current contents.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.elvanor.R;
import com.cn.elvanor.activity.CommentListActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CommPanyResponse;
import com.cn.elvanor.databinding.ItemCompanyDetailHeadBinding;
import com.cn.elvanor.databinding.ItemCompoanyCommentBinding;
import com.cn.elvanor.databinding.ItemCompoanyDetailNormalBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.TagLayout;
import com.cn.elvanor.weight.VLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CompanyFragment extends BaseVlayoutFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Section adapters, added to the base adapter in this order: header, jobs, comments. The order
     * fixes their vertical order on screen.
     */
    private VLayoutAdapter mHeadAdapter,mJobAdapter,mCommentAdapter;
    /**
     * moreList holds every job loaded so far across pages; the job adapter's count decides how
     * many of them are shown.
     */
    private List<CommPanyResponse.DataBean.ListBean> moreList =new ArrayList<>(),commentDataList =new ArrayList<>();
    /**
     * Starts as an empty DataBean so the header can bind before the first response without a null
     * check failing.
     */
    private CommPanyResponse.DataBean bean = new CommPanyResponse.DataBean();
    public CompanyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CompanyFragment.
     */
    public static CompanyFragment newInstance(String param1, String param2) {
        CompanyFragment fragment = new CompanyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void init() {
        super.init();
        // The first load is a refresh, so the page counter restarts at 1.
        pullData(1);
    }

    @Override
    public boolean pullData(int mode) {
        // Mode 1 means refresh and restarts paging. Any other mode requests the current value of
        // page, which a successful call left one past the last loaded page.
        if (mode==1){
            page=1;
        }

        // Token and session id are read from shared preferences, defaulting to an empty string.
        // mParam1 and the page number go as strings, and the result arrives in the callback.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().cInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""), SharedPreferenceUtil.INSTANCE.read("session_id",""), mParam1, page + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                CommPanyResponse commPanyResponse = (CommPanyResponse) response;
                if (commPanyResponse.getStatus()==1){
                    switch (mode){
                        case 1:
                            // A refresh drops previously loaded jobs so pages are not duplicated.
                            if (moreList.size()>0){
                                moreList.clear();
                            }
                            // bean is replaced before notifying the header, because the header
                            // binder reads bean when it redraws.
                            bean= commPanyResponse.getData();
                            mHeadAdapter.notifyDataSetChanged();
                            moreList.addAll(commPanyResponse.getData().getList());
                            // On refresh at most five jobs are shown. For example, 8 returned jobs
                            // show 5 rows, and 3 returned jobs show 3 rows.
                            if (moreList.size()>5){
                                mJobAdapter.setMCount(5);
                            }else {
                                mJobAdapter.setMCount(moreList.size());
                            }
                            mJobAdapter.notifyDataSetChanged();
                            break;
                        case 0:
                            // Load-more appends and shows every loaded job, which lifts the
                            // refresh cap. For example, 8 loaded with 5 shown, plus 10 more, gives
                            // 18 rows.
                            moreList.addAll(commPanyResponse.getData().getList());
                            mJobAdapter.setMCount(moreList.size());
                            mJobAdapter.notifyDataSetChanged();
                            // Clearing loading lets the base fragment ask for another page.
                            loading=false;
                            break;
                    }

                    // The page advances only after a successful response, so a failed page is
                    // requested again next time.
                    page++;
                }else {
                    // On failure only load-more clears loading; either mode shows the server
                    // message.
                    if (mode==0){
                        loading=false;
                    }
                    showTips(commPanyResponse.getMsg());
                }
                return null;
            }
        });
        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // Header section with exactly one row of view type 7, bound from bean.
        mHeadAdapter = new VLayoutHelper.Builder().setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(7)
                .setRes(R.layout.item_company_detail_head)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                        final ItemCompanyDetailHeadBinding b = (ItemCompanyDetailHeadBinding) holder.getDataBinding();
                        if (bean!=null){
                            // Nothing in the header is filled until a company name is present, so
                            // an empty bean leaves the layout's defaults.
                            if (!TextUtils.isEmpty(bean.getCompanyname())){
                                b.companyNameTv.setText(bean.getCompanyname());
                                Glide.with(getContext()).load(bean.getCompany_logo()).apply(new RequestOptions().circleCrop()).into(b.ivCompanyLogo);
                                b.totalTv.setText(bean.getPercount());
                                b.tvCompanyDec.setText(bean.getContents());
                                // Without an address, the location text is set to a fixed
                                // placeholder and the map icon is hidden.
                                if (!TextUtils.isEmpty(bean.getAddress())){
                                    b.tvCompanyLocation.setText(bean.getAddress());
                                    b.mapIv.setVisibility(View.VISIBLE);
                                }else {
                                    b.tvCompanyLocation.setText("无");
                                    b.mapIv.setVisibility(View.GONE);
                                }

                                // With either coordinate missing, the icon is hidden and binding
                                // returns before a click listener is set.
                                if (TextUtils.isEmpty(bean.getMap_y()) || TextUtils.isEmpty(bean.getMap_x())){
                                    b.mapIv.setVisibility(View.GONE);
                                    return;
                                }
                                // map_y is used as latitude and map_x as longitude. Double.valueOf
                                // throws on text that is not a number.
                                final LatLng marker = new LatLng(Double.valueOf(bean.getMap_y()).doubleValue(), Double.valueOf(bean.getMap_x()).doubleValue());
                                b.mapIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Navigation is launched only when getAppIn finds the app
                                        // installed; otherwise a tip is shown.
                                        if (getAppIn()){
                                            startAMapNavi(marker);
                                        }else {
                                            showTips("没有装高德地图");
                                        }
                                    }
                                });
                            }

                        }

                    }
                })
                .creatAdapter();
        adapter.addAdapter(mHeadAdapter);
        // Job section, view type 8. Its count starts at the list size, which is 0 at setup, and
        // pullData updates it.
        mJobAdapter = new VLayoutHelper.Builder().setContext(getContext())
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(8)
                .setRes(R.layout.item_compoany_detail_normal)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                        ItemCompoanyDetailNormalBinding b = (ItemCompoanyDetailNormalBinding) holder.getDataBinding();
                        if (moreList.size()>0){
                            // Only the first job row shows the section title and the job total
                            // from bean.
                            if (position == 0) {
                                b.titleLayout.setVisibility(View.VISIBLE);
                                b.jobNumTv.setVisibility(View.VISIBLE);
                                b.jobNumTv.setText("在招职位(" + bean.getJobscount() + ")");
                            } else {
                                b.titleLayout.setVisibility(View.GONE);
                                b.jobNumTv.setVisibility(View.GONE);
                            }

                            b.partjobNameTv.setText(moreList.get(position).getJobs_name());
                            b.priceTv.setText(moreList.get(position).getDatewage());
                            //jtype—–jobs(兼职)	，tasks（任务）  ，online（线上）
                            if (moreList.get(position).getJtype().equals("jobs")){//兼职
                                b.locationTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.site),null,null,null);
                                b.timeTv.setVisibility(View.VISIBLE);
                                b.locationTv.setText(moreList.get(position).getDistrict_cn());
                                b.timeTv.setText(moreList.get(position).getSedate());
                            }else  if (moreList.get(position).getJtype().equals("tasks")){//任务
                                b.timeTv.setVisibility(View.GONE);
                                b.locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                b.locationTv.setText(moreList.get(position).getStoptime());
                            }else  if (moreList.get(position).getJtype().equals("online")){//线上
                                b.timeTv.setVisibility(View.GONE);
                                b.locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                b.locationTv.setText(moreList.get(position).getStoptime());
                            }
                        }
                        // Clicking a row opens the detail screen for its jtype and passes jobs_id
                        // as "id". Other jtype values do nothing.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (moreList.get(position).getJtype().equals("jobs")){
                                    startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", moreList.get(position).getJobs_id()));
                                }else if (moreList.get(position).getJtype().equals("tasks")){//任务
                                    startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtra("id",moreList.get(position).getJobs_id()));
                                }else if (moreList.get(position).getJtype().equals("online")){
                                    startActivity(new Intent(getContext(), IndexNewDetailsActivity.class).putExtra("id",moreList.get(position).getJobs_id()));
                                }

                            }
                        });

                    }
                }).creatAdapter();
        adapter.addAdapter(mJobAdapter);
        // Comment section, view type 9, always three rows regardless of any data.
        mCommentAdapter = new VLayoutHelper.Builder().setContext(getContext())
                .setCount(3)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(9)
                .setRes(R.layout.item_compoany_comment)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                        ItemCompoanyCommentBinding b = (ItemCompoanyCommentBinding) holder.getDataBinding();
                        if (position==0){
                            b.titleLayout.setVisibility(View.VISIBLE);
                        }else {
                            b.titleLayout.setVisibility(View.GONE);
                        }
                        // Row position plus three labels are added, so row 0 gets 3 labels and row
                        // 2 gets 5.
                        addViews(position+3,b.allTags);

                        b.moreTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                startActivity(new Intent(getContext(), CommentListActivity.class));
                            }
                        });
                    }
                }).creatAdapter();
        adapter.addAdapter(mCommentAdapter);
    }
    /**
     * Existing children are removed first so a rebound, recycled row does not pile up labels. Each
     * label is inflated from item_label, and its text ends in its index.
     */
    private void  addViews(int viewSize, TagLayout layout) {
        layout.removeAllViews();
        for (int i = 0; i < viewSize; i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_label, layout, false);
            textView.setText("测试测试"+i);
            layout.addView(textView);
        }
    }
    /**
     * 是否安装某个App
     */
    public boolean getAppIn() {
        // getPackageInfo throws NameNotFoundException for an absent package. That is caught, so
        // packageInfo stays null and the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null ? true : false;
    }
    /**
     * 概述： 调用 amap 导航。
     *
     * NaviPara 起点终点参数，起点为如果不设置，则默认是用户位置。
     *
     */
    public void startAMapNavi(LatLng marker2) {


        // Only the target point is set; the start point is left to the navigation app, as the
        // method comment says.
        NaviPara naviPara = new NaviPara();
        naviPara.setTargetPoint(marker2);
        naviPara.setNaviStyle(4);
        try {
            AMapUtils.openAMapNavi(naviPara, getContext().getApplicationContext());
        } catch (AMapException e) {
            //如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(getContext().getApplicationContext());
        }

    }
}
