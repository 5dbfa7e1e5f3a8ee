/*
 * Builds the home screen as a vertical stack of virtual-layout sections and fills them from one
 * paged index request. setVLayout creates one VLayoutAdapter per section, in display order, and
 * hands the list to the inherited delegate adapter; each section's binder reads fields of this
 * fragment that pullData refills. pullData(1) empties those lists through dataNull, repopulates
 * them, sets each section's row count and notifies it, while pullData(0) only appends the next
 * page of articles. pushData swaps one section's list for a fresh server batch, initColl updates
 * article like counts, and homeAdPage reports ad clicks under a position code. An RxBus
 * subscription made in onCreate and released in onDestroy lets other screens ask for a refresh.
 */
package com.cn.elvanor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.AdvActivity;
import com.cn.elvanor.activity.IndexNewsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.PartTimeListActivity;
import com.cn.elvanor.activity.StrategyTypeActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.activity.WebShopActivity;
import com.cn.elvanor.adapter.IndexAdvAdapter;
import com.cn.elvanor.adapter.IndexAdvOneAdapter;
import com.cn.elvanor.adapter.IndexPowerAdapter;
import com.cn.elvanor.adapter.NewPartAdapter;
import com.cn.elvanor.adapter.StaAdapter;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.IndexDataResponse;
import com.cn.elvanor.api.bean.response.PushDataResponse;
import com.cn.elvanor.api.bean.response.StrategyDetailDZ;
import com.cn.elvanor.bean.AdvBean;
import com.cn.elvanor.bean.anno.Voluation;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.AdvTwoItemBinding;
import com.cn.elvanor.databinding.HeadlinesLayoutBinding;
import com.cn.elvanor.databinding.HoneItemLayoutBinding;
import com.cn.elvanor.databinding.IndexDesteItemBinding;
import com.cn.elvanor.databinding.IndexLoopItemBinding;
import com.cn.elvanor.databinding.IndexTextLayoutBinding;
import com.cn.elvanor.databinding.IndexTypeBtnItemBinding;
import com.cn.elvanor.databinding.RequireItemLayoutBinding;
import com.cn.elvanor.databinding.RequireItemPartLayoutBinding;
import com.cn.elvanor.databinding.TaskIndexItemBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import rx.Observer;
import rx.Subscription;

/**
 * 主页
 */

public class HomeFragment extends BaseVlayoutFragment implements IndexPowerAdapter.setonclick, StaAdapter.setOnClick {

    //轮播图片地址集合
    private List<String> ims = new ArrayList<>();
    //实体
    private List<IndexDataResponse.DataBean.OnlineListBean> indexDataResponses = new ArrayList<>();
    /**
     * Offline job rows. adapterItem's row count is set to this list's size whenever it changes,
     * because its binder indexes this list by row position.
     */
    private List<IndexDataResponse.DataBean.JobsListBean> jobsListBeans = new ArrayList<>();
    /**
     * Task cells for the task grid. adapterTask's row count is kept equal to this size by pullData
     * and pushData, so every bound position has an entry.
     */
    private List<IndexDataResponse.DataBean.TaskListBean> taskListBeans = new ArrayList<>();
    /**
     * Banner ads. Entry i supplies banner image i in ims, so a banner click at position p reads
     * the ad at the same index here.
     */
    private List<IndexDataResponse.DataBean.ShowIndexAdsBean> showIndexAdsBeans = new ArrayList<>();


    //虚拟化布局
    private List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();

    /**
     * Notice block for the scrolling headline row. It is replaced wholesale on each refresh and
     * can become null when the response has none, in which case the row hides itself on its next
     * bind.
     */
    private IndexDataResponse.DataBean.NoticeBean notBean = new IndexDataResponse.DataBean.NoticeBean();

    //布局
    //Adapter
    private VLayoutAdapter indexNewsAdapter;
    /**
     * Created inside indexNewsAdapter's binder each time that row binds with data, so it stays
     * null until the first such bind and callers check it before notifying.
     */
    private NewPartAdapter newPartAdapter;
    /**
     * Single row that hosts the horizontal special list; notifying it rebinds the row, which
     * builds a fresh prAdapter.
     */
    private VLayoutAdapter reAdapter;
    /**
     * Single headline row fed by notBean.
     */
    private VLayoutAdapter tipAdapter;
    /**
     * Single row holding the first picture-ad grid; pullData toggles its count between 0 and 1 to
     * hide or show it.
     */
    private VLayoutAdapter advOneAdapter;
    /**
     * Text ad row placed after the task grid; its count is 0 or 1 depending on adtasksBean's
     * title.
     */
    private VLayoutAdapter adapterAdvt;
    /**
     * Picture-ad grid row after the text ad; its count stays 1 and it only fills its grid when
     * advAdtBeans has entries.
     */
    private VLayoutAdapter adapterAdv;
    /**
     * Jobs ad row; its count is 1 exactly when adjobsBean is non-null after a refresh.
     */
    private VLayoutAdapter adapterTitle;
    /**
     * Offline job list, one layout row per jobsListBeans entry.
     */
    private VLayoutAdapter adapterItem;
    /**
     * Five-column navigation grid, one cell per navList entry.
     */
    private VLayoutAdapter indexNavAdapter;
    /**
     * Banner row; it owns the ConvenientBanner that pullData fills with pages.
     */
    private VLayoutAdapter adapterLoopItem;
    /**
     * Rebuilt on every bind of reAdapter while specialBeans has entries, so this always points at
     * the most recently bound one.
     */
    private IndexPowerAdapter prAdapter;
    /**
     * Task grid, one cell per taskListBeans entry.
     */
    private VLayoutAdapter adapterTask;
    /**
     * Task section header; its count is 0 when there are no tasks so the header disappears with
     * the grid.
     */
    private VLayoutAdapter taskTitleAdapter;
    private VLayoutAdapter adapterNoNetWork;

    /**
     * Single row hosting the staggered article grid; it is notified together with staAdapter so
     * both the outer row and the inner grid redraw.
     */
    private VLayoutAdapter adapterStrtey;
    /**
     * Created once on the first bind that finds articles and reused after that; it shares the
     * articleListBeans list, so changes to that list show after a notify.
     */
    private StaAdapter staAdapter;
    /**
     * The RxBus subscription from onCreate, kept so onDestroy can release it.
     */
    private Subscription rxs;

    //banner定位引用
    private IndexLoopItemBinding indexLoopItemBinding;
    /**
     * Binding of the headline row, captured when that row binds.
     */
    private HeadlinesLayoutBinding lines;
    /**
     * Task text ad. It starts as an empty bean and is replaced from each refresh response,
     * possibly with null.
     */
    private IndexDataResponse.DataBean.AdtasksBean adtasksBean = new IndexDataResponse.DataBean.AdtasksBean();

    private List<String> stringList = new ArrayList<>();
    /**
     * Jobs ad. It starts as an empty bean and is replaced from each refresh response; its null
     * state decides whether adapterTitle shows a row.
     */
    private IndexDataResponse.DataBean.AdjobsBean adjobsBean = new IndexDataResponse.DataBean.AdjobsBean();

    /**
     * Special list entries; IndexPowerAdapter is given this same list instance when reAdapter
     * binds.
     */
    private List<IndexDataResponse.DataBean.SpecialBean> specialBeans = new ArrayList<>();
    /**
     * Suggested jobs from the last refresh; they are forwarded to other listeners over RxBus
     * rather than shown here.
     */
    private List<IndexDataResponse.DataBean.JobsSuggestBean> jobsSuggestBeans = new ArrayList<>();
    private IndexAdvAdapter indexAdvAdapter;
    /**
     * Picture ads built from the response's adnotice entries. advOneprAdapter holds this same
     * instance, so dataNull's clear and the later adds reach that grid without a new adapter.
     */
    private List<AdvBean> advOneSpecialBeans = new ArrayList<>();
    /**
     * Picture ads built from adtaskspic; advAdtAdapter holds this same instance.
     */
    private List<AdvBean> advAdtBeans = new ArrayList<>();
    /**
     * Grid adapter for advOneSpecialBeans, created on the first bind with data and afterwards only
     * notified.
     */
    private IndexAdvOneAdapter advOneprAdapter;
    /**
     * Grid adapter for advAdtBeans, created on the first bind with data and afterwards only
     * notified.
     */
    private IndexAdvOneAdapter advAdtAdapter;
    /**
     * Navigation entries; each entry's htype picks what a tap on its cell opens.
     */
    private List<IndexDataResponse.DataBean.NavListBean> navList = new ArrayList<>();

    /**
     * Articles for the strategy grid. Being static, the list is shared by every HomeFragment
     * instance and outlives any one of them; a refresh clears it through dataNull and each
     * load-more appends to it.
     */
    public static List<IndexDataResponse.DataBean.ArticleListBean> articleListBeans=new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through this no-argument constructor and restores only
     * the arguments Bundle, so anything newInstance sets outside the Bundle is absent on a
     * re-created instance.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Scroll callback supplied to newInstance. It is not stored in the arguments Bundle, so it is
     * null on an instance the system re-created; initSonll checks for that.
     */
    private onScroll onS;

    /**
     * Stores the two strings in the arguments Bundle so they survive re-creation, while the scroll
     * callback is only set on the field.
     */
    public static HomeFragment newInstance(String param1, String param2, onScroll onScrolls) {
        HomeFragment fragment = new HomeFragment();
        fragment.onS = onScrolls;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the newInstance arguments, then subscribes to RxBus here rather than in a view
     * callback, so the subscription spans the whole fragment lifetime and matches the unsubscribe
     * in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Every EventType posted on the default bus arrives in onNext; completion and error are
        // ignored.
        rxs = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventType eventType) {
                // Only type 25 events are acted on, and they trigger a full refresh with mode 1,
                // which resets the page counter to 1 and rebuilds every section.
                if (eventType != null && eventType.getType() == 25) {
                    pullData(1);
                }
            }

        });

    }

    /**
     * Empties every list a refresh rebuilds, so mode 1 replaces content instead of appending to
     * it. The lists are cleared in place rather than reassigned because inner adapters hold these
     * same instances and must keep seeing the live data. The size checks before clear change
     * nothing, since clearing an empty list is a no-op.
     */
    private void dataNull() {
        if (ims.size() > 0) {
            ims.clear();
        }
        if (indexDataResponses.size() > 0) {
            indexDataResponses.clear();
        }
        if (jobsListBeans.size() > 0) {
            jobsListBeans.clear();
        }
        // articleListBeans is static, so this clear also empties the article list for any other
        // HomeFragment instance.
        if (articleListBeans.size() > 0) {
            articleListBeans.clear();
        }
        if (taskListBeans.size() > 0) {
            taskListBeans.clear();
        }
        if (specialBeans.size() > 0) {
            specialBeans.clear();
        }
        if (jobsSuggestBeans.size() > 0) {
            jobsSuggestBeans.clear();
        }
        if (stringList.size() > 0) {
            stringList.clear();
        }
        if (advOneSpecialBeans != null) {
            advOneSpecialBeans.clear();
        }
        if (advAdtBeans != null) {
            advAdtBeans.clear();
        }
        if (navList != null) {
            navList.clear();
        }
        if (showIndexAdsBeans != null) {
            showIndexAdsBeans.clear();
        }
    }

    /**
     * Mode 0 loads the next article page and mode 1 refreshes everything. The request is
     * asynchronous and the callback below applies the response; the method returns true in every
     * case, including when no request is sent.
     */
    @Override
    public boolean pullData(final int mode) {

        //刷新时重置页码
        if(mode==1){
            // A refresh always asks for page 1; page is incremented after each successful
            // response, so after a refresh it is 2 and the next load-more requests page 2.
            page=1;
        }

        // With no network nothing is requested and nothing is cleared, so whatever is on screen
        // stays as it was.
        if (!checkNetwork()){
            return true;
        }
        // Session id and token are read from shared preferences with an empty string as fallback,
        // and the page number is sent as text, for example "1".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().indexAllData(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), page + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {

                // The shared callback type delivers a BaseResponse, so it is cast to the index
                // response type this request returns.
                IndexDataResponse indexDataResponse = (IndexDataResponse) baseResponse;
                // A status of 1 means success; any other status shows the server's message and
                // leaves the page counter unchanged, so a retry asks for the same page.
                if (indexDataResponse.getStatus() == 1) {
                    isGetDataSuccse=true;
                    switch (mode) {
                        //加载更多
                        case 0:
                            // An empty article page signals the end of the list through loadOver;
                            // the empty list is still appended and the grid notified, which
                            // changes nothing on screen.
                            if(indexDataResponse.getData().getArticle_list().isEmpty()){
                                loadOver();
                            }

                            // New articles go onto the shared static list; staAdapter uses that
                            // same list, so notifying it and the hosting row is enough to show
                            // them.
                            articleListBeans.addAll(indexDataResponse.getData().getArticle_list());
                            if(staAdapter!=null){
                                staAdapter.notifyDataSetChanged();
                            }
                            adapterStrtey.notifyDataSetChanged();
                            // Clears the inherited in-progress flag so another load-more can
                            // start; the failure branch below clears it too for mode 0.
                            loading = false;
                            break;
                        //刷新
                        case 1:

                            // Activity details are forwarded to other listeners as an event of
                            // type 16 carrying status, link and small image as strings.
                            if(indexDataResponse.getData().getActivity_list()!=null){

                                Bundle bundle=new Bundle();
                                bundle.putString("status",indexDataResponse.getData().getActivity_list().getStatus());
                                bundle.putString("act_url",indexDataResponse.getData().getActivity_list().getAct_url());
                                bundle.putString("small_img",indexDataResponse.getData().getActivity_list().getSmall_img());
                                RxBus.getDefault().post(new EventType().setType(16).setExtras(bundle));

                            }

                            // When a tips status is present it is forwarded with the money amount
                            // as an EventType.REDPAY event.
                            if (indexDataResponse.getData().getNew_tips_money() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("status", indexDataResponse.getData().getNew_tips_money());
                                //红包金额
                                bundle.putString("money", indexDataResponse.getData().getMoney());
                                RxBus.getDefault().post(new EventType().setType(EventType.REDPAY).setExtras(bundle));
                            }
                            // Everything below rebuilds from empty lists, so the response alone
                            // decides what each section shows after a refresh.
                            dataNull();
                            // Each adnotice entry is converted into an AdvBean through
                            // Voluation.getVari and appended in response order.
                            Voluation<AdvBean> voluations = new Voluation<AdvBean>();
                            if (indexDataResponse.getData().getAdnotice() != null && indexDataResponse.getData().getAdnotice().size() > 0) {
                                for (int i = 0; i < indexDataResponse.getData().getAdnotice().size(); i++) {
                                    AdvBean advBean = voluations.getVari(indexDataResponse.getData().getAdnotice().get(i), AdvBean.class);
                                    advOneSpecialBeans.add(advBean);
                                }
                            }
                            // Row count 0 removes the first ad section entirely; 1 shows the
                            // single row whose inner grid holds all the ads.
                            if (advOneSpecialBeans == null || advOneSpecialBeans.size() == 0) {
                                advOneAdapter.setMCount(0);
                            } else {
                                advOneAdapter.setMCount(1);
                            }
                            advOneAdapter.notifyDataSetChanged();
                            // Suggested jobs are posted as an EventType.LISTDATA event only when
                            // the response had at least one, with jsstatus attached as a text
                            // extra.
                            jobsSuggestBeans.addAll(indexDataResponse.getData().getJobs_suggest());
                            if (jobsSuggestBeans != null && jobsSuggestBeans.size() > 0) {
                                RxBus.getDefault().post(new EventType().setType(EventType.LISTDATA).setLists(jobsSuggestBeans).setExtra(indexDataResponse.getData().getJsstatus() + ""));
                            }
                            //首页导航栏
                            if (indexDataResponse.getData() != null && indexDataResponse.getData().getNav_list() != null) {
                                // The nav grid's count follows navList's size; for example 7
                                // entries give 7 cells, which a five-column grid lays out as two
                                // rows.
                                navList.addAll(indexDataResponse.getData().getNav_list());
                            }
                            indexNavAdapter.setMCount(navList.size());
                            indexNavAdapter.notifyDataSetChanged();
                            // Each banner ad contributes its content field as the image address,
                            // keeping ims index-aligned with showIndexAdsBeans.
                            showIndexAdsBeans.addAll(indexDataResponse.getData().getShow_index_ads());
                            for (int i = 0; i < showIndexAdsBeans.size(); i++) {
                                ims.add(showIndexAdsBeans.get(i).getContent());
                            }
                            // With exactly one image the indicator dots and looping are both
                            // turned off; with two or more both are on. Auto-turning with a 4000
                            // ms interval is requested either way.
                            if (ims.size() > 0) {
                                boolean autoTurning = false;
                                if (ims.size() == 1) {
                                    autoTurning = false;
                                } else {
                                    autoTurning = true;
                                }
                                // indexLoopItemBinding is only assigned when the banner row binds,
                                // so this step relies on that row having been bound before the
                                // response arrives.
                                indexLoopItemBinding.banner
                                        .setPages(new CBViewHolderCreator() {
                                            @Override
                                            public Holder createHolder() {
                                                return new LocalImageHolderView();
                                            }
                                        }, ims)
                                        .setPointViewVisible(autoTurning).startTurning(4000).
                                        setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(autoTurning);
                            }
                            //公告数据并设置
                            notBean = indexDataResponse.getData().getNotice();
                            // The headline row is only re-notified when the new notice has
                            // entries; the row itself decides visibility from notBean on bind.
                            if (notBean != null && notBean.getNotice_list() != null && notBean.getNotice_list().size() > 0) {

                                tipAdapter.notifyDataSetChanged();
                            }
                            //任务设置
                            taskListBeans.addAll(indexDataResponse.getData().getTask_list());
                            // The task grid's count is set from the new list size, and the header
                            // is shown only when there is at least one task.
                            adapterTask.setMCount(taskListBeans.size());
                            if (taskListBeans == null || taskListBeans.size() == 0) {
                                taskTitleAdapter.setMCount(0);
                            } else {
                                taskTitleAdapter.setMCount(1);
                            }
                            taskTitleAdapter.notifyDataSetChanged();
                            adapterTask.notifyDataSetChanged();
                            //任务中间的广告位
                            adtasksBean = indexDataResponse.getData().getAdtasks();
                            // A missing task ad, or one with an empty title, hides the text-ad
                            // section by setting its row count to 0. The title is set when that
                            // row is bound.
                            if (adtasksBean != null) {
                                if (!TextUtils.isEmpty(adtasksBean.getTitle())) {
                                    adapterAdvt.setMCount(1);
                                } else {
                                    adapterAdvt.setMCount(0);
                                }
                            } else {
                                adapterAdvt.setMCount(0);
                            }
                            adapterAdvt.notifyDataSetChanged();
                            // The task picture-ad row is notified only when new pictures arrived;
                            // otherwise an existing inner grid is notified so it redraws from the
                            // now-empty list.
                            Voluation<AdvBean> voluation = new Voluation<AdvBean>();
                            if (indexDataResponse.getData().getAdtaskspic() != null && indexDataResponse.getData().getAdtaskspic().size() > 0) {
                                for (int i = 0; i < indexDataResponse.getData().getAdtaskspic().size(); i++) {
                                    AdvBean advBean = voluation.getVari(indexDataResponse.getData().getAdtaskspic().get(i), AdvBean.class);
                                    advAdtBeans.add(advBean);
                                }
                                adapterAdv.notifyDataSetChanged();
                            } else if (advAdtAdapter != null) {
                                advAdtAdapter.notifyDataSetChanged();
                            }
                            // The offline job list's count is set from the new size before
                            // notifying, keeping every bound position inside jobsListBeans.
                            jobsListBeans.addAll(indexDataResponse.getData().getJobs_list());
                            adapterItem.setMCount(jobsListBeans.size());
                            adapterItem.notifyDataSetChanged();
                            adjobsBean = indexDataResponse.getData().getAdjobs();
                            // A missing jobs ad hides the whole row. An ad with empty content
                            // keeps the row but hides its image-and-title block when bound.
                            if (adjobsBean != null) {
                                adapterTitle.setMCount(1);
                            } else {
                                adapterTitle.setMCount(0);
                            }
                            adapterTitle.notifyDataSetChanged();
                            //专属列表
                            if (indexDataResponse.getData().getSpecial() != null && indexDataResponse.getData().getSpecial().size() > 0) {
                                // With special entries the hosting row is rebound, which creates a
                                // fresh IndexPowerAdapter; without any, an existing one is
                                // notified so it shows the cleared list.
                                specialBeans.addAll(indexDataResponse.getData().getSpecial());
                                reAdapter.notifyDataSetChanged();
                            } else if (prAdapter != null) {
                                prAdapter.notifyDataSetChanged();
                            }
                            //新媒体在线兼职展示
                            indexDataResponses.addAll(indexDataResponse.getData().getOnline_list());
                            // Online entries replace the old ones in the shared list; the inner
                            // grid, if already created, and its hosting row are both notified.
                            if(newPartAdapter!=null){
                                newPartAdapter.notifyDataSetChanged();
                            }
                            indexNewsAdapter.notifyDataSetChanged();
                            //最后的兼职攻略放在这里然后加载更多也在这里
                            articleListBeans.addAll(indexDataResponse.getData().getArticle_list());
                            // Articles from a refresh start the shared list afresh, because
                            // dataNull emptied it above.
                            if(staAdapter!=null){
                                staAdapter.notifyDataSetChanged();
                            }
                            adapterStrtey.notifyDataSetChanged();
                        // The refresh case runs into default, which only breaks.
                        default:
                            break;
                    }
                    // Runs after either mode succeeds, so each successful response advances the
                    // page by one.
                    page++;
                } else {
                    // On failure only a load-more clears the loading flag; a refresh has nothing
                    // to release here.
                    if (mode == 0) {
                        loading = false;
                    }
                    showTips(indexDataResponse.getMsg());
                }
                // The callback must return kotlin Unit; returning null satisfies the Function1
                // signature from Java.
                return null;
            }
        });
        return true;
    }

    /**
     * Once both article adapters exist, each resume redraws the article grid from the shared
     * static list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapterStrtey != null && staAdapter != null) {
            staAdapter.notifyDataSetChanged();
            adapterStrtey.notifyDataSetChanged();
        }

    }

    /**
     * Passes the inherited scroll value to the callback given to newInstance, if any; an exception
     * thrown by that callback is printed instead of propagating.
     */
    @Override
    public void initSonll(int mscy) {
        try {
            if(onS!=null){
                onS.onScro(mscy);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds every section adapter; adapterList is cleared first so a repeated call does not add
     * sections twice. Sections appear in the order they are added to adapterList, and each uses
     * its own view type, 2 through 20, so rows of different sections are never recycled into one
     * another.
     */
    @Override
    public void setVLayout() {
        super.setVLayout();
        adapterList.clear();

        //首页轮播图
        adapterLoopItem = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper()).setViewType(2).setRes(R.layout.index_loop_item).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (windowManager.getDefaultDisplay().getHeight() / 4))).setOnBindView(new VLayoutHelper.OnBindView() {
            // The banner row is one quarter of the display height, for example 480 pixels on a
            // 1920-pixel screen.
            @Override
            public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                // Kept on the fragment so pullData can set the banner's pages once data arrives.
                indexLoopItemBinding = ((IndexLoopItemBinding) viewHolder.getDataBinding());

                ConvenientBanner convenientBanner = indexLoopItemBinding.banner;
                // setPointViewVisible returns the banner itself, so the click listener below goes
                // on the same banner view.
                ConvenientBanner banner = convenientBanner.setPointViewVisible(true);
                banner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Clicks beyond the ad list are ignored. A click at position 0 reports
                        // "A1", then opens the target chosen by the ad's explain type, url and aid
                        // through Constants.initType.
                        if (position < showIndexAdsBeans.size()) {
                            homeAdPage("A"+(position+1));
                            Constants.initType(isLogin(), getContext(),getActivity(),
                                    showIndexAdsBeans.get(position).getExplain_type(),
                                    showIndexAdsBeans.get(position).getUrl(),showIndexAdsBeans.get(position).getAid());
                        }

                    }
                });

            }
        }).creatAdapter();
        adapterList.add(adapterLoopItem);
        //首页导航分类
        indexNavAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(navList.size())
                .setLayoutHelper(new GridLayoutHelper(5)).setViewType(3)
                .setRes(R.layout.index_type_btn_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // The cell count comes from navList's size at build time and is reset by
                    // pullData after each refresh.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, final int position) {

                        IndexTypeBtnItemBinding binding = ((IndexTypeBtnItemBinding) viewHolder.getDataBinding());
                        // With an empty navList the cell is left unbound, which only happens while
                        // the count is also 0.
                        if (navList != null && navList.size() > 0) {
                            binding.indexUsImg.setImageURI(navList.get(position).getNav_img());
                            binding.indexNews.setText(navList.get(position).getShow_name());
                            // The click reads navList at click time, so after a rebuild it uses
                            // whatever entry now sits at the captured position.
                            viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {

                                    // htype picks the target: 0 opens the url in
                                    // WebBannerActivity, 1 IndexNewsActivity, 2
                                    // PartTimeListActivity, 3 posts INDEXTOTASK with extra "1", 4
                                    // StrategyTypeActivity, and 5 opens the url in WebShopActivity
                                    // with type "1". An empty url for 0 or 5, or any other htype,
                                    // does nothing.
                                    if (navList.get(position).getHtype() == 0) {
                                        if (!TextUtils.isEmpty(navList.get(position).getUrl())) {
                                            startActivity(new Intent(getActivity(), WebBannerActivity.class).putExtra("url", navList.get(position).getUrl()));
                                        }
                                    } else if (navList.get(position).getHtype() == 1) {
                                        startActivity(new Intent(getContext(), IndexNewsActivity.class));
                                    } else if (navList.get(position).getHtype() == 2) {
                                        startActivity(new Intent(getContext(), PartTimeListActivity.class));
                                    } else if (navList.get(position).getHtype() == 3) {
                                        RxBus.getDefault().post(new EventType().setType(EventType.INDEXTOTASK).setExtra("1"));
                                    } else if (navList.get(position).getHtype() == 4) {
                                        startActivity(new Intent(getContext(), StrategyTypeActivity.class));
                                    } else if (navList.get(position).getHtype() == 5) {
                                        //内链跳转
                                        if(!TextUtils.isEmpty(navList.get(position).getUrl())){
                                            startActivity(new Intent(getActivity(), WebShopActivity.class).putExtra("mall_url",navList.get(position).getUrl()).putExtra("type","1"));
                                        }
                                    }
                                }
                            });
                        }
                    }


                }).creatAdapter();
        adapterList.add(indexNavAdapter);


        //公告adapter
        tipAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(4)
                .setRes(R.layout.headlines_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                        // Captured on each bind; the click listener at the end of this binder is
                        // attached through it.
                        lines = ((HeadlinesLayoutBinding) viewHolder.getDataBinding());
                        // A missing notice or notice list hides the row with GONE while its row
                        // count stays 1, so the slot remains but takes no space.
                        if (notBean != null && notBean.getNotice_list() != null) {
                            lines.tipImg.setImageURI(notBean.getNotice_img());
                            ArrayList<String> posts = new ArrayList<>();
                            // Titles are collected in notice-list order, so the index reported by
                            // a headline click maps straight back to that list.
                            for (int i = 0; i < notBean.getNotice_list().size(); i++) {
                                posts.add(notBean.getNotice_list().get(i).getTitle());
                            }
                            try {
                                // Below API level 16 the headline view is switched to a software
                                // layer before it starts scrolling.
                                if (Build.VERSION.SDK_INT < 16) {
                                    lines.tipLines.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                }
                                lines.tipLines.setTextList(posts);
                                lines.tipLines.setText(12, 5, getContext().getResources().getColor(R.color.color_home_chose));//设置属性
                                lines.tipLines.setTextStillTime(3000);//设置停留时长间隔
                                lines.tipLines.setAnimTime(300);//设置进入和退出的时间间隔
                                lines.tipLines.startAutoScroll();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            viewHolder.itemView.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.itemView.setVisibility(View.GONE);
                        }

                        // The listener is attached even when the row is hidden; on a click it
                        // reads notBean as it is then and opens the notice's url only when that
                        // url is non-empty.
                        lines.tipLines.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (notBean != null && !TextUtils.isEmpty(notBean.getNotice_list().get(position).getUrl())) {
                                    startActivity(new Intent(getActivity(), WebBannerActivity.class).putExtra("url", notBean.getNotice_list().get(position).getUrl()));
                                }
                            }
                        });

                    }
                }).creatAdapter();
        adapterList.add(tipAdapter);


        //第一个广告位adapter
        advOneAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper(0)).setViewType(5)
                .setRes(R.layout.require_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // The inner three-column grid is built on the first bind that has ads; later
                    // binds only notify it, since it already holds the advOneSpecialBeans
                    // instance.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                        RequireItemLayoutBinding binding = ((RequireItemLayoutBinding) viewHolder.getDataBinding());
                        binding.viewRe.setVisibility(View.GONE);
                        if (advOneSpecialBeans != null && advOneSpecialBeans.size() > 0) {
                            if (advOneprAdapter == null) {
                                advOneprAdapter = new IndexAdvOneAdapter(getActivity(), advOneSpecialBeans, new IndexAdvOneAdapter.setonclick() {
                                    @Override
                                    public void btn(@NotNull String s, @NotNull String s1, @NotNull String s2, int position) {
                                        // Reports "B" plus the one-based position, for example
                                        // "B3" for position 2, and passes the third callback
                                        // string where banner clicks pass explain type, the second
                                        // where they pass the url, and the first where they pass
                                        // the aid.
                                        homeAdPage("B"+(position+1));
                                        Constants.initType(isLogin(), getContext(), getActivity(), s2, s1, s);
                                    }
                                });
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                                binding.quRecycle.setLayoutManager(gridLayoutManager);
                                binding.quRecycle.setAdapter(advOneprAdapter);
                            } else {
                                advOneprAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).creatAdapter();
        adapterList.add(advOneAdapter);
        //任务desitem
        taskTitleAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(6)
                .setRes(R.layout.index_deste_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // Tapping the header title replaces the task grid with a fresh server batch
                    // through pushData("tasks"); tapping the go button posts INDEXTOTASK with
                    // extra "2", whereas the nav entry with htype 3 posts extra "1".
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        IndexDesteItemBinding binding = ((IndexDesteItemBinding) viewHolder.getDataBinding());
                        binding.indexDesTe.setText("任务");
                        binding.indexDesTe.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                pushData("tasks");
                            }
                        });
                        binding.indexDesGo.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                RxBus.getDefault().post(new EventType().setType(EventType.INDEXTOTASK).setExtra("2"));
                            }
                        });
                    }
                }).creatAdapter();
        adapterList.add(taskTitleAdapter);
        //任务
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(2, 2, 3);
        gridLayoutHelper1.setAutoExpand(false);
        // Each task cell is one fifteenth of the display height, for example 128 pixels on a
        // 1920-pixel screen.
        adapterTask = new VLayoutHelper.Builder().setContext(getContext()).setCount(taskListBeans.size()).setLayoutHelper(gridLayoutHelper1).setViewType(7).setRes(R.layout.task_index_item).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (windowManager.getDefaultDisplay().getHeight() / 15))).setOnBindView(new VLayoutHelper.OnBindView() {
            @Override
            public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, final int position) {
                TaskIndexItemBinding binding = ((TaskIndexItemBinding) viewHolder.getDataBinding());
                // position indexes taskListBeans directly, which holds because the row count is
                // always set from this list's size.
                binding.taskName.setText(taskListBeans.get(position).getJobs_name());
                binding.taskPrice.setText(taskListBeans.get(position).getDatewage());
                binding.taskPriceUnit.setText(taskListBeans.get(position).getUnit());
                viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Opens the task detail screen with the task id of the cell tapped.
                        startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtra("id", taskListBeans.get(position).getId()));
                    }
                });
            }
        }).creatAdapter();
        adapterList.add(adapterTask);

        //线
        adapterList.add(new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper()).setViewType(8)
                .setRes(R.layout.index_line_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // Divider row, 5 pixels high; nothing to bind.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                    }
                }).creatAdapter());

        //任务广告文字位
        adapterAdvt = new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(9)
                .setRes(R.layout.index_text_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // The title is filled only when the bean is non-null. The click reports "C1"
                    // and reads adtasksBean at click time; pullData sets the row count to 0
                    // whenever the bean is null, so a click cannot reach a null bean.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        IndexTextLayoutBinding binding = ((IndexTextLayoutBinding) viewHolder.getDataBinding());
                        if (adtasksBean != null) {
                            binding.name.setText(adtasksBean.getTitle());
                        }
                        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                Constants.initType(isLogin(), getContext(), getActivity(), adtasksBean.getExplain_type(), adtasksBean.getUrl(), adtasksBean.getAid());
                                homeAdPage("C1");
                            }
                        });

                    }
                }).creatAdapter();
        adapterList.add(adapterAdvt);


        //任务图片广告位
        adapterAdv = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper(0)).setViewType(10)
                .setRes(R.layout.require_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // The inner three-column grid is built on the first bind that has pictures and
                    // only notified afterwards, since it holds the advAdtBeans instance.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        RequireItemLayoutBinding binding = ((RequireItemLayoutBinding) viewHolder.getDataBinding());
                        binding.viewRe.setVisibility(View.GONE);
                        if (advAdtBeans != null && advAdtBeans.size() > 0) {
                            if (advAdtAdapter == null) {
                                advAdtAdapter = new IndexAdvOneAdapter(getActivity(), advAdtBeans, new IndexAdvOneAdapter.setonclick() {
                                    @Override
                                    public void btn(@NotNull String s, @NotNull String s1, @NotNull String s2,int position) {
                                        Constants.initType(isLogin(), getContext(), getActivity(), s2, s1, s);
                                        // Codes start at "C2" for position 0, following the text
                                        // ad's "C1".
                                        homeAdPage("C"+(position+2));
                                    }
                                });
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                                binding.quRecycle.setLayoutManager(gridLayoutManager);
                                binding.quRecycle.setAdapter(advAdtAdapter);
                            } else {
                                advAdtAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).creatAdapter();
        adapterList.add(adapterAdv);

        //线下desItem
        adapterList.add(new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(11)
                .setRes(R.layout.index_deste_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // Offline header: the spacer is shown, the title replaces the job list through
                    // pushData("jobs"), and the go button opens PartTimeListActivity.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        IndexDesteItemBinding binding = ((IndexDesteItemBinding) viewHolder.getDataBinding());
                        binding.space.setVisibility(View.VISIBLE);
                        binding.indexDesTe.setText("线下兼职");
                        binding.indexDesTe.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                pushData("jobs");
                            }
                        });
                        binding.indexDesGo.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                startActivity(new Intent(getContext(), PartTimeListActivity.class));
                            }
                        });
                    }
                }).creatAdapter());

        //线下兼职列表
        adapterItem = new VLayoutHelper.Builder().setContext(getContext()).setCount(jobsListBeans.size()).setLayoutHelper(new LinearLayoutHelper()).setViewType(12).setRes(R.layout.hone_item_layout).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (windowManager.getDefaultDisplay().getHeight() / 12))).setOnBindView(new VLayoutHelper.OnBindView() {
            // Each job row is one twelfth of the display height, for example 160 pixels on a
            // 1920-pixel screen.
            @Override
            public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, final int position) {
                HoneItemLayoutBinding binding = ((HoneItemLayoutBinding) viewHolder.getDataBinding());

                // The first row hides its top divider and every other row shows it; both branches
                // are needed because recycled views keep the previous row's visibility.
                if(position==0){
                    binding.linV.setVisibility(View.GONE);
                }else {
                    binding.linV.setVisibility(View.VISIBLE);
                }

                // Type and collect views are hidden and the job title's drawables are cleared on
                // every bind, so no state carries over from a recycled view.
                binding.homeType.setVisibility(View.GONE);
                binding.homeColl.setVisibility(View.GONE);
                binding.homeJob.setText(jobsListBeans.get(position).getJobs_name());
                binding.homeJob.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                binding.homeAddress.setText(jobsListBeans.get(position).getDistrict_cn());
                binding.homeTime.setText(jobsListBeans.get(position).getSedate());
                //薪资
                binding.homeMoney.setText(jobsListBeans.get(position).getDatewage());
                binding.homeMoneyUnit.setText(jobsListBeans.get(position).getUnit());
                binding.layoutBut.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Opens the job detail screen with the id of the row tapped.
                        startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", jobsListBeans.get(position).getId()));
                    }
                });

            }
        }).creatAdapter();
        adapterList.add(adapterItem);


        //线
        adapterList.add(new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper()).setViewType(13)
                .setRes(R.layout.index_line_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // Divider row, 2 pixels high; nothing to bind.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                    }
                }).creatAdapter());

        //兼职广告位
        adapterTitle = new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(14)
                .setRes(R.layout.adv_two_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // The image-and-title block shows only when adjobsBean has non-empty content.
                    // The click reports "D" and reads adjobsBean at click time; the row exists
                    // only while the bean is non-null.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        AdvTwoItemBinding binding = ((AdvTwoItemBinding) viewHolder.getDataBinding());
                        if (adjobsBean != null && !TextUtils.isEmpty(adjobsBean.getContent())) {
                            binding.layTvImg.setVisibility(View.VISIBLE);
                            binding.advItemImage.setImageURI(adjobsBean.getContent());
                            binding.name.setText(adjobsBean.getTitle());
                        } else {
                            binding.layTvImg.setVisibility(View.GONE);
                        }
                        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                homeAdPage("D");
                                Constants.initType(isLogin(), getContext(), getActivity(), adjobsBean.getExplain_type(), adjobsBean.getUrl(), adjobsBean.getAid());
                            }
                        });
                    }
                }).creatAdapter();
        adapterList.add(adapterTitle);


        //专属列表
        reAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper(0)).setViewType(15)
                .setRes(R.layout.require_item_part_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // Every bind with entries builds a new IndexPowerAdapter in a horizontal
                    // linear layout, with this fragment as its click handler, so taps arrive in
                    // btn.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        RequireItemPartLayoutBinding binding = ((RequireItemPartLayoutBinding) viewHolder.getDataBinding());
                        binding.viewRe.setVisibility(View.GONE);
                        if (specialBeans != null && specialBeans.size() > 0) {
                            prAdapter = new IndexPowerAdapter(getActivity(), specialBeans, HomeFragment.this);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            binding.quRecycle.setLayoutManager(linearLayoutManager);
                            binding.quRecycle.setAdapter(prAdapter);
                        }

                    }
                }).creatAdapter();
        adapterList.add(reAdapter);

        //新媒体desItem
        adapterList.add(new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(16)
                .setRes(R.layout.index_deste_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // Online header: the title replaces the online list through
                    // pushData("online"), and the go button opens IndexNewsActivity.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        IndexDesteItemBinding binding = ((IndexDesteItemBinding) viewHolder.getDataBinding());

                        binding.indexDesTe.setText("新媒体兼职");
                        binding.indexDesTe.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                pushData("online");
                            }
                        });

                        binding.indexDesGo.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                startActivity(new Intent(getContext(), IndexNewsActivity.class));
                            }
                        });
                    }
                }).creatAdapter());

        // Every bind with online entries builds a new NewPartAdapter in a two-column grid over the
        // shared indexDataResponses list.
        indexNewsAdapter = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper(0)).setViewType(17)
                .setRes(R.layout.require_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        RequireItemLayoutBinding binding = ((RequireItemLayoutBinding) viewHolder.getDataBinding());
                        binding.viewRe.setVisibility(View.GONE);
                        if (indexDataResponses != null && indexDataResponses.size() > 0) {
                            newPartAdapter = new NewPartAdapter(getContext(), getActivity(), indexDataResponses);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                            binding.quRecycle.setLayoutManager(gridLayoutManager);
                            binding.quRecycle.setAdapter(newPartAdapter);
                        }
                    }


                }).creatAdapter();
        adapterList.add(indexNewsAdapter);


        // Strategy header: a drawable is placed left of the title with 5 pixels of padding, and
        // the go button opens StrategyTypeActivity.
        adapterList.add(new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(18)
                .setRes(R.layout.index_deste_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        IndexDesteItemBinding binding = ((IndexDesteItemBinding) viewHolder.getDataBinding());
                        binding.indexDesTe.setText("兼职攻略");
                        Drawable drawable = getResources().getDrawable(R.mipmap.shuxian);
                        binding.indexDesTe.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        binding.indexDesTe.setCompoundDrawablePadding(5);
                        binding.indexDesGo.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                startActivity(new Intent(getContext(), StrategyTypeActivity.class));
                            }
                        });
                    }
                }).creatAdapter());

        //兼职攻略
        adapterStrtey = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper()).setViewType(19)
                .setRes(R.layout.require_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    // A two-column vertical staggered grid is created on the first bind that finds
                    // articles; later binds only notify it. This fragment is passed as the click
                    // handler, so like taps arrive in onZan.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {

                        RequireItemLayoutBinding binding = ((RequireItemLayoutBinding) viewHolder.getDataBinding());
                        if (articleListBeans != null && articleListBeans.size() > 0) {
                            if (staAdapter == null) {
                                staAdapter = new StaAdapter(getContext(), getActivity(), articleListBeans, HomeFragment.this);
                                //管理器
                                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                binding.quRecycle.setLayoutManager(staggeredGridLayoutManager);
                                binding.quRecycle.setAdapter(staAdapter);
                            } else {
                                staAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).creatAdapter();
        adapterList.add(adapterStrtey);


        //没有网络的时候显示的
        adapterNoNetWork=new VLayoutHelper.Builder().setContext(getContext()).setCount(1)
                .setLayoutHelper(new LinearLayoutHelper()).setViewType(20)
                .setRes(R.layout.layout_network_view)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight()))
                .setOnBindViewOffset(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                    }
                }).creatAdapter();


        // Hands all sections to the inherited delegate adapter at once, in the order they were
        // added.
        adapter.addAdapters(adapterList);

    }

    /**
     * Fetches a fresh batch for one section, where jtype is "online", "jobs" or "tasks". On
     * success it clears that section's list and copies the shared fields of each returned item
     * into the section's own bean type; any other jtype changes nothing. On failure the server's
     * message is shown and the list keeps its current entries.
     */
    private void pushData(final String jtype) {

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().pushData(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), jtype), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                PushDataResponse pushDataResponse = (PushDataResponse) baseResponse;
                if (pushDataResponse.getStatus() == 1) {

                    // Online items keep id, uid, name, small image, stop and add times, type name,
                    // wage and unit; the inner grid, if created, and its hosting row are both
                    // notified.
                    if (jtype.equals("online")) {
                        if (indexDataResponses != null) {
                            indexDataResponses.clear();
                        }
                        for (int i = 0; i < pushDataResponse.getData().getList().size(); i++) {
                            IndexDataResponse.DataBean.OnlineListBean onlineListBean = new IndexDataResponse.DataBean.OnlineListBean();
                            onlineListBean.setId(pushDataResponse.getData().getList().get(i).getId());
                            onlineListBean.setUid(pushDataResponse.getData().getList().get(i).getUid());
                            onlineListBean.setJobs_name(pushDataResponse.getData().getList().get(i).getJobs_name());
                            onlineListBean.setSmall_img(pushDataResponse.getData().getList().get(i).getSmall_img());
                            onlineListBean.setStoptime(pushDataResponse.getData().getList().get(i).getStoptime());
                            onlineListBean.setAddtime(pushDataResponse.getData().getList().get(i).getAddtime());
                            onlineListBean.setType_name(pushDataResponse.getData().getList().get(i).getType_name());
                            onlineListBean.setWage(pushDataResponse.getData().getList().get(i).getWage());
                            onlineListBean.setUnit(pushDataResponse.getData().getList().get(i).getUnit());
                            indexDataResponses.add(onlineListBean);
                        }
                        if (newPartAdapter != null) {
                            newPartAdapter.notifyDataSetChanged();
                        }

                        indexNewsAdapter.notifyDataSetChanged();
                    } else if (jtype.equals("jobs")) {
                        if (jobsListBeans != null) {
                            jobsListBeans.clear();
                        }

                        for (int i = 0; i < pushDataResponse.getData().getList().size(); i++) {

                            IndexDataResponse.DataBean.JobsListBean jobsListBean = new IndexDataResponse.DataBean.JobsListBean();
                            jobsListBean.setId(pushDataResponse.getData().getList().get(i).getId());
                            jobsListBean.setUid(pushDataResponse.getData().getList().get(i).getUid());
                            jobsListBean.setJobs_name(pushDataResponse.getData().getList().get(i).getJobs_name());
                            jobsListBean.setNature(pushDataResponse.getData().getList().get(i).getNature());
                            jobsListBean.setCompany_audit(pushDataResponse.getData().getList().get(i).getCompany_audit());
                            jobsListBean.setIs_favor(pushDataResponse.getData().getList().get(i).getIs_favor());
                            jobsListBean.setCompany_audit_cn(pushDataResponse.getData().getList().get(i).getCompany_audit_cn());
                            jobsListBean.setDatewage(pushDataResponse.getData().getList().get(i).getDatewage());
                            jobsListBean.setStoptime(pushDataResponse.getData().getList().get(i).getStoptime());
                            jobsListBean.setDistrict_cn(pushDataResponse.getData().getList().get(i).getDistrict_cn());
                            jobsListBean.setCategory_cn(pushDataResponse.getData().getList().get(i).getCategory_cn());
                            jobsListBean.setSettlement_type(pushDataResponse.getData().getList().get(i).getSettlement_type());
                            jobsListBean.setSedate(pushDataResponse.getData().getList().get(i).getSedate());
                            jobsListBean.setUnit(pushDataResponse.getData().getList().get(i).getUnit());
                            jobsListBeans.add(jobsListBean);
                        }

                        adapterItem.setMCount(jobsListBeans.size());
                        adapterItem.notifyDataSetChanged();

                    } else if (jtype.equals("tasks")) {
                        if (taskListBeans != null) {
                            taskListBeans.clear();
                        }
                        for (int i = 0; i < pushDataResponse.getData().getList().size(); i++) {
                            IndexDataResponse.DataBean.TaskListBean taskListBean = new IndexDataResponse.DataBean.TaskListBean();
                            taskListBean.setId(pushDataResponse.getData().getList().get(i).getId());
                            taskListBean.setUid(pushDataResponse.getData().getList().get(i).getUid());
                            taskListBean.setJobs_name(pushDataResponse.getData().getList().get(i).getJobs_name());
                            taskListBean.setNature(pushDataResponse.getData().getList().get(i).getNature());
                            taskListBean.setCompany_audit(pushDataResponse.getData().getList().get(i).getCompany_audit());
                            taskListBean.setIs_favor(pushDataResponse.getData().getList().get(i).getIs_favor());
                            taskListBean.setCompany_audit_cn(pushDataResponse.getData().getList().get(i).getCompany_audit_cn());
                            taskListBean.setDatewage(pushDataResponse.getData().getList().get(i).getDatewage());
                            taskListBean.setStoptime(pushDataResponse.getData().getList().get(i).getStoptime());
                            taskListBean.setUnit(pushDataResponse.getData().getList().get(i).getUnit());
                            taskListBeans.add(taskListBean);
                        }
                        adapterTask.setMCount(taskListBeans.size());
                        adapterTask.notifyDataSetChanged();
                    }
                } else {
                    showTips(pushDataResponse.getMsg());
                }
                return null;
            }
        });
    }

    //资讯攻略点赞
    private void initColl(final String aid, final int isFl) {
        // Sends a like change for one article; isFl 0 means the article is being liked. On success
        // every article with that id is updated locally, for example likes "12" with isFl 0
        // becomes "13" and is_likes 1, while any other isFl subtracts one and sets is_likes 0. A
        // likes value that is not a whole number makes Integer.valueOf throw
        // NumberFormatException.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().articleLikes(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), aid, isFl + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {

                StrategyDetailDZ strategyDetailDZ = (StrategyDetailDZ) baseResponse;
                if (strategyDetailDZ.getStatus() == 1) {
                    for (int i = 0; i < articleListBeans.size(); i++) {
                        // Every article whose id matches is updated, so duplicates of the same
                        // article in the list stay consistent.
                        if (articleListBeans.get(i).getId().equals(aid)) {
                            if (isFl == 0) {
                                articleListBeans.get(i).setLikes((Integer.valueOf(articleListBeans.get(i).getLikes()) + 1) + "");
                                articleListBeans.get(i).setIs_likes(1);
                            } else {
                                articleListBeans.get(i).setLikes((Integer.valueOf(articleListBeans.get(i).getLikes()) - 1) + "");
                                articleListBeans.get(i).setIs_likes(0);
                            }
                        }
                    }
                    // This method is only called from onZan, the StaAdapter callback, so
                    // staAdapter exists by the time a response arrives.
                    staAdapter.notifyDataSetChanged();
                    adapterStrtey.notifyDataSetChanged();
                } else {
                    showTips(strategyDetailDZ.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * Page holder for the banner: createView builds a full-size image view that stretches its
     * picture with FIT_XY, and UpdateUI loads the page's address into that same view.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loading through Glide.with on the activity ties the image request to that activity's
            // lifecycle.
            Glide.with(getActivity()).load(data).into(imageView);
        }
    }

    /**
     * Reports an ad click under a position code such as "A1", "B2", "C1", "D" or "E3", with side,
     * platform, app version and channel. It goes through the second API client with its own header
     * set, and the response is ignored.
     */
    private void homeAdPage(String description){
        Map<String,String> map = new HashMap<>();
        map.put("side","qiuzhi");
        map.put("platform","android");
        map.put("description",description);
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel", Constants.getChannel(AppContext.instance));
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(HeaderUtil.getHeaders1(),map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    //职位专属列表点击
    @Override
    public void btn(@NotNull String s, @NotNull String s1, int position) {
        // Click on a special-list entry: reports "E" plus the one-based position, then opens
        // AdvActivity with the entry's id and title.
        homeAdPage("E"+(position+1));
        startActivity(new Intent(getContext(), AdvActivity.class).putExtra("id", s).putExtra("title", s1));
    }

    /**
     * Liking needs a logged-in user; without one the login screen opens and no request is sent.
     */
    @Override
    public void onZan(String aid, int isZan) {
        if (isLogin()) {
            initColl(aid, isZan);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Runs the first full load right after the inherited setup.
     */
    @Override
    public void init() {
        super.init();
        pullData(1);

    }

    /**
     * Asks the runtime for a garbage collection each time the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        //清除内存
        System.gc();
    }

    /**
     * Releases the bus subscription so a type 25 event can no longer start a refresh on a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
    }

    /**
     * Receives the scroll value that initSonll forwards.
     */
    public interface onScroll {
        void onScro(int y);
    }

}
