/*
 * Shows the task results of the combined search screen, with task rows and image ad rows mixed in
 * one paged list. A bus event with type 13 sets the query, category and sort, then calls
 * pullData(1). pullData requests the stored page, and its callback replaces or extends moreList
 * and swaps the empty-state adapter and the task adapter on the parent's adapter. setVLayout
 * builds both adapters. Its bind callback picks each row's layout from the entry's adtype and uses
 * addView for tag labels. No progress dialog is shown here, and the bus subscription lasts from
 * onCreate to onDestroy.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CollResponse;
import com.cn.elvanor.databinding.TaskLayoutBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.DisplayUtil;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/***********
 * 全部搜索界面任务列表
 ************/

public class SearchAllTaskFragment extends BaseVlayoutFragment {
    private VLayoutAdapter adapterTask;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private VLayoutAdapter adapterNull;
    /**
     * Rows of the task adapter, with tasks and ads together. bindView reads them by position and
     * also looks at the previous row.
     */
    private List<CollResponse.DataBean> moreList = new ArrayList<>();
    private String mParam1;
    private Subscription rx;
    /**
     * search, category and sort are replaced by each type-13 event and sent with every request. An
     * empty search blocks requests on the combined screen.
     */
    private String search = "";
    private String category = "";
    private String sort = "";
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Only bus events with this type code are handled.
        int type = 13;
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
                            search = bundle.getString("search");
                            category = bundle.getString("category");
                            sort = bundle.getString("sort");
                            // A new query always reloads from page one.
                            pullData(1);
                        }
                    }
                });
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

    @Override
    public boolean pullData(final int type) {
        // Type 1 refreshes from page one. Type 0 asks for the page left by the last success.
        if (type == 1) {
            page = 1;
        }
        // When mParam1 is "allSearch" and there is no query yet, no request is made and true is
        // still returned.
        if (mParam1.equals("allSearch") && TextUtils.isEmpty(search)) {
            return true;
        }

        // In this request sort comes before the query and category goes last. Token and session id
        // are read from shared preferences with empty defaults, and the page is sent as a decimal
        // string.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().taskAllSearch(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), sort, search, "" + page, category), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CollResponse response = (CollResponse) baseResponse;
                if (response.getStatus() == 1) {
                    switch (type) {
                        case 1:
                            // A refresh drops the old rows first.
                            if (moreList.size() > 0) {
                                moreList.clear();
                            }
                            // Remove-then-add keeps each sub-adapter attached at most once. An
                            // empty first page leaves only the empty-state view and sets loading
                            // true. Only a later non-empty refresh or a load-more response resets
                            // it.
                            if (response.getData().size() <= 0) {
                                adapter.removeAdapter(adapterNull);
                                adapter.addAdapter(adapterNull);
                                adapter.removeAdapter(adapterTask);
                                loading = true;
                            } else {
                                // A non-empty first page puts the task adapter back, removes the
                                // empty-state view and clears loading.
                                adapter.removeAdapter(adapterTask);
                                adapter.addAdapter(adapterTask);
                                adapter.removeAdapter(adapterNull);
                                loading = false;
                            }
                            moreList.addAll(response.getData());
                            // The count must match moreList before notifying, since bindView
                            // indexes moreList by position.
                            adapterTask.setMCount(moreList.size());
                            adapterTask.notifyDataSetChanged();

                            break;
                        case 0:
                            // An empty load-more page calls loadOver, and appending the empty list
                            // changes nothing.
                            if (response.getData().isEmpty()) {
                                loadOver();
                            }
                            moreList.addAll(response.getData());
                            adapterTask.setMCount(moreList.size());
                            adapterTask.notifyDataSetChanged();
                            loading = false;
                            break;
                        default:
                            break;
                    }
                    // page advances only on success. A refresh sends 1 and leaves 2 for the next
                    // load-more, while a failure retries the same number.
                    page++;
                } else {
                    // Only a failed load-more clears loading. The server message is shown either
                    // way.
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

        // Empty-state view with one item at 80% of the display height.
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
        // Task rows wrap their content, so ad rows and task rows can differ in height.
        adapterTask = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(9)
                .setRes(R.layout.task_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                        TaskLayoutBinding dataBinding = (TaskLayoutBinding) holder.getDataBinding();
                        // Adtype "2" is an ad row. Only the rounded image is shown, loaded from
                        // getContent. A tap passes the login state, explain_type, url and aid to
                        // Constants.initType.
                        if (moreList.get(position).getAdtype().equals("2")) {
                            // For example, with an ad at position 3, the task row at position 4
                            // hides linV because the row before it is an ad.
                            dataBinding.linV.setVisibility(View.GONE);
                            dataBinding.linAdv.setVisibility(View.GONE);
                            dataBinding.simImg.setVisibility(View.VISIBLE);
                            dataBinding.linearLayout.setVisibility(View.GONE);
                            // Corner radii of 20 are set on a fresh hierarchy at each bind.
                            RoundingParams params = new RoundingParams();
                            params.setCornersRadii(20, 20, 20, 20);
                            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
                            hierarchy.setRoundingParams(params);
                            dataBinding.simImg.setImageURI(moreList.get(position).getContent());
                            dataBinding.simImg.setHierarchy(hierarchy);
                            dataBinding.simImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Constants.initType(isLogin(), getContext(),
                                            getActivity(), moreList.get(position).getExplain_type(),
                                            moreList.get(position).getUrl(),moreList.get(position).getAid());
                                }
                            });
                        } else if (moreList.get(position).getAdtype().equals("1")) {
                            // Adtype "1" is a task row, and its linV is hidden on the first row or
                            // right after an ad. For rows task, ad, task, task, only the last
                            // shows it. The position == 0 test runs first, so position - 1 is
                            // never read at -1.
                            if (position == 0 || "2".equals(moreList.get(position - 1).getAdtype())) {
                                dataBinding.linV.setVisibility(View.GONE);
                            } else {
                                dataBinding.linV.setVisibility(View.VISIBLE);
                            }
                            // Every visibility is set in both branches because holders are reused
                            // between ad rows and task rows. A row whose adtype is neither "1" nor
                            // "2" changes nothing and keeps what was last bound.
                            dataBinding.linearLayout.setVisibility(View.VISIBLE);
                            dataBinding.linAdv.setVisibility(View.VISIBLE);
                            dataBinding.simImg.setVisibility(View.GONE);
                            dataBinding.taskImg.setVisibility(View.GONE);

                            // audit_type "1" and "2" each pick one of two badge images. Any other
                            // value, null included, hides the badge.
                            if (TextUtils.equals("1", moreList.get(position).getAudit_type())) {
                                dataBinding.certificationImage.setVisibility(View.VISIBLE);
                                dataBinding.certificationImage.setImageResource(R.mipmap.qyrz);
                            } else if (TextUtils.equals("2", moreList.get(position).getAudit_type())) {
                                dataBinding.certificationImage.setVisibility(View.VISIBLE);
                                dataBinding.certificationImage.setImageResource(R.mipmap.grrz);
                            } else {
                                dataBinding.certificationImage.setVisibility(View.GONE);
                            }

                            // Tags are cleared before adding; otherwise a reused holder would keep
                            // the tags of the row it showed before.
                            dataBinding.tagLinear.removeAllViews();
                            // "推荐" is added when prop is neither empty nor "0", and "最新" when
                            // refresh is "1". Both use style 2, so a row carries zero, one or two
                            // tags.
                            if (!TextUtils.isEmpty(moreList.get(position).getProp()) && !TextUtils.equals(moreList.get(position).getProp(), "0")) {
                                addView(dataBinding.tagLinear, "推荐", 2);
                            }

                            if (TextUtils.equals(moreList.get(position).getRefresh(), "1")) {
                                addView(dataBinding.tagLinear, "最新", 2);
                            }

                            // Refresh time, daily wage, stop time and name go straight into text
                            // views, and the stop time gets the suffix "截止报名".
                            dataBinding.updateTimeTv.setText(moreList.get(position).getRefreshtime());
                            dataBinding.taskMoney.setText(moreList.get(position).getDatewage());
                            dataBinding.taskTime.setText(moreList.get(position).getStoptime() + "截止报名");
                            dataBinding.taskName.setText(moreList.get(position).getJobs_name());
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tapped row's id is read at click time from moreList at
                                    // the bound position.
                                    startActivity(new Intent(getContext(), TaskDetailsActivity.class)
                                            .putExtra("id", moreList.get(position).getId()));
                                }
                            });
                        }
                    }
                }).creatAdapter();
        // Only the task adapter is attached at first. pullData adds the empty-state view when a
        // refresh finds nothing.
        adapter.addAdapter(adapterTask);
    }

    /**
     * Builds one tag label with text size 9. Type 1 picks shape_tag_bg1 and one text color; any
     * other value picks shape_tag_bg2 and another. This file only passes 2.
     */
    private void addView(LinearLayout linear, String content, int type) {
        TextView view = new TextView(getContext());
        view.setText(content);
        view.setTextSize(9);
        if (1 == type) {
            view.setBackgroundResource(R.drawable.shape_tag_bg1);
            view.setTextColor(Color.parseColor("#FF9A04"));
        } else {
            view.setBackgroundResource(R.drawable.shape_tag_bg2);
            view.setTextColor(Color.parseColor("#FF6B57"));
        }
        linear.addView(view);
        // After addView the parent has given the view LinearLayout.LayoutParams, so the cast
        // holds. Every tag, the first included, gets a left margin of 10dp converted to pixels.
        if (linear.getChildCount() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
            params.setMargins(DisplayUtil.dip2px(getContext(), 10), 0, 0, 0);
            view.setLayoutParams(params);
        }
    }


    /**
     * Stores both strings as arguments for onCreate. A param1 of "allSearch" makes an empty query
     * suppress requests.
     */
    public static SearchAllTaskFragment newInstance(String param1, String param2) {
        SearchAllTaskFragment fragment = new SearchAllTaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
}
