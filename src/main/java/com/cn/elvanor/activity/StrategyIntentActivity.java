/*
 * Category picker that loads strategy categories, using the app version code, and shows their
 * names in a four-column grid. Tapping a name returns its name, pid and cid with result code 1.
 * Leaving by the title-bar back button or the system back also returns result code 1, but with an
 * empty name. A caller therefore has to check the name, not the result code, to tell a choice from
 * a cancel.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cn.elvanor.api.bean.response.StrategyClassification;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivityStrategyIntentBinding;
import com.cn.elvanor.tools.Constants;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StrategyIntentActivity extends BaseActivity<ActivityStrategyIntentBinding> {

    private String name = "";
    /**
     * Filled by the one request made from onCreate and shared with the adapter.
     */
    private List<StrategyClassification.DataBean> moreList = new ArrayList<>();
    private Context context;

    @Override
    void initTile() {
        binding.titleBar.title.setText("选择攻略分类");
        // Cancel path: the same code 1 as a selection, with name "" and no pid or cid.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name", "");
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_strategy_intent);
        context =this;
        initData();
    }

    private void initData() {
        // The version code is turned into a String by joining it to "".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .strategyClassification(HeaderUtil.getHeaders(), "" + Constants.getVersionCode(AppContext.getInstance().mContext)), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                StrategyClassification strategyClassification = (StrategyClassification) baseResponse;
                if (strategyClassification.getStatus() == 1){
                    moreList.addAll(strategyClassification.getData());
                    // The layout manager and adapter are attached only after a successful load;
                    // any other status leaves the grid empty with no message.
                    binding.inRecycler.setLayoutManager(new GridLayoutManager(context, 4));
                    binding.inRecycler.setAdapter(new MyAdapter(moreList));
                }
                return null;
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        intent.putExtra("name", "");
        setResult(1, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Binds each category to a text cell; it holds the activity's list by reference, not a copy.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<StrategyClassification.DataBean> moreList;

        public MyAdapter(List<StrategyClassification.DataBean> list) {
            moreList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the
            // name view is looked up again on each bind.
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
            };
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView name = (TextView) holder.itemView.findViewById(R.id.name);
            name.setText(moreList.get(position).getCname());

            // position is captured when the cell is bound; cid is joined to "" to send it as a
            // String, while pid is sent in the form its getter returns.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("name", moreList.get(position).getCname());
                    intent.putExtra("pid", moreList.get(position).getPid());
                    intent.putExtra("cid", (moreList.get(position).getCid()) + "");
                    setResult(1, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }
}
