/*
 * Shows a paged list of job entries mixed with ad banners in a vlayout-based list, under a sticky
 * horizontal row of sub-type choices. setVLayout stacks three sub-adapters: the sticky row, a
 * one-pixel divider row and the job/ad list backed by moreList. pullData fetches a page using the
 * stored token, session id, mParam1 and type_id. It then either replaces typeList and moreList
 * (mode 1) or appends to moreList (mode 0), and updates the adapters' counts. Choosing a sub-type
 * in the row calls btn, which stores its id and refetches from page one; job rows open a details
 * screen, while ad clicks are reported through homeAdPage and then handed to Constants.initType.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.adapter.IndexHoAdapter;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.IndexNewsResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.IndexNewsItemLayoutBinding;
import com.cn.elvanor.databinding.RequireItemPartLayoutBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.DisplayUtil;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the click target for IndexHoAdapter through setonclick, so selections in the horizontal
 * row come back to btn.
 */
public class IndexNewsFragment extends BaseVlayoutFragment implements IndexHoAdapter.setonclick {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Sub-adapter for the sticky header row; it is created in setVLayout, so pullData's success
     * path needs setVLayout to have run first.
     */
    private VLayoutAdapter reAdapter;

    public IndexNewsFragment() {
    }

    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static IndexNewsFragment newInstance(String param1, String param2) {
        IndexNewsFragment fragment = new IndexNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-arg constructor is used on its own; both params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Sub-type filter sent with each request; it starts at "0" until btn supplies a chosen id.
     */
    private String type_id = "0";

    @Override
    public void btn(@NotNull String type_id) {
        this.type_id = type_id;
        // A new filter makes the loaded pages stale, so the list is rebuilt from page 1 rather
        // than appended to.
        pullData(1);
    }

    /**
     * Binding of the sticky row, captured when that row is bound in setVLayout; pullData uses its
     * quRecycle to host the horizontal row.
     */
    private RequireItemPartLayoutBinding requireItemLayoutBinding;

    @Override
    public void init() {
        super.init();
        // The first load runs as a refresh, so page is reset to 1.
        this.pullData(1);
    }

    /**
     * Categories from the latest refresh; the value list of the category matching mParam1 feeds
     * the horizontal row.
     */
    private List<IndexNewsResponse.DataBean.CategoryBean> typeList = new ArrayList<>();
    /**
     * Items shown in the main list, in display order; indexNewsAdapter's count is kept equal to
     * its size, and the bind code reads it by position.
     */
    private List<IndexNewsResponse.DataBean.JobsOnlineListBean> moreList = new ArrayList<>();
    private VLayoutAdapter indexNewsAdapter;
    private IndexHoAdapter indexHoAdapter;

    /**
     * mode 1 刷新，0 加载更多
     */
    @Override
    public boolean pullData(final int mode) {
        // Only mode 1 resets the page; mode 0 requests the current page, which the previous
        // successful reply has already advanced.
        switch (mode) {
            case 1:
                page = 1;
                break;
        }
        // The request carries the token and session id read from preferences (empty string when
        // missing), mParam1, the current type_id and the page number as text.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().indexNews(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam1, type_id,
                "" + page), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                IndexNewsResponse response = (IndexNewsResponse) baseResponse;
                if (response.getStatus() == 1) {
                    switch (mode) {
                        case 1:
                            // A refresh replaces both lists with the reply's content rather than
                            // appending to them.
                            if (typeList.size() > 0) {
                                typeList.clear();
                            }
                            if (moreList.size() > 0) {
                                moreList.clear();
                            }
                            typeList.addAll(response.getData().getCategory());
                            moreList.addAll(response.getData().getJobsOnlineList());
                            if (typeList.size() > 0) {
                                // The horizontal row is built only on the first refresh that
                                // returns categories; later refreshes just notify the existing
                                // adapter.
                                if (indexHoAdapter == null) {
                                    for (int i = 0; i < typeList.size(); i++) {
                                        // Only a category whose id equals mParam1 feeds the row,
                                        // and its first value is marked clicked "1" so it starts
                                        // out selected.
                                        if (TextUtils.equals(mParam1, typeList.get(i).getId())) {
                                            typeList.get(i).getValue().get(0).setIsClick("1");
                                            indexHoAdapter = new IndexHoAdapter(getActivity(), typeList.get(i).getValue(), IndexNewsFragment.this);
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            requireItemLayoutBinding.quRecycle.setLayoutManager(layoutManager);
                                            requireItemLayoutBinding.quRecycle.setAdapter(indexHoAdapter);
                                        }
                                    }
                                } else {
                                    indexHoAdapter.notifyDataSetChanged();
                                }
                            }
                            // The sticky row count is set to one and the list count to moreList's
                            // size, so vlayout redraws with the new data.
                            reAdapter.setMCount(1);
                            reAdapter.notifyDataSetChanged();
                            indexNewsAdapter.setMCount(moreList.size());
                            indexNewsAdapter.notifyDataSetChanged();
                            break;
                        case 0:
                            // An empty page signals the end through loadOver; the empty list is
                            // still appended, which leaves moreList unchanged.
                            if (response.getData().getJobsOnlineList().isEmpty()) {
                                loadOver();
                            }
                            moreList.addAll(response.getData().getJobsOnlineList());
                            indexNewsAdapter.setMCount(moreList.size());
                            indexNewsAdapter.notifyDataSetChanged();
                            loading = false;
                            break;
                    }
                    // page advances only on status 1, so a failed request retries the same page.
                    // For example, after a refresh page becomes 2, and the next load-more asks for
                    // page 2 and then sets page to 3.
                    page++;
                } else {
                    // On failure only a load-more clears the loading flag; the server message is
                    // shown in both modes.
                    if (mode == 0) {
                        loading = false;
                    }
                    showTips(response.getMsg());
                }
                return null;
            }
        });
        return true;
    }

    /**
     * Posts an ad event with fixed side and platform values, the caller's description, and the app
     * version and channel; the callback ignores the reply.
     */
    private void homeAdPage(String description) {
        Map<String, String> map = new HashMap<>();
        map.put("side", "qiuzhi");
        map.put("platform", "android");
        map.put("description", description);
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel", Constants.getChannel(AppContext.instance));
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(HeaderUtil.getHeaders1(),map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // The header row is sticky, so the filter row stays pinned at the top while the list
        // scrolls.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper(true);
        // Its height is one eighth of the display height, for example 240 px on a 1920 px display.
        reAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(stickyLayoutHelper)
                .setViewType(3).setRes(R.layout.require_item_part_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 8))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int i) {
                        // Keeps the bound header's binding so pullData can attach the horizontal
                        // adapter to it.
                        requireItemLayoutBinding = (RequireItemPartLayoutBinding) holder.getDataBinding();
                    }
                }).creatAdapter();
        adapter.addAdapter(reAdapter);
        // A one-pixel-high divider row sits between the header and the list; its bind does
        // nothing.
        adapter.addAdapter(new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper())
                .setViewType(7).setRes(R.layout.index_line_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int i) {

                    }
                }).creatAdapter());
        // Starts with moreList's current size, which is zero unless a reply has already filled the
        // list; pullData updates the count later.
        indexNewsAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(moreList.size()).setLayoutHelper(new LinearLayoutHelper())
                .setViewType(8).setRes(R.layout.index_news_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int i) {
                        final IndexNewsItemLayoutBinding dataBinding = (IndexNewsItemLayoutBinding) holder.getDataBinding();
                        // adtype picks the row form: "1" is a job row and "2" an ad image. For any
                        // other value, nothing is set on the row.
                        if (moreList.get(i).getAdtype().equals("1")) {
                            // The top row, and a job row directly after an ad, hide their divider.
                            // For example, an ad at index 3 makes the job row at 4 hide its divider.
                            if (i == 0 || "2".equals(moreList.get(i - 1).getAdtype())) {
                                //紧跟在广告位之后，不显示分割线
                                dataBinding.linV.setVisibility(View.GONE);
                            } else {
                                dataBinding.linV.setVisibility(View.VISIBLE);
                            }
                            dataBinding.llAdvNews.setVisibility(View.VISIBLE);
                            dataBinding.ivAdvNews.setVisibility(View.GONE);
                            // A new hierarchy with 8-unit corner radii is built on each bind and
                            // set after the image URI.
                            RoundingParams roundingParams = new RoundingParams();
                            roundingParams.setCornersRadii(8f, 8f, 8f, 8f);
                            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
                            hierarchy.setRoundingParams(roundingParams);
                            dataBinding.indexNewsImg.setImageURI(moreList.get(i).getSmall_img());
                            dataBinding.indexNewsImg.setHierarchy(hierarchy);
                            dataBinding.indexNewsName.setText(moreList.get(i).getJobs_name());
                            dataBinding.indexNewsPrice.setText(moreList.get(i).getWage());
                            dataBinding.indexNewsTime.setText(moreList.get(i).getStoptime());
//            0 是未认证  1 是企业认证  2 是个人认证
                            if (TextUtils.equals("1", moreList.get(i).getAudit_type())) {
                                dataBinding.certificationImage.setVisibility(View.VISIBLE);
                                dataBinding.certificationImage.setImageResource(R.mipmap.qyrz);
                            } else if (TextUtils.equals("2", moreList.get(i).getAudit_type())) {
                                dataBinding.certificationImage.setVisibility(View.VISIBLE);
                                dataBinding.certificationImage.setImageResource(R.mipmap.grrz);
                            } else {
                                dataBinding.certificationImage.setVisibility(View.GONE);
                            }
                            // Tags are cleared first because a recycled row would otherwise keep
                            // the previous item's tags.
                            dataBinding.tagLinear.removeAllViews();
                            //推荐信息显示
                            if (!TextUtils.isEmpty(moreList.get(i).getProp()) && !TextUtils.equals(moreList.get(i).getProp(), "0")) {
                                // A non-empty prop other than "0" adds a 推荐 tag; both tags use
                                // style 2.
                                addView(dataBinding.tagLinear, "推荐", 2);
                            }
                            // 是否刷新   最新信息显示
                            if (TextUtils.equals(moreList.get(i).getRefresh(), "1")) {
                                addView(dataBinding.tagLinear, "最新", 2);
                            }
                            // The listener reads moreList by the bound position i when clicked,
                            // and passes that entry's id and jobs_name to the details screen.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(getContext(), IndexNewDetailsActivity.class).putExtra("id", moreList.get(i).getId()).putExtra("name", moreList.get(i).getJobs_name()));
                                }
                            });
                            // Job rows are one sixth of the display height, for example 320 px on
                            // a 1920 px display.
                            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6));
                        }else if (moreList.get(i).getAdtype().equals("2")){
                            // Ad rows hide the divider and the text block and show only the image,
                            // with 20-unit corners.
                            dataBinding.linV.setVisibility(View.GONE);
                            dataBinding.llAdvNews.setVisibility(View.GONE);
                            dataBinding.ivAdvNews.setVisibility(View.VISIBLE);
                            RoundingParams roundingParams = new RoundingParams();
                            roundingParams.setCornersRadii(20f, 20f, 20f, 20f);
                            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
                            hierarchy.setRoundingParams(roundingParams);
                            dataBinding.ivAdvNews.setImageURI(moreList.get(i).getContent());
                            dataBinding.ivAdvNews.setHierarchy(hierarchy);
                            dataBinding.ivAdvNews.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The click is reported with description "H" before
                                    // Constants.initType handles the ad's explain_type, url and
                                    // aid together with the login state.
                                    homeAdPage("H");
                                    Constants.initType(isLogin(),getContext(),getActivity(),moreList.get(i).getExplain_type(),moreList.get(i).getUrl(),moreList.get(i).getAid());
                                }
                            });
                            // Ad rows are one eighth of the display height, the same as the
                            // header.
                            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 8));
                        }

                    }
                }).creatAdapter();
        adapter.addAdapter(indexNewsAdapter);

    }

    /**
     * Appends a small tag label to the row's tag container; type 1 picks the first background and
     * text color, and any other type the second.
     */
    private void addView(LinearLayout linearLayout, String status, int type) {
        TextView secrecyTv = new TextView(getContext());
        secrecyTv.setText(status);
        secrecyTv.setTextSize(9f);
        if (1 == type) {
            secrecyTv.setBackgroundResource(R.drawable.shape_tag_bg1);
            secrecyTv.setTextColor(Color.parseColor("#FF9A04"));
        } else {
            secrecyTv.setBackgroundResource(R.drawable.shape_tag_bg2);
            secrecyTv.setTextColor(Color.parseColor("#FF6B57"));
        }
        linearLayout.addView(secrecyTv);
        // The check runs after the label is added, so each label gets a 10 dp left margin,
        // converted to pixels by DisplayUtil.
        if (linearLayout.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) secrecyTv.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 10f), 0, 0, 0);
            secrecyTv.setLayoutParams(layoutParams);
        }
    }
}
