/*
 * Shows the news results of the combined search screen as a paged list. A bus event with type 12
 * carries the query and filters, which are stored in the fields before a refresh starts through
 * pullData(1). pullData sends the query with the stored page number. Its callback either replaces
 * or extends moreList, then swaps between the empty-state adapter and the news adapter on the
 * parent's adapter. setVLayout builds both adapters and must have run before a response arrives,
 * because the callback uses them. The bus subscription lasts from onCreate until onDestroy.
 */
package com.cn.elvanor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.IndexNewsResponse;
import com.cn.elvanor.databinding.IndexNewsItemLayoutBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/***********
 * 全部搜索界面资讯列表
 ************/

public class SearchAllNewsFragment extends BaseVlayoutFragment {
    /**
     * Backing rows for indexNewsAdapter. The adapter's count is reset to this size after each
     * change, and bindView reads rows from it by position.
     */
    private List<IndexNewsResponse.DataBean.JobsOnlineListBean> moreList = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Query text from the last bus event. While it is empty and mParam1 is "allSearch", pullData
     * sends nothing.
     */
    private String search = "";
    private String mParam1;
    private String mParam2;
    private VLayoutAdapter indexNewsAdapter;
    private VLayoutAdapter adapterNull;
    /**
     * The three filter flags wenType, yuType and voidType start as "0" and are overwritten by each
     * type-12 event.
     */
    private String wenType = "0";
    /**
     * Bus subscription made in onCreate and released in onDestroy.
     */
    private Subscription rx;
    private String sort = "";
    private String yuType = "0";
    private String voidType = "0";
    /**
     * Comma-joined filter string sent to the server. It stays empty until the first type-12 event,
     * so a request made before that sends an empty filter.
     */
    private String allType = "";

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2 so onCreate can read them back. param1
     * decides whether an empty query suppresses loading.
     */
    public static SearchAllNewsFragment newInstance(String param1, String param2) {
        SearchAllNewsFragment fragment = new SearchAllNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Only events with this type code are handled; any other bus event is ignored.
        int type = 12;
        rx = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventType s) {
                        if (s == null) {
                            return;
                        }
                        if (s.getType() == type) {
                            Bundle bundle = s.getExtras();
                            // Each event overwrites all five filter values at once, and a key
                            // missing from the bundle leaves its field null.
                            search = bundle.getString("search");
                            yuType = bundle.getString("yuType");
                            voidType = bundle.getString("voidType");
                            wenType = bundle.getString("wenType");
                            sort = bundle.getString("sort");
                            // For example, wenType "1", yuType "0" and voidType "1" give allType
                            // "1,0,1", always in the order wen, yu, void.
                            allType = wenType + "," + yuType + "," + voidType;
                            // A new query always restarts from the first page.
                            pullData(1);
                        }
                    }
                });
    }

    @Override
    public boolean pullData(int type) {
        // Type 1 is a refresh and restarts paging. Type 0 asks for the page value left by the
        // previous success.
        if (type == 1) {
            page = 1;
        }
        // On the combined search screen nothing is requested until a query arrives, and true is
        // returned just as on the normal path.
        if (mParam1.equals("allSearch") && TextUtils.isEmpty(search)) {
            return true;
        }

        // The progress dialog is closed in the type 1 and type 0 success branches and in the
        // failure branch.
        SYSDiaLogUtils.showProgressDialog(getActivity(), SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // Token and session id come from shared preferences with empty defaults. The page is sent
        // as a decimal string, so the first request after a refresh sends "1".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().indexSearchNews(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), search, allType, "" + page, sort), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                IndexNewsResponse response = (IndexNewsResponse) baseResponse;
                if (response.getStatus() == 1) {
                    switch (type) {
                        case 1:
                            // A refresh drops the earlier rows before the new page is appended.
                            if (moreList.size() > 0) {
                                moreList.clear();
                            }
                            // Removing before adding keeps each sub-adapter attached at most once,
                            // whatever state the list was in. An empty first page shows only the
                            // empty-state view and sets loading true. Only a later non-empty
                            // refresh or a load-more response sets loading false again.
                            if (response.getData().getJobsOnlineList().size() <= 0) {
                                adapter.removeAdapter(adapterNull);
                                adapter.addAdapter(adapterNull);
                                adapter.removeAdapter(indexNewsAdapter);
                                loading = true;
                            } else {
                                // A non-empty first page re-attaches the news adapter, drops any
                                // empty-state view and clears loading.
                                adapter.removeAdapter(indexNewsAdapter);
                                adapter.addAdapter(indexNewsAdapter);
                                adapter.removeAdapter(adapterNull);
                                loading = false;
                            }
                            moreList.addAll(response.getData().getJobsOnlineList());
                            // The adapter count is kept in step with moreList before notifying,
                            // since bindView indexes moreList by position.
                            indexNewsAdapter.setMCount(moreList.size());
                            indexNewsAdapter.notifyDataSetChanged();
                            SYSDiaLogUtils.dismissProgress();
                            break;
                        case 0:
                            // An empty page calls loadOver. The empty result still goes through
                            // the same append, which adds nothing.
                            if (response.getData().getJobsOnlineList().isEmpty()) {
                                loadOver();
                            }

                            moreList.addAll(response.getData().getJobsOnlineList());
                            indexNewsAdapter.setMCount(moreList.size());
                            indexNewsAdapter.notifyDataSetChanged();
                            loading = false;
                            SYSDiaLogUtils.dismissProgress();
                            break;
                        default:
                            break;
                    }
                    // page advances only on status 1. After a refresh it is 2, so the next
                    // load-more asks for page 2, while a failed request repeats the same page.
                    page++;
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    // Only a load-more clears loading on failure; a failed refresh leaves it as it
                    // was. The server message is shown in both cases.
                    if (type == 0) {
                        loading = false;
                    }
                    showTips(response.getMsg());
                }
                return null;
            }
        });

        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // Empty-state view with one item at 80% of the display height; a 1920-pixel display gives
        // 1536 pixels.
        adapterNull = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(1)
                .setRes(R.layout.data_null)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight() * 0.8)))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {

                    }
                }).creatAdapter();
        // News list adapter. Its count starts at the current list size and is then updated by
        // pullData. Each row is a sixth of the display height, which is 320 pixels on a 1920-pixel
        // display.
        indexNewsAdapter = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(8)
                .setRes(R.layout.index_news_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        windowManager.getDefaultDisplay().getHeight() / 6))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                        IndexNewsItemLayoutBinding dataBinding = (IndexNewsItemLayoutBinding) holder.getDataBinding();
                        // linV is hidden only on the first row. Both branches set it because
                        // holders are reused across positions.
                        if (position == 0) {
                            dataBinding.linV.setVisibility(View.GONE);
                        } else {
                            dataBinding.linV.setVisibility(View.VISIBLE);
                        }
                        // Each bind builds a fresh hierarchy with corner radii of 8 for the news
                        // image.
                        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                                .setRoundingParams(RoundingParams.fromCornersRadii(8, 8, 8, 8))
                                .build();
                        dataBinding.indexNewsImg.setImageURI(moreList.get(position).getSmall_img());
                        dataBinding.indexNewsImg.setHierarchy(hierarchy);
                        dataBinding.indexNewsName.setText(moreList.get(position).getJobs_name());
                        dataBinding.indexNewsPrice.setText(moreList.get(position).getWage());
                        dataBinding.indexNewsTime.setText(moreList.get(position).getStoptime() + "截至报名");
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is captured at bind time, so a tap opens the details of
                                // the row bound there and passes its id and name.
                                startActivity(new Intent(getContext(), IndexNewDetailsActivity.class)
                                        .putExtra("id", moreList.get(position).getId())
                                        .putExtra("name", moreList.get(position).getJobs_name()));
                            }
                        });
                    }
                }).creatAdapter();
        // Only the news adapter is attached at first. pullData adds the empty-state adapter when a
        // refresh returns no rows.
        adapter.addAdapter(indexNewsAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the subscription stops later events from calling pullData on a destroyed
        // fragment.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }
}
