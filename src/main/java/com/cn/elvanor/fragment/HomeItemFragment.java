/*
 * Shows a paged list of part-time job entries in one of three modes, chosen by the first argument:
 * "home", "search" or "allSearch". setVLayout builds the sub-adapters for that mode, and pullData
 * fetches a page into moreList (home) or sMoreList (both search modes) and then resizes
 * adapterItem. In the search modes an RxBus search event carries the filters and restarts paging;
 * "allSearch" fetches nothing until such an event brings a non-empty search term. initColl toggles
 * a favourite and flips the matching local is_favor flags. onResume copies back favourite changes
 * that other screens report through the static isGo, isF, isFs and ids fields.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.SearchActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.OfflinePartTimeListResponse;
import com.cn.elvanor.api.bean.response.SearchResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.HomeLoopItemBinding;
import com.cn.elvanor.databinding.HoneItemLayoutBinding;
import com.cn.elvanor.databinding.ItemParttimeListLayoutBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.DisplayUtil;
import com.cn.elvanor.tools.OnMultiClickListener;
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

import rx.Observer;
import rx.Subscription;

/**
 * One instance serves one mode for its whole life, because mParam1 is read on every fetch, bind,
 * resume and destroy. onResume, initColl callbacks and the type 5 event handler all call
 * adapterItem, so they rely on setVLayout having built it first.
 */
public class HomeItemFragment extends BaseVlayoutFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set to 1 when a home row opens its detail page and 0 when a "search" row does. onResume
     * reads it to decide whether the static isF is copied into sMoreList.
     */
    private int type = 1;
    /**
     * Position of the row whose detail page was opened last, used by onResume as the index into
     * sMoreList.
     */
    private int num;

    /**
     * The search filters below are copied from the search event's extras and passed unchanged to
     * the serch request. A key missing from the extras makes the field null. city starts as
     * mParam2 in the search modes.
     */
    private String city = "";
    private String search = "";
    private String topclass = "";
    private String category = "";
    private String company_audit = "";
    private String settlement_type = "";
    private String sex = "";
    private String sort = "";
    private HomeLoopItemBinding bindingLoop;
    public static final String FLAG = "线下兼职";
    /**
     * Placeholder row sized to 80% of the display height. Only "allSearch" puts it into adapter,
     * and only when a first page comes back empty.
     */
    private VLayoutAdapter adapterNull;
    private VLayoutAdapter adapterLoopItem;
    private VLayoutAdapter adapterItem;
    private Subscription rxs;
    /**
     * Static and read only in onResume. When isFs is 1, every home job row whose id is in this
     * list gets is_favor cleared.
     */
    public static List<String> ids = new ArrayList<>();
    /**
     * Static flag checked and reset in onResume. For a "search" row it makes onResume copy isF
     * into the row that was opened.
     */
    public static boolean isGo;
    public static int isF;
    public static int isFs;
    private Subscription rx;
    /**
     * Static, so every instance of this fragment shares the same home rows. A favourite toggled
     * from a search list is mirrored into it by id.
     */
    public static List<OfflinePartTimeListResponse.DataBean.JobsListBean> moreList = new ArrayList<>();
    /**
     * Rows of the "search" and "allSearch" modes. It is per instance, unlike moreList.
     */
    private List<SearchResponse.DataBean> sMoreList = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Only the search modes listen for search events. Other modes keep a separate subscription
        // that only redraws. onDestroy releases whichever of rx or rxs was created here.
        if (mParam1.equals("search") || mParam1.equals("allSearch")) {
            rx = RxBus.getDefault().toObservable(EventType.class)
                    .subscribe(new Observer<EventType>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(EventType eventType) {
                            // A SERCHER event replaces every filter at once and calls pullData(1).
                            // The new filters therefore always start again from page 1 and replace
                            // the current rows rather than appending to them.
                            if (eventType != null && eventType.getType() == EventType.SERCHER) {
                                Bundle extras = eventType.getExtras();
                                city = extras.getString("city");
                                search = extras.getString("search");
                                topclass = extras.getString("topclass");
                                category = extras.getString("category");
                                company_audit = extras.getString("company_audit");
                                settlement_type = extras.getString("settlement_type");
                                sex = extras.getString("sex");
                                sort = extras.getString("sort");
                                pullData(1);
                            }

                        }
                    });
            // This runs right after subscribing, before any event can arrive. The first search
            // request therefore uses the city passed to newInstance.
            city = mParam2;
        } else {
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
                            // A type 5 event only redraws. No data is fetched.
                            if (eventType != null && eventType.getType() == 5) {
                                adapterItem.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * p is 1 for a refresh from the first page and 0 to load the next page. The result arrives in
     * the callback, and the method always returns true. page is only advanced on a successful
     * response, so a failed load-more asks for the same page again. Example: pullData(1) sets page
     * to 1 and requests p=1. On success page becomes 2, so the next pullData(0) requests p=2.
     */
    @Override
    public boolean pullData(final int p) {
        if (p == 1) {
            page = 1;
        }
        // With no search term yet, "allSearch" sends no request and leaves the current rows as
        // they are.
        if (mParam1.equals("allSearch") && TextUtils.isEmpty(search)) {
            return true;
        }
        // The home request sends the stored token and session_id, the page, and the location
        // strings held by AppContext as form fields.
        if (mParam1.equals("home")) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
            map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
            map.put("p", page + "");
            map.put("lnglat", AppContext.getInstance().getLnglat());
            map.put("adcode", AppContext.getInstance().getAdcode());
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                    .offlinePartTimeList(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    OfflinePartTimeListResponse s = (OfflinePartTimeListResponse) baseResponse;
                    if (s.getStatus() == 1) {

                        // Case 0 appends the page. An empty page calls loadOver but is still
                        // appended, which adds nothing. Case 1 discards the old rows first. After
                        // either case, setMCount keeps the item count equal to the list size
                        // before notifying.
                        switch (p) {
                            case 0: {
                                if (s.getData().getJobs_list().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(s.getData().getJobs_list());
                                adapterItem.setMCount(moreList.size());
                                adapterItem.notifyDataSetChanged();
                                loading = false;
                            }
                            break;
                            case 1: {
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                moreList.addAll(s.getData().getJobs_list());
                                adapterItem.setMCount(moreList.size());
                                adapterItem.notifyDataSetChanged();
                            }
                            break;
                        }
                        page++;
                    } else {
                        // Only a load-more attempt clears loading on failure. A failed refresh
                        // just shows the server message.
                        if (p == 0) {
                            loading = false;
                        }
                        showTips(s.getMsg());
                    }
                    return null;
                }
            });
        } else if (mParam1.equals("search") || mParam1.equals("allSearch")) {
            // The search request sends the filters as positional arguments in a fixed order. The
            // final argument is always an empty string.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                    .serch(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", "")
                            , SharedPreferenceUtil.INSTANCE.read("session_id", ""), page + "", city, search
                            , topclass, category, company_audit, settlement_type, sex, sort, ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    SearchResponse s = (SearchResponse) baseResponse;
                    if (s.getStatus() == 1) {
                        switch (p) {
                            case 0: {
                                if (s.getData().isEmpty()) {
                                    loadOver();
                                }
                                sMoreList.addAll(s.getData());
                                adapterItem.setMCount(sMoreList.size());
                                adapterItem.notifyDataSetChanged();
                                loading = false;
                            }
                            break;
                            case 1: {
                                if (sMoreList.size() > 0) {
                                    sMoreList.clear();
                                }

                                // On a refresh, "allSearch" swaps adapterItem for the placeholder
                                // when the result is empty, and swaps back otherwise. Each
                                // sub-adapter is removed before it is added, so adapter holds at
                                // most one copy of it. loading is left true while the placeholder
                                // is shown and false otherwise.
                                if (mParam1.equals("allSearch")) {
                                    if (s.getData().size() <= 0) {
                                        adapter.removeAdapter(adapterNull);
                                        adapter.addAdapter(adapterNull);
                                        adapter.removeAdapter(adapterItem);
                                        loading = true;
                                    } else {
                                        adapter.removeAdapter(adapterItem);
                                        adapter.addAdapter(adapterItem);
                                        adapter.removeAdapter(adapterNull);
                                        loading = false;
                                    }
                                }
                                sMoreList.addAll(s.getData());
                                adapterItem.setMCount(sMoreList.size());
                                adapterItem.notifyDataSetChanged();
                            }
                            break;
                        }
                        page++;
                    } else {
                        if (p == 0) {
                            loading = false;
                        }
                        showTips(s.getMsg());
                    }

                    return null;
                }
            });
        }
        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // Built in every mode but only added to adapter by pullData in "allSearch". Its height is
        // 0.8 of the display height, truncated. A 1920 px display gives 1536 px.
        adapterNull = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(1)
                .setRes(R.layout.data_null)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight() * 0.8)))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int i) {
                    }
                }).creatAdapter();
        // Home mode stacks a single search-bar row, one fifteenth of the display height (128 px on
        // a 1920 px display), above the job list.
        if (mParam1.equals("home")) {
            adapterLoopItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(1)
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.home_loop_item)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 15))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int i) {
                            bindingLoop = (HomeLoopItemBinding) holder.getDataBinding();
                            bindingLoop.partSearch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(getContext(), SearchActivity.class));
                                }
                            });
                        }
                    }).creatAdapter();
            adapter.addAdapter(adapterLoopItem);
            // The initial count comes from the static moreList, so rows loaded by an earlier
            // instance appear before the first fetch returns. Later fetches update the count
            // through setMCount.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(8)
                    .setRes(R.layout.hone_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            final HoneItemLayoutBinding binding = ((HoneItemLayoutBinding) holder.getDataBinding());
                            // Rows with adtype "1" are jobs and rows with "2" are image adverts.
                            // Any other value matches neither branch, so the recycled view keeps
                            // whatever it last showed.
                            if (moreList.get(position).getAdtype().equals("1")) {
                                // This hides the divider of the top row and of a job directly
                                // after an advertisement.
                                if (position == 0 || "2".equals(moreList.get(position - 1).getAdtype())) {
                                    binding.linV.setVisibility(View.GONE);
                                } else {
                                    binding.linV.setVisibility(View.VISIBLE);
                                }
                                // Both job and advert rows share one layout. Each branch toggles
                                // llNormalPT and ivAdvUnderLinePT so that a recycled view shows
                                // only the part that fits its row.
                                binding.llNormalPT.setVisibility(View.VISIBLE);
                                binding.ivAdvUnderLinePT.setVisibility(View.GONE);

                                binding.homeJob.setText(moreList.get(position).getJobs_name());
                                if (moreList.get(position).getCompany_audit().equals("1")) {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.auth);
                                    binding.homeJob.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    binding.homeJob.setCompoundDrawablePadding(20);
                                } else {
                                    binding.homeJob.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                }
                                // An is_favor of 1 shows the collected icon. Any other value shows
                                // the plain icon.
                                if (moreList.get(position).getIs_favor() == 1) {
                                    binding.homeColl.setImageResource(R.mipmap.collect);
                                } else {
                                    binding.homeColl.setImageResource(R.mipmap.coll);
                                }
                                binding.homeColl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (isLogin()) {
                                            // The last argument, 1, makes initColl update
                                            // moreList. getId must parse as an int, or parseInt
                                            // throws.
                                            initColl(moreList.get(position).getIs_favor(), Integer.parseInt(moreList.get(position).getId()), position, 1);
                                        } else {
                                            startActivity(new Intent(getContext(), LoginActivity.class));
                                        }
                                    }
                                });
                                binding.homeAddress.setText(moreList.get(position).getDistrict_cn());
                                binding.homeTime.setText(moreList.get(position).getSedate());
                                binding.homeType.setText(moreList.get(position).getCategory_cn());
                                // Settlement type "301" gets the 元/小时 suffix. Every other value,
                                // including null-free unknown codes, gets 元/天.
                                if (moreList.get(position).getSettlement_type().equals("301")) {
                                    binding.homeMoney.setText(moreList.get(position).getDatewage() + "元/小时");
                                } else {
                                    binding.homeMoney.setText(moreList.get(position).getDatewage() + "元/天");
                                }
                                binding.layoutBut.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // type and num are recorded before leaving, so that
                                        // onResume knows which list and row the detail page came
                                        // from.
                                        type = 1;
                                        num = position;
                                        startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", moreList.get(position).getId()));
                                    }
                                });
                                // Job rows are one sixth of the display height and adverts one
                                // eighth. On a 1920 px display that is 320 px and 240 px.
                                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6));
                            } else if (moreList.get(position).getAdtype().equals("2")) {
                                binding.linV.setVisibility(View.GONE);
                                binding.llNormalPT.setVisibility(View.GONE);
                                binding.ivAdvUnderLinePT.setVisibility(View.VISIBLE);
                                // A new hierarchy with 20 px rounded corners is built on every
                                // bind and replaces the view's previous one.
                                RoundingParams roundingParams = new RoundingParams();
                                roundingParams.setCornersRadii(20, 20, 20, 20);
                                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
                                GenericDraweeHierarchy hierarchy = builder.build();
                                hierarchy.setRoundingParams(roundingParams);
                                binding.ivAdvUnderLinePT.setImageURI(moreList.get(position).getContent());
                                binding.ivAdvUnderLinePT.setHierarchy(hierarchy);
                                binding.ivAdvUnderLinePT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An advert tap hands the current login state and the
                                        // row's explain_type, url and aid to Constants.initType.
                                        Constants.initType(isLogin(), getContext(), getActivity()
                                                , moreList.get(position).getExplain_type()
                                                , moreList.get(position).getUrl(), moreList.get(position).getAid());
                                    }
                                });
                                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 8));
                            }
                        }
                    }).creatAdapter();
            adapter.addAdapter(adapterItem);

        } else if (mParam1.equals("search")) {
            // "search" reuses the home row layout at wrap-content height and has no advert branch.
            // Only the first row hides its divider.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(sMoreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(8)
                    .setRes(R.layout.hone_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            HoneItemLayoutBinding binding = ((HoneItemLayoutBinding) holder.getDataBinding());
                            if (position == 0) {
                                binding.linV.setVisibility(View.GONE);
                            } else {
                                binding.linV.setVisibility(View.VISIBLE);
                            }
                            binding.homeJob.setText(sMoreList.get(position).getJobs_name());
                            if (sMoreList.get(position).getCompany_audit().equals("1")) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.auth);
                                binding.homeJob.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                binding.homeJob.setCompoundDrawablePadding(20);
                            } else {
                                binding.homeJob.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                            if (sMoreList.get(position).getIs_favor() == 1) {
                                binding.homeColl.setImageResource(R.mipmap.collect);
                            } else {
                                binding.homeColl.setImageResource(R.mipmap.coll);
                            }
                            binding.homeColl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isLogin()) {
                                        // The last argument, 0, makes initColl update sMoreList
                                        // and also any home job row with the same id.
                                        initColl(sMoreList.get(position).getIs_favor(), Integer.parseInt(sMoreList.get(position).getId()), position, 0);
                                    } else {
                                        startActivity(new Intent(getContext(), LoginActivity.class));
                                    }
                                }
                            });
                            binding.homeAddress.setText(sMoreList.get(position).getDistrict_cn());
                            binding.homeTime.setText(sMoreList.get(position).getSedate());
                            binding.homeType.setText(sMoreList.get(position).getCategory_cn());
                            if (sMoreList.get(position).getSettlement_type().equals("301")) {
                                binding.homeMoney.setText(sMoreList.get(position).getDatewage() + "元/小时");
                            } else {
                                binding.homeMoney.setText(sMoreList.get(position).getDatewage() + "元/天");
                            }
                            binding.layoutBut.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    type = 0;
                                    num = position;
                                    startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", sMoreList.get(position).getId()));
                                }
                            });
                        }
                    }).creatAdapter();
            adapter.addAdapter(adapterItem);

        } else if (mParam1.equals("allSearch")) {
            // "allSearch" uses a separate row layout whose tags are built at bind time rather than
            // declared in the layout.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(sMoreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(8)
                    .setRes(R.layout.item_parttime_list_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            ItemParttimeListLayoutBinding binding = ((ItemParttimeListLayoutBinding) holder.getDataBinding());
                            binding.linearLayout.setVisibility(View.VISIBLE);
                            binding.advertisingIv.setVisibility(View.GONE);
                            binding.jobNameTv.setText(sMoreList.get(position).getJobs_name());
                            // An audit_type of "1" or "2" picks one of two certification badges.
                            // Anything else, including null, hides the badge.
                            String audit_type = sMoreList.get(position).getAudit_type();
                            if (TextUtils.equals("1", audit_type)) {
                                binding.certificationImage.setVisibility(View.VISIBLE);
                                binding.certificationImage.setImageResource(R.mipmap.qyrz);
                            } else if (TextUtils.equals("2", audit_type)) {
                                binding.certificationImage.setVisibility(View.VISIBLE);
                                binding.certificationImage.setImageResource(R.mipmap.grrz);
                            } else {
                                binding.certificationImage.setVisibility(View.GONE);
                            }
                            // Views are recycled, so old tags must be removed first. Otherwise
                            // every rebind would add more tags to the row.
                            binding.tagLinear.removeAllViews();
                            binding.addressTv.setText(sMoreList.get(position).getDistrict_cn());
                            binding.jobTimeTv.setText(sMoreList.get(position).getSedate());
                            binding.jobMoneyTv.setText(sMoreList.get(position).getDatewage());
                            binding.jobMoneyUnitTv.setText(sMoreList.get(position).getUnit());
                            // The settlement tag is always added, with style 1. A prop that is
                            // non-empty and not "0" adds the 推荐 tag. A refresh of "1" adds the 最新
                            // tag. Both of these use style 2.
                            addView(binding.tagLinear, sMoreList.get(position).getSettlement_type_cn(), 1);
                            if (!TextUtils.isEmpty(sMoreList.get(position).getProp()) && !TextUtils.equals(sMoreList.get(position).getProp(), "0")) {
                                addView(binding.tagLinear, "推荐", 2);
                            }
                            if (TextUtils.equals(sMoreList.get(position).getRefresh(), "1")) {
                                addView(binding.tagLinear, "最新", 2);
                            }
                            binding.updateTimeTv.setText(sMoreList.get(position).getRefreshtime());
                            binding.layAll.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", sMoreList.get(position).getId()));
                                }
                            });
                        }
                    }).creatAdapter();
            adapter.addAdapter(adapterItem);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each mode created only one of rx or rxs in onCreate, so only that one is checked and
        // released here.
        if (mParam1.equals("search") || mParam1.equals("allSearch")) {
            if (!rx.isUnsubscribed())
                rx.unsubscribe();
        } else {
            if (!rxs.isUnsubscribed())
                rxs.unsubscribe();

        }

    }

    /**
     * isF is the row's current favourite state, id is the job id, count is the row position, and
     * type selects the list (1 for home, anything else for search). The server receives the
     * current state. On success, a state of 1 is set to 0 and any other state is set to 1. On
     * failure only the message is shown and nothing changes locally.
     */
    private void initColl(final int isF, int id, final int count, final int type) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .coll(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), id, isF), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse s = (TestBeanResponse) baseResponse;
                if (s.getStatus() == 1) {
                    showTips(s.getMsg());
                    if (type == 1) {
                        if (isF == 1) {
                            moreList.get(count).setIs_favor(0);
                        } else {
                            moreList.get(count).setIs_favor(1);
                        }
                    } else {
                        if (isF == 1) {
                            sMoreList.get(count).setIs_favor(0);
                        } else {
                            sMoreList.get(count).setIs_favor(1);
                        }

                        // A search-side toggle is mirrored into the shared home list by id, and
                        // only job rows take part. Example: toggling id 42 from state 1 clears
                        // is_favor on sMoreList[count] and on every home job row with id "42".
                        for (int i = 0; i < moreList.size(); i++) {
                            if (!TextUtils.isEmpty(moreList.get(i).getId()) && moreList.get(i).getAdtype().equals("1")) {
                                if (moreList.get(i).getId().equals(String.valueOf(id))) {
                                    if (isF == 1) {
                                        moreList.get(i).setIs_favor(0);
                                    } else {
                                        moreList.get(i).setIs_favor(1);
                                    }
                                }
                            }
                        }
                    }
                    // Only this instance's adapter is redrawn. Other instances showing moreList
                    // pick the change up when they next redraw, for example in their own onResume.
                    adapterItem.notifyDataSetChanged();
                } else {
                    showTips(s.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a detail page opened from "search", the static isF is copied into the opened row.
        // For a home row the flag is only reset.
        if (isGo) {
            if (type == 1) {
                isGo = false;
            } else {
                // num must still be a valid index into sMoreList at this point.
                sMoreList.get(num).setIs_favor(isF);
                isGo = false;
            }
        }
        adapterItem.notifyDataSetChanged();


        // isFs is reset to 0 after one pass, so the ids are applied once per signal. The ids list
        // itself is not cleared here. Each id is compared with every home job row, so the cost is
        // ids.size() times moreList.size().
        if (isFs == 1) {
            for (int j = 0; j < ids.size(); j++) {
                for (int i = 0; i < moreList.size(); i++) {
                    if (!TextUtils.isEmpty(moreList.get(i).getId()) && moreList.get(i).getAdtype().equals("1")) {
                        if (moreList.get(i).getId().equals(ids.get(j))) {
                            moreList.get(i).setIs_favor(0);
                        }
                    }
                }
            }
            isFs = 0;
        }

        adapterItem.notifyDataSetChanged();

    }

    /**
     * Builds one tag label at 9 sp. A type of 1 selects the first background and colour, and any
     * other type selects the second.
     */
    private void addView(LinearLayout linearLayout, String name, int type) {
        TextView textview = new TextView(getContext());
        textview.setText(name);
        textview.setTextSize(9);
        if (1 == type) {
            textview.setBackgroundResource(R.drawable.shape_tag_bg1);
            textview.setTextColor(Color.parseColor("#FF9A04"));
        } else {
            textview.setBackgroundResource(R.drawable.shape_tag_bg2);
            textview.setTextColor(Color.parseColor("#FF6B57"));
        }
        linearLayout.addView(textview);
        if (linearLayout.getChildCount() > 0) {
            // After addView the LinearLayout has assigned its own LayoutParams type, so the cast
            // holds. The 10 dp left margin is converted to pixels by DisplayUtil.dip2px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textview.getLayoutParams();
            params.setMargins(DisplayUtil.dip2px(getContext(), 10), 0, 0, 0);
            textview.setLayoutParams(params);
        }
    }

    @Override
    public void init() {
        super.init();
        // "allSearch" does not load here. Its first fetch waits for a search event that carries a
        // search term.
        if (!mParam1.equals("allSearch"))
            pullData(1);
    }

    /**
     * param1 is the mode string compared throughout the class, and param2 is the initial city used
     * by the search modes.
     */
    public static HomeItemFragment newInstance(String param1, String param2) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

}
