/*
 * Shows one of several paged lists of job entries in a swipe-to-delete list, with the request
 * chosen by the second argument and the row layout by the first. pullData fills moreList or joList
 * from the server and resizes adapterTask to match, and onResume reloads page one each time the
 * fragment comes back. On an empty first page or a failed response, adapterNull replaces
 * adapterTask in the inherited composite adapter. Each delete button calls one of four removal
 * requests, each of which reloads from page one on success, and onDirectionJudged keeps the bound
 * swipe rows in step while one is dragged.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.activity.AuthInfoActivity;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CollResponse;
import com.cn.elvanor.api.bean.response.DelJobsOnline;
import com.cn.elvanor.api.bean.response.JobsOnline;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.CollOnlineLayoutBinding;
import com.cn.elvanor.databinding.LayoutItemTtaBinding;
import com.cn.elvanor.databinding.MyPartLayoutBinding;
import com.cn.elvanor.databinding.OnlineItemLayoutBinding;
import com.cn.elvanor.databinding.TaskItemLayoutBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.cn.elvanor.weight.VLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers itself as the swipe listener of every bound row, so onDirectionJudged sees each row
 * that setVLayout binds.
 */
public class MPartItemFragment extends BaseVlayoutFragment implements SwipeLinearLayout.OnSwipeListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Selects the row layout in setVLayout and the type sent by the collJob request; read from the
     * arguments in onCreate.
     */
    private String mParam1;
    /**
     * Selects which request pullData sends and, in some layouts, which removal request a delete
     * button uses.
     */
    private String mParam2;
    /**
     * adapterTask holds the data rows and adapterNull a single placeholder row; pullData keeps
     * only one of them in the inherited composite adapter.
     */
    private VLayoutAdapter adapterTask, adapterNull;
    /**
     * Each row's SwipeLinearLayout is added here as it is bound, so onDirectionJudged can reach
     * all of them.
     */
    private List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    /**
     * Backing list for the request sent when mParam2 is "3"; only the layout chosen by mParam1 "3"
     * reads it, so both arguments must be "3" together for rows to show this data.
     */
    private List<JobsOnline.DataBean> joList = new ArrayList<>();
    /**
     * Backing list for every request except the one for mParam2 "3", and read by all row layouts
     * except the one for mParam1 "3".
     */
    private List<CollResponse.DataBean> moreList = new ArrayList<>();
    public static final String FLAG = "我的任务";
    public static final String FLAGONLINE = "线上兼职";
    public static final String FLAGPART = "兼职邀请";
    /**
     * The initial value never reaches a request, because onCreate overwrites it on every path
     * before pullData can run.
     */
    private String type = "63";

    /**
     * Keeps both values in the fragment's arguments bundle, which the framework restores when it
     * recreates the fragment, so onCreate can read them back.
     */
    public static MPartItemFragment newInstance(String param1, String param2) {
        MPartItemFragment fragment = new MPartItemFragment();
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
        // Maps mParam1 to the collJob type: "1" gives "1", "2" gives "2", and anything else, null
        // included, gives "3".
        if ("1".equals(mParam1)) {
            type = "1";
        } else if ("2".equals(mParam1)) {
            type = "2";
        } else {
            type = "3";
        }
    }


    /**
     * Mode 1 reloads from the first page and replaces the list; mode 0 appends the next page. Only
     * the response callback changes the list, so the method returns before any data arrives, and
     * it always returns true.
     */
    @Override
    public boolean pullData(int mode) {
        // Resetting page here makes the request below ask for page "1"; the list itself is cleared
        // only when the response arrives.
        if (mode == 1) {
            page = 1;
            overPs();
        }
        // Each branch sends a different request, converts the reply to that request's bean, and
        // applies the same append or replace logic to the matching list.
        if ("1".equals(mParam2)) {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().myTask(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), page + "", ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    // Serialises the response to JSON and parses it again, so the reply becomes a
                    // CollResponse whatever concrete class it arrived as, instead of being cast
                    // the way the other branches do.
                    CollResponse collResponse = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(baseResponse), CollResponse.class);
                    if (collResponse.getStatus() == 1) {
                        switch (mode) {
                            case 0:
                                // An empty page in append mode calls loadOver; the add below then
                                // adds nothing and leaves the count unchanged.
                                if (collResponse.getData().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(collResponse.getData());
                                // The row count comes from setMCount rather than from the list, so
                                // it must be set again after every change to moreList, before
                                // notifyDataSetChanged.
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                loading = false;
                                break;
                            case 1:
                                // Replace mode drops the old rows only once the new page has
                                // arrived, so the previous list stays on screen while the request
                                // is in flight.
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                if (collResponse.getData().size() > 0) {
                                    // Removing before adding keeps adapterTask in the composite
                                    // adapter exactly once, even when it is already there.
                                    adapter.removeAdapter(adapterTask);
                                    adapter.addAdapter(adapterTask);
                                    adapter.removeAdapter(adapterNull);
                                    loading = false;
                                } else {
                                    // An empty first page swaps in the placeholder and leaves
                                    // loading true.
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterTask);
                                    loading = true;
                                }
                                moreList.addAll(collResponse.getData());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                break;
                        }
                        // Counts up only after a successful reply: a refresh asks for page "1" and
                        // leaves page at 2, so the next append asks for "2". A failed reply leaves
                        // page unchanged, so the same page is asked for again.
                        page++;
                    } else {
                        // On a non-success status the placeholder replaces the rows and the server
                        // message is shown; the list itself is left as it was.
                        adapter.removeAdapter(adapterNull);
                        adapter.addAdapter(adapterNull);
                        adapter.removeAdapter(adapterTask);
                        showTips(collResponse.getMsg());
                    }
                    return null;
                }
            });
        } else if ("2".equals(mParam2)) {
            // Same flow as the branch above, but the reply is cast straight to CollResponse, which
            // throws ClassCastException if it is any other class.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobCo(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), page + ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    CollResponse collResponse = (CollResponse) baseResponse;
                    if (collResponse.getStatus() == 1) {
                        switch (mode) {
                            case 0:
                                if (collResponse.getData().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(collResponse.getData());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                loading = false;
                                break;
                            case 1:
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                if (collResponse.getData().size() > 0) {
                                    adapter.removeAdapter(adapterTask);
                                    adapter.addAdapter(adapterTask);
                                    adapter.removeAdapter(adapterNull);
                                    loading = false;
                                } else {
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterTask);
                                    loading = true;
                                }
                                moreList.addAll(collResponse.getData());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();

                                break;
                        }
                        page++;
                    } else {
                        adapter.removeAdapter(adapterNull);
                        adapter.addAdapter(adapterNull);
                        adapter.removeAdapter(adapterTask);
                        showTips(collResponse.getMsg());
                    }
                    return null;
                }
            });
        } else if ("3".equals(mParam2)) {
            // This request takes session_id before token, the reverse of the calls above, plus a
            // fixed last argument "0".
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobsOnline(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), page + "", "0"), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    // Fills joList rather than moreList; the paging and adapter swapping below
                    // mirror the other branches.
                    JobsOnline jobsOnline = (JobsOnline) baseResponse;
                    if (jobsOnline.getStatus() == 1) {
                        switch (mode) {
                            case 0:
                                if (jobsOnline.getData().isEmpty()) {
                                    loadOver();
                                }
                                joList.addAll(jobsOnline.getData());
                                adapterTask.setMCount(joList.size());
                                adapterTask.notifyDataSetChanged();
                                loading = false;
                                break;
                            case 1:
                                if (joList.size() > 0) {
                                    joList.clear();
                                }
                                if (jobsOnline.getData().size() > 0) {
                                    adapter.removeAdapter(adapterTask);
                                    adapter.addAdapter(adapterTask);
                                    adapter.removeAdapter(adapterNull);
                                    loading = false;
                                } else {
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterTask);
                                    loading = true;
                                }
                                joList.addAll(jobsOnline.getData());
                                adapterTask.setMCount(joList.size());
                                adapterTask.notifyDataSetChanged();
                                break;
                        }
                        page++;
                    } else {
                        // Unlike the other branches, a failed reply here swaps in the placeholder
                        // without showing the server message.
                        adapter.removeAdapter(adapterNull);
                        adapter.addAdapter(adapterNull);
                        adapter.removeAdapter(adapterTask);
                    }
                    return null;
                }
            });
        } else {
            // The only request that sends type, so the mapping made in onCreate from mParam1
            // matters only on this path.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collJob(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), page + "", type), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    CollResponse collResponse = (CollResponse) baseResponse;
                    if (collResponse.getStatus() == 1) {
                        switch (mode) {
                            case 0:
                                if (collResponse.getData().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(collResponse.getData());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                loading = false;
                                break;
                            case 1:
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                if (collResponse.getData().size() > 0) {
                                    adapter.removeAdapter(adapterTask);
                                    adapter.addAdapter(adapterTask);
                                    adapter.removeAdapter(adapterNull);
                                    loading = false;
                                } else {
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterTask);
                                    loading = true;
                                }
                                moreList.addAll(collResponse.getData());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();

                                break;
                        }
                        page++;
                    } else {
                        adapter.removeAdapter(adapterNull);
                        adapter.addAdapter(adapterNull);
                        adapter.removeAdapter(adapterTask);
                        showTips(collResponse.getMsg());
                    }
                    return null;
                }
            });
        }


        // The result does not say whether the load worked, because the request has not finished
        // when this returns.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one on every resume, so changes made on a detail screen show when the
        // user returns.
        pullData(1);
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // One placeholder row, 90% of the display height, so it fills most of the screen; on a
        // 1920-pixel-tall display that is 1728 pixels. The bind callback is empty because the
        // layout has no data to fill.
        adapterNull = new VLayoutHelper.Builder().setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(1)
                .setRes(R.layout.data_null)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((windowManager.getDefaultDisplay().getHeight()) * 0.9)))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                    }
                })
                .creatAdapter();
        // mParam1 selects the row layout, its height and which list the binder reads; none of
        // these builders is built again later, so the choice is fixed for the fragment's lifetime.
        if ("10".equals(mParam1)) {
            // The count here is only the starting value; pullData resets it through setMCount.
            // Rows are a sixth of the display height, for example 320 pixels on a 1920-pixel
            // display.
            adapterTask = new VLayoutHelper.Builder().setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.task_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            TaskItemLayoutBinding binding = (TaskItemLayoutBinding) holder.getDataBinding();
                            binding.titleColl.setText(moreList.get(position).getJobs_name());
                            // A fixed label is appended after the stop time returned by
                            // getStoptime.
                            binding.timeColl.setText(moreList.get(position).getStoptime() + "截至报名");
                            binding.applyAddtime.setText(moreList.get(position).getApply_addtime());
                            binding.codeStatue.setText(moreList.get(position).getReply_status());
                            moreList.get(position).getIs_dis();
                            binding.phoneWx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the company screen for this entry, passing its
                                    // company_uid.
                                    startActivity(new Intent(getContext(), AuthInfoActivity.class).putExtra("com_uid", moreList.get(position).getCompany_uid()));
                                }
                            });
                            binding.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The removal request depends on which list was loaded:
                                    // applyMove when mParam2 is "1", otherwise collMove with move
                                    // type "2".
                                    if ("1".equals(mParam2)) {
                                        applyMove(moreList.get(position).getDid());
                                    } else {
                                        collMove(moreList.get(position).getDid(), "2");
                                    }
                                    // Calls scrollAuto(1) on this row, the same call
                                    // onDirectionJudged makes on rows it settles. Removal succeeds
                                    // or fails later, in the request callback.
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                            // Rows are recycled, so the swipe offset is reset on each bind;
                            // otherwise a reused view could keep the offset of the row it showed
                            // before.
                            binding.layoutColl.scrollTo(0, 0);
                            // Added on every bind, so the list holds each bound view at least
                            // once; onDirectionJudged skips null entries.
                            swipeLinearLayouts.add(binding.layoutColl);
                            binding.layoutColl.setOnSwipeListener(MPartItemFragment.this);
                        }
                    })
                    .creatAdapter();
        } else if ("2".equals(mParam1)) {
            adapterTask = new VLayoutHelper.Builder().setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.layout_item_tta)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 8))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            LayoutItemTtaBinding binding = (LayoutItemTtaBinding) holder.getDataBinding();
                            // Shows the auth icon at the end of the title only when company_audit
                            // is "1". The else branch clears it, because a recycled view could
                            // otherwise keep the icon of an earlier row.
                            if (moreList.get(position).getCompany_audit().equals("1")) {
                                binding.titleColl.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.auth), null);
                                binding.titleColl.setCompoundDrawablePadding(5);
                            } else {
                                binding.titleColl.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                            }
                            // The contact line shows only for the list loaded when mParam2 is "1";
                            // it is hidden otherwise, so recycled rows do not keep a stale value.
                            if ("1".equals(mParam2)) {
                                binding.codeColl.setVisibility(View.VISIBLE);
                                binding.codeColl.setText("请添加微信号：" + moreList.get(position).getLxfs());
                            } else {
                                binding.codeColl.setVisibility(View.GONE);
                            }


                            binding.titleColl.setText(moreList.get(position).getJobs_name());
                            binding.timeColl.setText(moreList.get(position).getStoptime() + "截至报名");
                            // The daily wage is shown with a fixed per-time suffix appended.
                            binding.moneyColl.setText(moreList.get(position).getDatewage() + "元/次");
                            binding.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ("1".equals(mParam2)) {
                                        applyMove(moreList.get(position).getDid());
                                    } else {
                                        collMove(moreList.get(position).getDid(), "2");
                                    }
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                            binding.layoutColl.scrollTo(0, 0);
                            swipeLinearLayouts.add(binding.layoutColl);
                            binding.layoutColl.setOnSwipeListener(MPartItemFragment.this);
                            binding.layBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the task details for this job id, then calls
                                    // scrollAuto(1) on the row, as the delete button does.
                                    startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtra("id", moreList.get(position).getJobs_id()));
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                        }
                    })
                    .creatAdapter();
        } else if ("3".equals(mParam1)) {
            // Reads joList, so it shows data only when mParam2 is also "3"; with any other request
            // joList stays empty.
            adapterTask = new VLayoutHelper.Builder().setContext(getContext())
                    .setCount(joList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.online_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            OnlineItemLayoutBinding binding = (OnlineItemLayoutBinding) holder.getDataBinding();
                            binding.titleCollTv.setText(joList.get(position).getJobs_name());
                            binding.timeCollTv.setText(joList.get(position).getStoptime());
                            binding.applyAddtimeTv.setText(joList.get(position).getApply_addtime());
                            binding.codeStatueTv.setText(joList.get(position).getState_status());
                            // An is_display of 0 hides the wage and shows the tzImg image instead.
                            // Both views have their visibility set on each path so that recycled
                            // rows stay consistent.
                            if (joList.get(position).getIs_display() == 0) {
                                binding.moneyTv.setVisibility(View.GONE);
                                binding.tzImg.setVisibility(View.VISIBLE);
                            } else {
                                binding.tzImg.setVisibility(View.GONE);
                                binding.moneyTv.setVisibility(View.VISIBLE);
                                binding.moneyTv.setText(joList.get(position).getWage());
                            }
                            binding.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Online entries use their own removal request, which reloads
                                    // the list from page one on success.
                                    DeljobsOnline(joList.get(position).getDid());
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                            binding.phoneWx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), AuthInfoActivity.class).putExtra("com_uid", joList.get(position).getCompany_uid()));
                                }
                            });
                            binding.layoutColl.scrollTo(0, 0);
                            swipeLinearLayouts.add(binding.layoutColl);
                            binding.layoutColl.setOnSwipeListener(MPartItemFragment.this);
                            binding.relative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The detail screen gets both the job id and the job name.
                                    startActivity(new Intent(getContext(), IndexNewDetailsActivity.class).putExtra("id", joList.get(position).getJobs_id()).putExtra("name", joList.get(position).getJobs_name()));
                                }
                            });
                        }
                    })
                    .creatAdapter();
        } else if ("4".equals(mParam1)) {
            adapterTask = new VLayoutHelper.Builder().setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(8)
                    .setRes(R.layout.coll_online_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 8))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            CollOnlineLayoutBinding binding = (CollOnlineLayoutBinding) holder.getDataBinding();
                            binding.titleColl.setText(moreList.get(position).getJobs_name());
                            binding.timeColl.setText(moreList.get(position).getStoptime());
                            binding.typeColl.setText(moreList.get(position).getCategory_cn());
                            // In this layout an is_dis of 1 hides the wage, the reverse of the
                            // is_display test in the online layout above.
                            if (moreList.get(position).getIs_dis() == 1) {
                                binding.moneyColl.setVisibility(View.GONE);
                                binding.tzImg.setVisibility(View.VISIBLE);
                            } else {
                                binding.tzImg.setVisibility(View.GONE);
                                binding.moneyColl.setVisibility(View.VISIBLE);
                                binding.moneyColl.setText(moreList.get(position).getWage());
                            }

                            binding.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Collected online entries are removed through collMove with
                                    // move type "3".
                                    collMove(moreList.get(position).getDid(), "3");
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                            binding.layoutColl.scrollTo(0, 0);
                            swipeLinearLayouts.add(binding.layoutColl);
                            binding.layoutColl.setOnSwipeListener(MPartItemFragment.this);
                            binding.layBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), IndexNewDetailsActivity.class).putExtra("id", moreList.get(position).getJobs_id()).putExtra("name", moreList.get(position).getJobs_name()));
                                }
                            });
                        }
                    })
                    .creatAdapter();
        } else {
            adapterTask = new VLayoutHelper.Builder().setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.my_part_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            MyPartLayoutBinding binding = (MyPartLayoutBinding) holder.getDataBinding();
                            binding.collItemName.setText(moreList.get(position).getJobs_name());
                            // Uses the same audit test as the layout above, but with padding 20
                            // instead of 5.
                            if (moreList.get(position).getCompany_audit().equals("1")) {
                                binding.collItemName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.auth), null);
                                binding.collItemName.setCompoundDrawablePadding(20);
                            } else {
                                binding.collItemName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                            }
                            binding.collItemTime.setText(moreList.get(position).getSedate());
                            binding.collItemAddress.setText(moreList.get(position).getDistrict_cn());
                            binding.collItemType.setText(moreList.get(position).getCategory_cn());
                            // The wage and its unit are joined with no separator, for example
                            // "100" and a unit string giving "100" followed directly by that unit.
                            binding.collItemPrice.setText(moreList.get(position).getDatewage() + moreList.get(position).getUnit());
                            binding.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // jobMove handles the list loaded when mParam2 is "2"; every
                                    // other request here removes through collMove with move type
                                    // "1".
                                    if ("2".equals(mParam2)) {
                                        jobMove(moreList.get(position).getDid());
                                    } else {
                                        collMove(moreList.get(position).getDid(), "1");
                                    }
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                            binding.layoutColl.scrollTo(0, 0);
                            swipeLinearLayouts.add(binding.layoutColl);
                            binding.layoutColl.setOnSwipeListener(MPartItemFragment.this);
                            binding.layBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id", moreList.get(position).getJobs_id()));
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });

                        }
                    })
                    .creatAdapter();
        }
        // adapterTask is added at setup, before any data has arrived, so it starts with a count
        // equal to the list size; pullData later swaps it with adapterNull as results come in.
        adapter.addAdapter(adapterTask);
    }


    /**
     * Asks the server to remove entry did, with move_type chosen by the calling row layout ("1",
     * "2" or "3"). The server message is shown either way, and only a status of 1 triggers a
     * reload.
     */
    private void collMove(String did, String move_type) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collMove(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did, move_type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                if (testBeanResponse.getStatus() == 1) {
                    showTips(testBeanResponse.getMsg());
                    // Reloading from page one, rather than deleting the row locally, makes the
                    // list match the server and resets paging.
                    pullData(1);
                } else {
                    showTips(testBeanResponse.getMsg());
                }
                return null;
            }
        });


    }

    /**
     * Removal request for entries loaded when mParam2 is "1"; the status handling is the same as
     * in collMove.
     */
    private void applyMove(String did) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyDe(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did)
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            showTips(testBeanResponse.getMsg());
                            pullData(1);
                        } else {
                            showTips(testBeanResponse.getMsg());
                        }
                        return null;
                    }
                });


    }

    /**
     * Removal request for entries loaded when mParam2 is "2"; its last argument is always sent as
     * an empty string.
     */
    private void jobMove(String did) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobDe(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did, "")
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            showTips(testBeanResponse.getMsg());
                            pullData(1);
                        } else {
                            showTips(testBeanResponse.getMsg());
                        }
                        return null;
                    }
                });


    }

    /**
     * Removal request for the online list kept in joList; like jobsOnline, it passes session_id
     * before token. A status of 1 reloads from page one.
     */
    private void DeljobsOnline(String did) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().DeljobsOnline(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                DelJobsOnline delJobsOnline = (DelJobsOnline) baseResponse;
                if (delJobsOnline.getStatus() == 1) {
                    showTips(delJobsOnline.getMsg());
                    pullData(1);
                } else {
                    showTips(delJobsOnline.getMsg());
                }
                return null;
            }
        });


    }

    /**
     * Called by a row once it has decided which way the user is dragging it, and calls
     * scrollAuto(1) on the rows in swipeLinearLayouts according to that direction.
     */
    @Override
    public void onDirectionJudged(SwipeLinearLayout swipeLinearLayout, boolean isSwipeDirectionVertical) {
        // A vertical drag settles every registered row except the one being dragged.
        if (isSwipeDirectionVertical) {
            for (SwipeLinearLayout layout : swipeLinearLayouts) {
                if (layout == null) {
                    continue;
                }
                // Compared by reference, so only the row that reported the swipe is skipped.
                if (layout == swipeLinearLayout) {
                    continue;
                }
                layout.scrollAuto(1);
            }
        } else {
            // A drag that is not vertical settles every registered row, including the one that
            // reported it.
            for (SwipeLinearLayout layout : swipeLinearLayouts) {
                if (layout == null) {
                    continue;
                }
                layout.scrollAuto(1);
            }
        }
    }
}
