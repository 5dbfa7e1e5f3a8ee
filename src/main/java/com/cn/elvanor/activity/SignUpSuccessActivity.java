/*
 * Shows a sign-up confirmation screen with an image banner built from the ad entries passed in the
 * intent and a recommended list loaded from the server. onCreate must call initRecycler before
 * initView and initData, because initRecycler reads "job_type" and builds the adapter that
 * initData later notifies. One list, dataList, is shared by the adapter and the network callback;
 * the callback refills it in place, so the adapter sees new data after a notify without being
 * replaced. The refresh icon reruns the same request, and item clicks open a detail screen chosen
 * by each item's own jtype.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.RecommendJobListAdapter;
import com.cn.elvanor.adapter.RecommendOnlineListAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.RecommendJobListResponse;
import com.cn.elvanor.api.bean.response.SignUpSuccessResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivitySignUpSuccessBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Paired with Snake.host(this) in onCreate, which attaches the drag-to-close behaviour this
 * annotation enables.
 */
@EnableDragToClose()
public class SignUpSuccessActivity extends BaseActivity<ActivitySignUpSuccessBinding> {

    /**
     * The "bean_data" extra; read once in initView and read again on banner clicks to map a page
     * position back to its ad entry.
     */
    private SignUpSuccessResponse signUpSuccessResponse;
    /**
     * Banner image URLs, added in the same order as the adv list, so banner position i refers to
     * adv entry i.
     */
    private List<String> ims = new ArrayList<>();
    private RecommendOnlineListAdapter onlineListAdapter;
    private RecommendJobListAdapter jobListAdapter;
    /**
     * Handed by reference to whichever adapter initRecycler builds, so clearing and refilling it
     * here changes what that adapter shows.
     */
    private List<RecommendJobListResponse.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * "online" selects the online adapter, and "jobs" or "tasks" select the job adapter; any other
     * value, including null, leaves both adapters null.
     */
    private String jobType;
    /**
     * Controls both the indicator dots and looping of the banner.
     */
    private boolean isCu;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_sign_up_success);
        mContext = this;
        // jobType and the adapter must exist before initData runs, since its callback reads both.
        initRecycler();
        initView();
        initData();

    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("报名成功");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks a layout and adapter by the "job_type" extra, then wires item clicks on whichever
     * adapter was created.
     */
    private void initRecycler() {
        jobType = getIntent().getStringExtra("job_type");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(manager);
        // TextUtils.equals returns false for a null jobType, so a missing extra builds no adapter
        // and throws no exception here.
        if (TextUtils.equals("online", jobType)) {
            onlineListAdapter = new RecommendOnlineListAdapter(R.layout.index_news_item_layout, dataList);
            binding.recycler.setAdapter(onlineListAdapter);
        } else if (TextUtils.equals("jobs", jobType)
                || TextUtils.equals("tasks", jobType)) {
            jobListAdapter = new RecommendJobListAdapter(R.layout.item_parttime_list_layout, dataList);
            binding.recycler.setAdapter(jobListAdapter);
        }
        if (onlineListAdapter != null) {
            onlineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // In the online list the "K3" report is sent on each item click; in the job
                    // list it is sent once during setup.
                    homeAdPage("K3");
                    // Routing uses the tapped item's jtype, not the screen's jobType, so one list
                    // can hold mixed types; an item whose jtype matches none of the three opens
                    // nothing.
                    if (dataList.get(position).getJtype().equals("jobs")) {
                        startActivity(new Intent(mContext, PartDetailActivity.class).putExtra("id", dataList.get(position).getId()));
                    }
                    else if (dataList.get(position).getJtype().equals("tasks")){
                        startActivity(new Intent(mContext, TaskDetailsActivity.class).putExtra("id", dataList.get(position).getId()));

                    } else if (dataList.get(position).getJtype().equals("online")){
                        startActivity(new Intent(mContext, IndexNewDetailsActivity.class).putExtra("id", dataList.get(position).getId()));
                    }
                }
            });
        }
        if (jobListAdapter != null) {
            // Sent once while the screen is being built, not per click.
            homeAdPage("K3");
            jobListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (dataList.get(position).getJtype().equals("jobs")) {
                        startActivity(new Intent(mContext, PartDetailActivity.class).putExtra("id", dataList.get(position).getId()));
                    }
                    else if (dataList.get(position).getJtype().equals("tasks")){
                        startActivity(new Intent(mContext, TaskDetailsActivity.class).putExtra("id", dataList.get(position).getId()));

                    } else if (dataList.get(position).getJtype().equals("online")){
                        startActivity(new Intent(mContext, IndexNewDetailsActivity.class).putExtra("id", dataList.get(position).getId()));
                    }
                }
            });
        }
    }

    private void initView() {
        // Reloads the recommended list; the banner is not rebuilt.
        binding.refreshIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                initData();
            }
        });

        signUpSuccessResponse = (SignUpSuccessResponse) getIntent().getSerializableExtra("bean_data");

        // Each level is null-checked, so a missing payload simply leaves ims empty; ims is only
        // appended to, which relies on initView running once.
        if (signUpSuccessResponse != null && signUpSuccessResponse.getData() != null && signUpSuccessResponse.getData().getAdv() != null) {
            for (int i = 0; i < signUpSuccessResponse.getData().getAdv().size(); i++) {
                ims.add(signUpSuccessResponse.getData().getAdv().get(i).getContent());
            }
        }

        // ims is created at field declaration and never set to null, so only the size test
        // decides; an empty list hides the banner.
        if (ims != null && ims.size() > 0) {
            binding.userBanner.setVisibility(View.VISIBLE);
        } else {
            binding.userBanner.setVisibility(View.GONE);
        }

        // Example: one ad gives size 1, so isCu is false and the single image neither loops nor
        // shows dots; zero ads gives true, but the banner is already GONE.
        if (ims.size() == 1) {
            isCu = false;
        } else {
            isCu = true;
        }

        // startTurning(4000) auto-advances pages every 4000 ms.
        binding.userBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, ims).setPointViewVisible(isCu).startTurning(4000).setPageIndicatorAlign(ConvenientBanner.
                PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(isCu);
        // 显示指示器
        binding.userBanner.setPointViewVisible(true);


        // Looks the tapped page up in the adv list by position, relying on ims and adv sharing
        // indices; aid is joined to "" to pass it as a String.
        binding.userBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Constants.initType(isLogin(), mContext, SignUpSuccessActivity.this,
                        signUpSuccessResponse.getData().getAdv().get(position).getExplain_type(),
                        signUpSuccessResponse.getData().getAdv().get(position).getUrl(), ""
                                + signUpSuccessResponse.getData().getAdv().get(position).getAid());
            }
        });

    }

    /**
     * Sends session_id and token from preferences, with "" when absent, plus jobType; a status of
     * 1 replaces the list, and any other status shows a tip.
     */
    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .recommendJobList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), jobType), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                RecommendJobListResponse recommendOnlineListResponse = (RecommendJobListResponse) baseResponse;
                if (recommendOnlineListResponse.getStatus() == 1) {
                    // Clearing first makes a refresh replace the rows instead of appending
                    // duplicates.
                    if (dataList != null) {
                        dataList.clear();
                    }
                    dataList.addAll(recommendOnlineListResponse.getData().getList());

                    if (TextUtils.equals("online", jobType)) {
                        // Only the adapter matching jobType is notified, the same choice
                        // initRecycler used to build it.
                        onlineListAdapter.notifyDataSetChanged();
                    } else if (TextUtils.equals("jobs", jobType)
                            || TextUtils.equals("tasks", jobType)) {
                        jobListAdapter.notifyDataSetChanged();
                    }
                }else {
                    showTip("没数据");
                }
                // A Java implementation of Function1 returning Unit returns null here.
                return null;
            }
        });
    }

    /**
     * Posts a report carrying fixed side and platform values, the given description, and the app
     * version and channel; the response is ignored.
     */
    private void homeAdPage(String description){
        Map<String, String> map = new HashMap<>();
        map.put("side", "qiuzhi");
        map.put("platform", "android");
        map.put("description", description);
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel", Constants.getChannel(AppContext.instance));

        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1()
                .ad(HeaderUtil.getHeaders1(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    /**
     * Banner page holder; createView builds a full-size drawee that stretches its image with
     * FIT_XY, and UpdateUI loads the page's URL into it, so UpdateUI depends on createView having
     * run first.
     */
    public class LocalImageHolderView implements Holder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GenericDraweeHierarchy hierarchy1 = imageView.getHierarchy();
            hierarchy1.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            imageView.setImageURI(data);
        }
    }
}
