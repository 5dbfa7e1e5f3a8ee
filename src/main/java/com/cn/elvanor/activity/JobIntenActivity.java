/*
 * Lets the user pick up to five category tags across three groups (jobs, tasks and
 * new-media/online) and submits the choice to the server. On creation the activity reads the
 * preselected category names, ids and starting count from the launching intent, then fetches every
 * category of the three groups. It fills three 4-column grids, one adapter per group. All three
 * adapters share one counter, `count`, so the limit of five covers the groups together. The submit
 * button joins the chosen ids of each group into comma-separated strings and posts them with the
 * stored token and session id.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.IntentionResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityJobIntenBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Activity for the job-intention screen; the layout binding comes from `BaseActivity` through
 * `initBinding`.
 */
@EnableDragToClose
public class JobIntenActivity extends BaseActivity<ActivityJobIntenBinding> {

    private Context context;
    /**
     * Number of tags selected across all three groups; it starts from the intent's "count" extra
     * and is changed by every adapter's click handler.
     */
    private int count = 0;
    private String id = "";
    private String pid = "";
    private String onId = "";
    private String taskId = "";
    /**
     * Full category lists as returned by the server; each adapter shows and edits the same list
     * object.
     */
    private List<IntentionResponse.DataBean> moreList = new ArrayList<>();
    private List<IntentionResponse.OnlineBean> onlineList = new ArrayList<>();
    private List<IntentionResponse.TasksBean> taskList = new ArrayList<>();
    /**
     * Category names preselected by the caller, used only to seed the selection lists below.
     */
    private List<String> jobs = new ArrayList<>();
    private List<String> online = new ArrayList<>();
    private List<String> task = new ArrayList<>();
    /**
     * Currently selected entries per group; they hold the same objects as the full lists, so
     * membership and removal work on those instances.
     */
    private List<IntentionResponse.DataBean> ids = new ArrayList<>();
    private List<IntentionResponse.OnlineBean> oids = new ArrayList<>();
    private List<IntentionResponse.TasksBean> tids = new ArrayList<>();

    /**
     * Sets the title bar text and makes its back button close the activity.
     */
    @Override
    void initTile() {
        binding.titleBar.title.setText("求职意向");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Registers with Snake and binds the layout before `initView` runs, because `initView` writes
     * to `binding` at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_job_inten);
        context = this;
        initView();
    }

    /**
     * Copies the caller's extras into fields, shows the starting count as "n/5", starts the
     * category request and wires the submit button.
     */
    private void initView() {

        id = getIntent().getStringExtra("jobsId");
        onId = getIntent().getStringExtra("onlineId");
        taskId = getIntent().getStringExtra("taskId");
        pid = getIntent().getStringExtra("pid");
        jobs = getIntent().getStringArrayListExtra("jobs");
        online = getIntent().getStringArrayListExtra("online");
        task = getIntent().getStringArrayListExtra("task");
        // The count arrives as a string extra and is parsed with `Integer.valueOf`; a missing or
        // non-numeric value throws here.
        count = Integer.valueOf(getIntent().getStringExtra("count"));
        binding.inNum.setText(count + "/5");
        initData();

        binding.inBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpinion();
            }
        });
    }

    //初始化数据
    private void initData() {
        // Requests every category of the three groups, passing the job, task and online ids from
        // the intent; the grids are built only after a response with status 1.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().intention(HeaderUtil.getHeaders(), id, taskId, onId), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // The callback hands over a generic `BaseResponse`, which this request's result is
                // cast to.
                IntentionResponse response = (IntentionResponse) baseResponse;
                if (response.getStatus() == 1) {
                    moreList.addAll(response.getData());
                    onlineList.addAll(response.getOnline());
                    taskList.addAll(response.getTasks());
                    // Rebuilds each group's selection by matching full-list entries against the
                    // preselected names by category name. For example, if `jobs` holds ["A"] and
                    // two entries are named "A", both go into `ids`.
                    for (int i = 0; i < moreList.size(); i++) {
                        for (int y = 0; y < jobs.size(); y++) {
                            if (moreList.get(i).getCategoryname().equals(jobs.get(y))) {
                                ids.add(moreList.get(i));
                            }
                        }
                    }
                    for (int i = 0; i < taskList.size(); i++) {
                        for (int y = 0; y < task.size(); y++) {
                            if (taskList.get(i).getCategoryname().equals(task.get(y))) {
                                tids.add(taskList.get(i));
                            }
                        }
                    }
                    for (int i = 0; i < onlineList.size(); i++) {
                        for (int y = 0; y < online.size(); y++) {
                            if (onlineList.get(i).getCategoryname().equals(online.get(y))) {
                                oids.add(onlineList.get(i));
                            }
                        }
                    }
                    // The adapters receive the activity's own lists, so later toggles that change
                    // `is_dis` or the selection lists are visible to both the adapters and
                    // `httpinion`.
                    binding.inRecycler.setLayoutManager(new GridLayoutManager(context, 4));
                    binding.inRecycler.setAdapter(new MyAdapter(moreList));
                    binding.rvTask.setLayoutManager(new GridLayoutManager(context, 4));
                    binding.rvTask.setAdapter(new MyAdapterTask(taskList));
                    binding.rvNewMedia.setLayoutManager(new GridLayoutManager(context, 4));
                    binding.rvNewMedia.setAdapter(new MyAdapterOnline(onlineList));
                }
                return null;
            }
        });

    }

    /**
     * Submits the selection; nothing is sent unless at least one tag is counted.
     */
    private void httpinion() {
        if (count > 0) {
            StringBuffer categorynames = new StringBuffer();
            // Joins the ids with commas and no trailing comma: `i` is advanced inside the
            // condition, so `i - 1` is the current entry and the last one matches `size == ++i`.
            // With ids 3 and 7 the result is "3,7"; an empty list gives "".
            for (int i = 0; i < ids.size(); ) {
                if (ids.size() == ++i) {
                    categorynames.append(ids.get(i - 1).getId());
                } else {
                    categorynames.append(ids.get(i - 1).getId() + ",");
                }
            }
            StringBuffer taskids = new StringBuffer();
            for (int i = 0; i < tids.size(); ) {
                if (tids.size() == ++i) {
                    taskids.append(tids.get(i - 1).getId());
                } else {
                    taskids.append(tids.get(i - 1).getId() + ",");
                }
            }
            StringBuffer categorynames_online = new StringBuffer();
            for (int i = 0; i < oids.size(); ) {
                if (oids.size() == ++i) {
                    categorynames_online.append(oids.get(i - 1).getId());
                } else {
                    categorynames_online.append(oids.get(i - 1).getId() + ",");
                }
            }
            // The request carries the headers, the token and session id read from shared
            // preferences (empty string when absent), the three joined id strings and the caller's
            // `pid`.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().intion(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                    categorynames.toString(), pid, taskids.toString(), categorynames_online.toString()), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse response) {
                    // Status 1 means the save succeeded; the activity then shows a tip and closes,
                    // otherwise it shows an error tip and stays open.
                    if (((TestBeanResponse) response).getStatus() == 1) {
                        showTip("完成");
                        finish();

                    } else {
                        showTip("数据出错");
                    }
                    return null;
                }
            });
        } else {
            // Shown when `count` is zero or below, asking the user to choose something first.
            showTip("请选择");
            return;
        }
    }

    /**
     * Grid adapter for the job categories; each tap toggles an entry in `ids` and updates the
     * shared count.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<IntentionResponse.DataBean> moreList;

        public MyAdapter(List<IntentionResponse.DataBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Every cell inflates the same text layout, so the whole cell is the `name` TextView.
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(moreList.get(position).getCategoryname());
            // `is_dis` equal to 1 marks an entry as selected and draws it with the highlighted
            // background and text color.
            if (moreList.get(position).getIs_dis() == 1) {
                name.setBackgroundResource(R.drawable.shape_yell);
                name.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                name.setBackgroundResource(R.drawable.text_background);
                name.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is decided by id, not by `is_dis`: the loop checks whether this
                    // entry's id is already in `ids`.
                    if (ids != null && ids.size() > 0) {
                        boolean isFlag = false;
                        for (int i = 0; i < ids.size(); i++) {
                            if (ids.get(i).getId().equals(moreList.get(position).getId())) {
                                isFlag = true;
                                break;
                            } else {
                                isFlag = false;
                            }
                        }
                        // A selected entry is deselected. This needs no limit check, so taps that
                        // only deselect always work even when the count is at five.
                        if (isFlag) {
                            count =count- 1;
                            binding.inNum.setText(count + "/5");
                            moreList.get(position).setIs_dis(0);
                            // Removal relies on the entry in `ids` being the very object in
                            // `moreList`, which holds because entries are only ever added from
                            // this list.
                            ids.remove(moreList.get(position));
                        } else {
                            // Adding is allowed only while fewer than five tags are chosen across
                            // all groups; at five the user gets a tip, and the early return skips
                            // the refresh.
                            if (count < 5) {
                                count =count+ 1;
                                binding.inNum.setText(count + "/5");
                                moreList.get(position).setIs_dis(1);
                                ids.add(moreList.get(position));
                            } else {
                                showTip("最多可选5个");
                                return;
                            }
                        }
                    } else {
                        if (count < 5) {
                            count =count+ 1;
                            binding.inNum.setText(count + "/5");
                            moreList.get(position).setIs_dis(1);
                            ids.add(moreList.get(position));
                        } else {
                            showTip("最多可选5个");
                            return;
                        }
                    }
                    // Redraws the whole grid so the tapped cell picks up its new `is_dis` style.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

    /**
     * Same toggle logic as `MyAdapter`, applied to the online categories and the `oids` selection
     * list; it shares the one `count` limit.
     */
    private class MyAdapterOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<IntentionResponse.OnlineBean> moreList;

        public MyAdapterOnline(List<IntentionResponse.OnlineBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(moreList.get(position).getCategoryname());
            if (moreList.get(position).getIs_dis() == 1) {
                name.setBackgroundResource(R.drawable.shape_yell);
                name.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                name.setBackgroundResource(R.drawable.text_background);
                name.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks by id whether this online entry is already in `oids`; an empty
                    // selection goes straight to the add branch below.
                    if (oids != null && oids.size() > 0) {
                        boolean isFlag = false;
                        for (int i = 0; i < oids.size(); i++) {
                            if (oids.get(i).getId().equals(moreList.get(position).getId())) {
                                isFlag = true;
                                break;
                            } else {
                                isFlag = false;
                            }
                        }
                        // Deselecting lowers the shared count and clears `is_dis` before removing
                        // the same instance from `oids`.
                        if (isFlag) {
                            count =count- 1;
                            binding.inNum.setText(count + "/5");
                            moreList.get(position).setIs_dis(0);
                            oids.remove(moreList.get(position));
                        } else {
                            if (count < 5) {
                                count =count+ 1;
                                binding.inNum.setText(count + "/5");
                                moreList.get(position).setIs_dis(1);
                                oids.add(moreList.get(position));
                            } else {
                                showTip("最多可选5个");
                                return;
                            }
                        }
                    } else {
                        // First selection in this group still counts against the five-tag total,
                        // which includes tags chosen in the other two grids.
                        if (count < 5) {
                            count =count+ 1;
                            binding.inNum.setText(count + "/5");
                            moreList.get(position).setIs_dis(1);
                            oids.add(moreList.get(position));
                        } else {
                            showTip("最多可选5个");
                            return;
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

    ;

    /**
     * Same toggle logic as `MyAdapter`, applied to the task categories and the `tids` selection
     * list.
     */
    private class MyAdapterTask extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<IntentionResponse.TasksBean> moreList;

        public MyAdapterTask(List<IntentionResponse.TasksBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(moreList.get(position).getCategoryname());
            if (moreList.get(position).getIs_dis() == 1) {
                name.setBackgroundResource(R.drawable.shape_yell);
                name.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                name.setBackgroundResource(R.drawable.text_background);
                name.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks by id whether this task entry is already in `tids`; if it is, the tap
                    // deselects it, otherwise the tap adds it when the shared count allows.
                    if (tids != null && tids.size() > 0) {
                        boolean isFlag = false;
                        for (int i = 0; i < tids.size(); i++) {
                            if (tids.get(i).getId().equals(moreList.get(position).getId())) {
                                isFlag = true;
                                break;
                            } else {
                                isFlag = false;
                            }
                        }
                        if (isFlag) {
                            count =count- 1;
                            binding.inNum.setText(count + "/5");
                            moreList.get(position).setIs_dis(0);
                            tids.remove(moreList.get(position));
                        } else {
                            // A new task tag is accepted only while the combined count across
                            // jobs, tasks and online is below five.
                            if (count < 5) {
                                count =count+ 1;
                                binding.inNum.setText(count + "/5");
                                moreList.get(position).setIs_dis(1);
                                tids.add(moreList.get(position));
                            } else {
                                showTip("最多可选5个");
                                return;
                            }
                        }
                    } else {
                        if (count < 5) {
                            count =count+ 1;
                            binding.inNum.setText(count + "/5");
                            moreList.get(position).setIs_dis(1);
                            tids.add(moreList.get(position));
                        } else {
                            showTip("最多可选5个");
                            return;
                        }
                    }
                    // Refreshes only this task grid; the other grids keep their cells until they
                    // are rebound.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

    ;

}
