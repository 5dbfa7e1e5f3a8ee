/*
 * Builds the task tab. The search icon opens OverAllActivity, and the task list, a
 * SearchAllTaskFragment, is added to frame_task once. initData then fetches the task types and
 * sorts for the saved cityId. On success it puts a "不限" entry before the types, fills the two
 * filter popups and listens to them. Whether or not the request succeeds, it posts the current
 * filters on the bus. Each later filter pick updates category or sort and posts again. category
 * and sort live in fields, so every post carries both filters' last values.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.OverAllActivity;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AllSearchAuthResponse;
import com.cn.elvanor.databinding.FragmentTaskIndexBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.telvalia.filtertab.FilterResultBean;
import com.telvalia.filtertab.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 任务: the task list of the task tab, with a type and a sort filter. The list itself is a
 * SearchAllTaskFragment in frame_task, which loads on each type-13 bus event carrying the filters.
 */
public class TaskIndexFragment extends BaseFragment<FragmentTaskIndexBinding> implements OnSelectResultListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Back the two filter popups; each successful reply clears and refills both.
     */
    private List<AllSearchAuthResponse.DataBeanX.TaskTypeBean> taskTypes = new ArrayList<>();
    private List<AllSearchAuthResponse.DataBeanX.TaskSortBean> taskSorts = new ArrayList<>();
    /**
     * An empty string means no filter of that kind is applied.
     */
    private String category = "";
    private String sort = "";

    public TaskIndexFragment() {
    }

    public static TaskIndexFragment newInstance(String param1, String param2) {
        TaskIndexFragment fragment = new TaskIndexFragment();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_task_index, container);
        mView = binding.getRoot();
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        binding.searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), OverAllActivity.class));
            }
        });
        // A recreated view gets its list back from the child manager, so the list is added once.
        if (getChildFragmentManager().findFragmentById(R.id.frame_task) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frame_task, SearchAllTaskFragment.newInstance("task", "")).commit();
        }
        initData();
    }

    /**
     * 任务筛选条件: the task types and sorts of the saved city. The list loads once they are in,
     * unfiltered if the request fails.
     */
    private void initData() {
        // An empty cityId is sent when none has been saved.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobAllSearch(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("cityId", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                AllSearchAuthResponse response = (AllSearchAuthResponse) baseResponse;
                if (response.getStatus() == 1) {
                    taskTypes.clear();
                    taskSorts.clear();
                    // "不限" (id 10010) heads the types and clears the type filter.
                    AllSearchAuthResponse.DataBeanX.TaskTypeBean taskTypeBean = new AllSearchAuthResponse.DataBeanX.TaskTypeBean();
                    taskTypeBean.setCategoryname("不限");
                    taskTypeBean.setId("10010");
                    taskTypeBean.setParentid("10010");
                    taskTypeBean.setSpell("buxian");
                    taskTypeBean.setSelected(0);
                    taskTypes.add(taskTypeBean);
                    // The server lists may be null; the "不限" entry is added either way.
                    if (response.getData().getTask_type() != null) {
                        taskTypes.addAll(response.getData().getTask_type());
                    }
                    if (response.getData().getTask_sort() != null) {
                        taskSorts.addAll(response.getData().getTask_sort());
                    }
                    binding.ftbFilter.removeViews();
                    // Types go in first and sorts second, matching popup indexes 0 and 1 that
                    // onSelectResult checks.
                    binding.ftbFilter.addFilterItem("任务类型", taskTypes, 4, 0, 0);
                    binding.ftbFilter.addFilterItem("排序方式", taskSorts, 2, 1, 0);
                    binding.ftbFilter.setOnSelectResultListener(TaskIndexFragment.this);
                } else {
                    showTips(response.getMsg());
                }
                // Outside the status check, so the list loads even after a failure, with whatever
                // category and sort hold.
                serchRx();
                return null;
            }
        });
    }

    @Override
    public void onSelectResult(FilterResultBean result) {
        if (result.getPopupIndex() == 0) {
            // 10010 is the id given to the "不限" entry, so picking it sends an empty category;
            // picking an item with id 25 sends "25".
            if (result.getItemId() == 10010) {
                category = "";
            } else {
                category = result.getItemId() + "";
            }
        } else if (result.getPopupIndex() == 1) {
            // Sorts have no "不限" entry, so every pick is sent as its id.
            sort = result.getItemId() + "";
        }
        // Every pick reposts both filters, so the list reloads from its first page with the new
        // values.
        serchRx();
    }

    /**
     * Sends the filters to the task list (bus event 13), which reloads from its first page.
     */
    private void serchRx() {
        Bundle bundle = new Bundle();
        // Search text is always empty from this screen; only the two filters vary.
        bundle.putString("search", "");
        bundle.putString("category", category);
        bundle.putString("sort", sort);
        RxBus.getDefault().post(new EventType().setType(13).setExtras(bundle));
    }

    @Override
    protected void initBindingVar() {

    }
}
