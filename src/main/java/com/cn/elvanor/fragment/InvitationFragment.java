/*
 * Shows a paged, swipe-to-delete list of job entries for one category tab, filled from a server
 * request that sends the category key held in mParam2. pullData either appends the next page (mode
 * 0) or replaces the list with page one (mode 1) in moreList, the list every row binds from. It
 * also swaps an empty-state adapter in or out of the shared adapter. A delete button calls
 * jobMove, which reloads page one after a successful response. Refreshes also come from onResume
 * and from bus events whose extra matches this tab. Swiping a row closes the other open rows
 * through onDirectionJudged.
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
import com.cn.elvanor.api.bean.response.InterviewResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.CollOnlineLayoutBinding;
import com.cn.elvanor.databinding.MyPartLayoutBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.cn.elvanor.weight.VLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * Inherits page, loading, adapter, windowManager, showTips and the paging hooks from
 * BaseVlayoutFragment, and listens to swipes on every bound row.
 */
public class InvitationFragment extends BaseVlayoutFragment implements SwipeLinearLayout.OnSwipeListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tab index as a decimal string; onNext parses it with Integer.parseInt, so a non-numeric
     * value makes that parse throw when a page-data event arrives.
     */
    private String mParam1;
    /**
     * Category key sent with both the list and delete requests; setVLayout compares it to "jobs"
     * to pick the row layout, and row clicks compare it to "online" and "tasks".
     */
    private String mParam2;
    private VLayoutAdapter adapterItem;
    private Subscription rx;
    private VLayoutAdapter adapterNull;
    /**
     * Gets each row's swipe container added on every bind, so onDirectionJudged can reach the rows
     * that may be open.
     */
    private List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    /**
     * Holds the data behind adapterItem; setMCount is given its size after every change so the
     * adapter's count matches it.
     */
    private List<InterviewResponse.DataBean> moreList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Keeps the subscription in rx so onDestroy can end it; without that, bus events would
        // keep triggering requests after the fragment is gone.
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
                        if (s != null) {
                            if (s.getType() == EventType.PAGEDATA) {
                                // refresh only when the event targets this tab (index + 1)
                                int tapId = Integer.parseInt(mParam1) + 1;
                                // For example, mParam1 "0" gives tapId 1, so only an event whose
                                // extra is "1" reloads this tab; events for other tabs are
                                // ignored.
                                if (s.getExtra().equals(tapId + "")) {
                                    pullData(1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns true as soon as the request is sent; the list changes later, in the response
     * callback.
     */
    @Override
    public boolean pullData(final int mode) {
        // Mode 1 restarts paging from page one before the request is built, so the request below
        // carries "1" as its page value.
        if (mode == 1) {
            page = 1;
            overPs();
        }
        ApiUtill.Companion.getInstance()
                .getApi(
                        AppRequest.INSTANCE.getApi()
                                .companyInterview(HeaderUtil.getHeaders(),
                                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                                        page + "",
                                        mParam2),

                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                // The cast assumes this endpoint always answers with an
                                // InterviewResponse; any other type would throw here.
                                InterviewResponse bean = (InterviewResponse) baseResponse;
                                if (bean.getStatus() == 1) {
                                    // Only modes 0 and 1 change the list; any other mode still
                                    // reaches page++ on success.
                                    switch (mode) {
                                        case 0:
                                            // An empty page signals the end through loadOver but
                                            // still runs the append below, which then adds
                                            // nothing.
                                            if (bean.getData().isEmpty()) {
                                                loadOver();
                                            }
                                            moreList.addAll(bean.getData());
                                            adapterItem.setMCount(moreList.size());
                                            adapterItem.notifyDataSetChanged();
                                            // Clearing loading lets the base class request the
                                            // next page.
                                            loading = false;
                                            break;
                                        case 1:
                                            if (moreList.size() > 0) {
                                                moreList.clear();
                                            }
                                            // On an empty first page the placeholder is removed
                                            // before it is added, so it appears once even if it
                                            // was already shown, and the item adapter is taken
                                            // out. Setting loading true stops further page
                                            // requests.
                                            if (bean.getData().size() <= 0) {
                                                adapter.removeAdapter(adapterNull);
                                                adapter.addAdapter(adapterNull);
                                                adapter.removeAdapter(adapterItem);
                                                loading = true;
                                            } else {
                                                // Same remove-then-add pattern in reverse: the item
                                                // list is shown once and the placeholder dropped.
                                                adapter.removeAdapter(adapterItem);
                                                adapter.addAdapter(adapterItem);
                                                adapter.removeAdapter(adapterNull);
                                                loading = false;
                                            }
                                            moreList.addAll(bean.getData());
                                            adapterItem.setMCount(moreList.size());
                                            adapterItem.notifyDataSetChanged();
                                            break;
                                    }
                                    // Advances only after a successful response. For example,
                                    // after a reset page is 1, the response makes it 2, so the
                                    // next mode 0 call asks for page 2.
                                    page++;
                                } else {
                                    // A non-success status shows the empty placeholder and leaves
                                    // page and moreList as they were.
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterItem);
                                }
                                return null;
                            }
                        });
        return true;
    }


    /**
     * Builds both child adapters but adds only adapterItem; pullData later decides whether the
     * placeholder replaces it.
     */
    @Override
    public void setVLayout() {
        super.setVLayout();

        // The placeholder has one fixed row sized to 90% of the display height; for example, a
        // 2000 px display gives 1800 px.
        adapterNull = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(1)
                .setRes(R.layout.data_null)
                .setParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) (windowManager.getDefaultDisplay().getHeight() * 0.9))
                )
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {

                    }
                })
                .creatAdapter();

        if (mParam2.equals("jobs")) {      //兼职
            // Rows here are one sixth of the display height, using integer division; for example,
            // 2000 px gives 333 px.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.my_part_layout)
                    .setParams(
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    windowManager.getDefaultDisplay().getHeight() / 6)
                    )
                    .setOnBindView(
                            new VLayoutHelper.OnBindView() {
                                @Override
                                public void bindView(final VLayoutAdapter.BannerViewHolder holder, final int position) {
                                    final MyPartLayoutBinding b = (MyPartLayoutBinding) holder.getDataBinding();
                                    b.collItemName.setText(moreList.get(position).getJobs_name());
                                    // Only an audit value of exactly "1" puts the drawable at the
                                    // right of the name. The else branch clears it because row
                                    // views are reused for other positions.
                                    if (moreList.get(position).getCompany_audit().equals("1")) {
                                        b.collItemName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.auth), null);
                                        b.collItemName.setCompoundDrawablePadding(20);
                                    } else {
                                        b.collItemName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    }
                                    b.collItemTime.setText(moreList.get(position).getSedate());
                                    b.collItemAddress.setText(moreList.get(position).getDistrict_cn());
                                    b.collItemType.setText(moreList.get(position).getCategory_cn());
                                    // Wage and unit are joined as plain strings with no separator.
                                    b.collItemPrice.setText(moreList.get(position).getDatewage() + moreList.get(position).getUnit());
                                    b.del.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Deletes by the entry's did and the tab's category,
                                            // then closes this row with scrollAuto(1), the same
                                            // call onDirectionJudged uses to close rows.
                                            jobMove(moreList.get(position).getDid(), mParam2);
                                            b.layoutColl.scrollAuto(1);
                                        }
                                    });
                                    // Resets the swipe offset, because a reused view may still be
                                    // scrolled open from the row it showed before.
                                    b.layoutColl.scrollTo(0, 0);
                                    swipeLinearLayouts.add(b.layoutColl);
                                    // Makes swipes on this row call onDirectionJudged, so opening
                                    // one row can close the others.
                                    b.layoutColl.setOnSwipeListener(InvitationFragment.this);
                                    b.layBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The detail screen receives the jobs_id, not the did
                                            // used for deletion.
                                            startActivity(new Intent(getContext(), PartDetailActivity.class)
                                                    .putExtra("id", moreList.get(position).getJobs_id()));
                                            b.layoutColl.scrollAuto(1);
                                        }
                                    });
                                }
                            })
                    .creatAdapter();
        } else {                                      //其他
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(8)
                    .setRes(R.layout.coll_online_layout)
                    .setParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(final VLayoutAdapter.BannerViewHolder holder, final int position) {
                            final CollOnlineLayoutBinding b = (CollOnlineLayoutBinding) holder.getDataBinding();
                            b.titleColl.setText(moreList.get(position).getJobs_name());
                            b.timeColl.setText(moreList.get(position).getStoptime());
                            b.typeColl.setText(moreList.get(position).getCategory_cn());
                            // When is_dis is 1 the image replaces the wage text; both visibilities
                            // are set in each branch because views are reused.
                            if (moreList.get(position).getIs_dis() == 1) {
                                b.moneyColl.setVisibility(View.GONE);
                                b.tzImg.setVisibility(View.VISIBLE);
                            } else {
                                b.tzImg.setVisibility(View.GONE);
                                b.moneyColl.setVisibility(View.VISIBLE);
                                b.moneyColl.setText(moreList.get(position).getDatewage());
                            }
                            b.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jobMove(moreList.get(position).getDid(), mParam2);
                                    b.layoutColl.scrollAuto(1);
                                }
                            });
                            b.layoutColl.scrollTo(0, 0);
                            swipeLinearLayouts.add(b.layoutColl);
                            b.layoutColl.setOnSwipeListener(InvitationFragment.this);
                            b.layBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only "online" and "tasks" open a detail screen; any other
                                    // key just closes the row.
                                    if (mParam2.equals("online")) {
                                        startActivity(new Intent(getContext(), IndexNewDetailsActivity.class)
                                                .putExtra("id", moreList.get(position).getJobs_id()));
                                    } else if (mParam2.equals("tasks")) {
                                        startActivity(new Intent(getContext(), TaskDetailsActivity.class)
                                                .putExtra("id", moreList.get(position).getJobs_id()));
                                    }
                                    b.layoutColl.scrollAuto(1);
                                }
                            });
                        }
                    })
                    .creatAdapter();
        }
        // The item adapter is attached here even when empty; the first pullData response decides
        // whether it stays.
        adapter.addAdapter(adapterItem);

    }

    /**
     * Every return to this fragment reloads page one, replacing whatever list was shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        pullData(1);
    }

    /**
     * Stores both values in the fragment arguments; onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static InvitationFragment newInstance(String param1, String param2) {
        InvitationFragment fragment = new InvitationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the delete request. The server message is shown whatever the status, and only a status
     * of 1 reloads page one so the removed entry disappears.
     */
    private void jobMove(final String did, final String type) {
        ApiUtill.Companion.getInstance()
                .getApi(
                        AppRequest.INSTANCE.getApi()
                                .jobDe(HeaderUtil.getHeaders(),
                                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                                        did,
                                        type),

                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                // The cast assumes this endpoint answers with a TestBeanResponse.
                                TestBeanResponse bean = (TestBeanResponse) baseResponse;
                                if (bean.getStatus() == 1) {
                                    showTips(bean.getMsg());
                                    pullData(1);
                                }else {
                                    showTips(bean.getMsg());
                                }
                                return null;
                            }
                        });
    }

    /**
     * Checking isUnsubscribed first avoids unsubscribing twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    /**
     * When isLeftOrRight is false, every registered row is closed, including the one that reported
     * the swipe. When it is true, every row except the swiped one is closed, so only that row can
     * stay open.
     */
    @Override
    public void onDirectionJudged(SwipeLinearLayout swipeLinearLayout, boolean isLeftOrRight) {
        if (!isLeftOrRight) {
            for (SwipeLinearLayout swipe : swipeLinearLayouts) {
                // Null entries are skipped rather than closed.
                if (swipe == null) {
                    continue;
                }
                swipe.scrollAuto(1);
            }
        } else {
            for (SwipeLinearLayout swipe : swipeLinearLayouts) {
                if (swipe == null || swipe == swipeLinearLayout) {
                    continue;
                }
                swipe.scrollAuto(1);
            }
        }
    }
}
