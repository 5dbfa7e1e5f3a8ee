/*
 * Shows recommended jobs in a RecyclerView, building each row with data binding, and opens the
 * matching detail screen when a row's button is tapped. onCreateViewHolder inflates the binding
 * and wraps it in a DataBindViewHolder. onBindViewHolder casts it back, sets the job and attaches
 * the click listener. A tap first reports an ad click with the "K2" placement through homeAdPage,
 * then picks the activity by the job's jtype. The context is used to inflate views and build
 * intents, and the activity starts them.
 */
package com.cn.elvanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.IndexDataResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.IndexDialogItemLayoutBinding;
import com.cn.elvanor.tools.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 为你推荐的工作
 */

public class IndexDialogAdapter extends RecyclerView.Adapter<DataBindViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so a null argument would
     * make getItemCount throw.
     */
    private List<IndexDataResponse.DataBean.JobsSuggestBean> lists = new ArrayList<>();
    private Context context;
    private Activity activity;

    public IndexDialogAdapter(Context context, Activity activity, List<IndexDataResponse.DataBean.JobsSuggestBean> lists) {
        this.context = context;
        this.activity = activity;
        this.lists = lists;
    }

    @Override
    public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach lets RecyclerView add the row itself while the row still gets
        // the parent's layout params.
        IndexDialogItemLayoutBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.index_dialog_item_layout, parent, false);
        return new DataBindViewHolder(viewBinding.getRoot(), viewBinding);
    }

    @Override
    public void onBindViewHolder(DataBindViewHolder holder, int position) {
        IndexDialogItemLayoutBinding viewBinding = (IndexDialogItemLayoutBinding) holder.binding;
        viewBinding.setJob(lists.get(position));
        // The listener reads lists.get(position) at tap time, not at bind time, so it uses
        // whatever entry sits at that index when tapped.
        viewBinding.indexPartPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad report goes out before navigation, and its response is discarded, so the
                // screen opens whatever the request returns.
                homeAdPage("K2");
                // "jobs" opens PartDetailActivity, "tasks" opens TaskDetailsActivity and "online"
                // opens IndexNewDetailsActivity, each with the job id passed as "id". Any other
                // jtype does nothing, and a null jtype would throw on equals.
                if (lists.get(position).getJtype().equals("jobs")) {//兼职
                    activity.startActivity(new Intent(context, PartDetailActivity.class).putExtra("id", lists.get(position).getJobs_id()));
                } else if (lists.get(position).getJtype().equals("tasks")) {
                    activity.startActivity(new Intent(context, TaskDetailsActivity.class).putExtra("id", lists.get(position).getJobs_id()));
                } else if (lists.get(position).getJtype().equals("online")) {
                    activity.startActivity(new Intent(context, IndexNewDetailsActivity.class).putExtra("id", lists.get(position).getJobs_id()));

                }
            }
        });

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width and wraps its
        // height.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }


    @Override
    public int getItemCount() {
        return this.lists.size();
    }


    /**
     * 点击首页广告位置
     *
     * @param description K2 首页为您推荐的职位广告位
     */
    private void homeAdPage(String description) {
        // Builds the form fields for the ad request: the fixed side and platform values, the
        // placement description, and the app version and channel read through the application
        // context.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("side", "qiuzhi");
        stringMap.put("platform", "android");
        stringMap.put("description", description);
        stringMap.put("version", Constants.getVersion(AppContext.instance));
        stringMap.put("packageChannel", Constants.getChannel(AppContext.instance));
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(HeaderUtil.getHeaders1(), stringMap), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse loginResponse) {
                return null;
            }
        });
    }

}
