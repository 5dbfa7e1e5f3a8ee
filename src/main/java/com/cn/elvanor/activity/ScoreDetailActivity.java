/*
 * Lists the user's point income and expense records. onCreate inflates the layout and calls
 * initData, which requests the records with the stored token and session id. Only a reply with
 * status 1 appends the records to list, shows today's points and attaches DetailAdapter. The
 * adapter renders each record's type, time and signed amount.
 */
package com.cn.elvanor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cn.elvanor.api.bean.response.HandselResponse;
import com.cn.elvanor.databinding.ActivityScoreDetailBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class ScoreDetailActivity extends BaseActivity<ActivityScoreDetailBinding> {
    /**
     * Filled only by initData and passed by reference to DetailAdapter.
     */
    List<HandselResponse.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_score_detail);
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("职豆收支明细");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initData(){
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().handsel(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                HandselResponse mResponse = (HandselResponse) baseResponse;
                if (mResponse.getStatus() == 1) {
                    list.addAll(mResponse.getData());
                    // today_point is read from shared preferences, not from this reply, and
                    // prefixed with "+". With no stored value the view shows just "+".
                    binding.todayPoint.setText("+" + SharedPreferenceUtil.INSTANCE.read("today_point", ""));
                    // The layout manager and adapter are set only after a status-1 reply, so any
                    // other reply leaves the list without an adapter.
                    binding.scoreDetailsList.setLayoutManager(new LinearLayoutManager(ScoreDetailActivity.this));
                    binding.scoreDetailsList.setAdapter(new DetailAdapter(list));

                }
                return null;
            }
        });
    }
    /**
     * Binds one score_detail_item row per record, looking up its three text views on every bind.
     */
    private class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<HandselResponse.DataBean> list;

        public DetailAdapter(List<HandselResponse.DataBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_detail_item, parent, false);
            return new RecyclerView.ViewHolder(root) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View root = holder.itemView;
            TextView jobName = root.findViewById(R.id.score_detail_type);
            jobName.setText(list.get(position).getHtype_cn());
            TextView jobRemark = root.findViewById(R.id.score_detail_time);
            jobRemark.setText(list.get(position).getAddtime());
            TextView jobAddress = root.findViewById(R.id.score_detail_num);
            // Operate "1" shows the points as a gain: points 5 gives "+5" in #FF531A. Operate "2"
            // gives "-5" in #333333. Any other operate value leaves the amount view as it was.
            if(list.get(position).getOperate().equals("1")){
                jobAddress.setText("+"+list.get(position).getPoints());
                jobAddress.setTextColor(Color.parseColor("#FF531A"));
            }else if(list.get(position).getOperate().equals("2")){
                jobAddress.setText("-"+list.get(position).getPoints());
                jobAddress.setTextColor(Color.parseColor("#333333"));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
