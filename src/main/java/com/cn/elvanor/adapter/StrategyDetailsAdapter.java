/*
 * Lists recommended jobs in a RecyclerView and styles each row by its jtype: tasks, online or
 * jobs. The jtype decides the row icon and whether the address line shows. On a tap it also picks
 * which detail screen opens with the item id. Every tap first sends an ad click event with
 * description K4 through homeAdPage.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.RecommendJobListResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.tools.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StrategyDetailsAdapter extends RecyclerView.Adapter<StrategyDetailsAdapter.ViewHolder> {
    private List<RecommendJobListResponse.DataBean.ListBean> listData;
    private Context mContext;

    public StrategyDetailsAdapter(Context mContext, List<RecommendJobListResponse.DataBean.ListBean> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.strategy_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // tasks and online hide the address and clear the time icon; only jobs shows the district
        // with its location and time icons. A jtype outside these three changes none of these
        // views, so they keep what the reused holder last showed.
        if (TextUtils.equals("tasks", listData.get(i).getJtype())) {
            viewHolder.strategy_img.setImageResource(R.mipmap.jifenrenwu);
            viewHolder.address_tv.setVisibility(View.GONE);
            viewHolder.strategy_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (TextUtils.equals("online", listData.get(i).getJtype())) {
            viewHolder.strategy_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.address_tv.setVisibility(View.GONE);
            viewHolder.strategy_img.setImageResource(R.mipmap.zhipin);
        } else if (TextUtils.equals("jobs", listData.get(i).getJtype())) {
            viewHolder.address_tv.setVisibility(View.VISIBLE);
            viewHolder.strategy_img.setImageResource(R.mipmap.xianxia3);
            viewHolder.address_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dizhi, 0, 0, 0);
            viewHolder.strategy_time.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shijian, 0, 0, 0);
            viewHolder.address_tv.setText(listData.get(i).getDistrict_cn());
        }

        // Title, wage and stop time are set on every row, whatever its jtype.
        viewHolder.strategy_title.setText(listData.get(i).getJobs_name());
        viewHolder.strategy_money.setText(listData.get(i).getWage());
        viewHolder.strategy_time.setText(listData.get(i).getStoptime());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before the jtype check, so it goes out even when no detail
                // screen matches.
                homeAdPage("K4");
                // jobs opens PartDetailActivity, tasks opens TaskDetailsActivity and online opens
                // IndexNewDetailsActivity, each given the item id under the key id.
                if (TextUtils.equals("jobs", listData.get(i).getJtype())) {
                    mContext.startActivity(new Intent(mContext, PartDetailActivity.class).putExtra("id", listData.get(i).getId()));
                } else if (TextUtils.equals("tasks", listData.get(i).getJtype())) {
                    mContext.startActivity(new Intent(mContext, TaskDetailsActivity.class).putExtra("id", listData.get(i).getId()));
                } else if (TextUtils.equals("online", listData.get(i).getJtype())) {
                    mContext.startActivity(new Intent(mContext, IndexNewDetailsActivity.class).putExtra("id", listData.get(i).getId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the five row views once per inflated row, so binding does no repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView strategy_img;
        TextView strategy_title, strategy_time, strategy_money, address_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            strategy_img = itemView.findViewById(R.id.strategy_img);
            strategy_title = itemView.findViewById(R.id.strategy_title);
            strategy_money = itemView.findViewById(R.id.strategy_money);
            strategy_time = itemView.findViewById(R.id.strategy_time);
            address_tv = itemView.findViewById(R.id.address_tv);
        }
    }

    //点击广告打点
    private void homeAdPage(String position) {
        // Headers come from HeaderUtil. The query map carries the side, the platform, the
        // description passed in, and the app's version name and package channel read through
        // AppContext.instance.
        Map<String, String> headers = HeaderUtil.getHeaders1();
        Map<String, String> map = new HashMap<>();
        map.put("side", "qiuzhi");
        map.put("platform", "android");
        map.put("description", position);
        map.put("version", Constants.getVersion(AppContext.instance));//版本名
        map.put("packageChannel", Constants.getChannel(AppContext.instance));//应用包渠道
        // The request is sent through ApiUtillNew. The callback does nothing with the response.
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(headers, map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                return null;
            }
        });
    }

}
