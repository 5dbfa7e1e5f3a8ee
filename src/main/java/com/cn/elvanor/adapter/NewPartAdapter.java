/*
 * Shows OnlineListBean items in a RecyclerView using the data-bound inde_new_item layout.
 * onCreateViewHolder inflates the binding and wraps it in a DataBindViewHolder. onBindViewHolder
 * reads the binding back to fill the image, job name, wage and unit. It also makes the whole row
 * open IndexNewDetailsActivity with that item's id and name as extras.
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
import com.cn.elvanor.api.bean.response.IndexDataResponse;
import com.cn.elvanor.databinding.IndeNewItemBinding;

import java.util.List;

public class NewPartAdapter extends RecyclerView.Adapter<DataBindViewHolder> {

    private List<IndexDataResponse.DataBean.OnlineListBean> articleListBeans;
    private Context context;
    /**
     * Used as the Intent's package context, while the launch itself goes through context.
     */
    private Activity activity;

    public NewPartAdapter(Context context, Activity activity, List<IndexDataResponse.DataBean.OnlineListBean> articleListBeans) {
        this.context = context;
        this.activity = activity;
        this.articleListBeans = articleListBeans;
    }

    @Override
    public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndeNewItemBinding indeNewItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inde_new_item, parent, false);
        return new DataBindViewHolder(indeNewItemBinding.getRoot(), indeNewItemBinding);
    }

    @Override
    public void onBindViewHolder(DataBindViewHolder holder, final int position) {
        // Cast back to the concrete binding type created in onCreateViewHolder, since every holder
        // this adapter binds comes from that method.
        IndeNewItemBinding mobileList = (IndeNewItemBinding) holder.binding;
        mobileList.indexNewsImage.setImageURI(articleListBeans.get(position).getSmall_img());
        mobileList.name.setText(articleListBeans.get(position).getJobs_name());
        mobileList.newPrice.setText(articleListBeans.get(position).getWage());
        mobileList.newPriceUnit.setText(articleListBeans.get(position).getUnit());
        // Reapplied on each bind so the row fills the RecyclerView's width and wraps its content's
        // height, whatever params the inflated root got.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and name are looked up with the position captured at bind time, so they
                // match the list as it was when the row was last bound.
                Intent intent = new Intent(activity, IndexNewDetailsActivity.class);
                intent.putExtra("id", articleListBeans.get(position).getId())
                        .putExtra("name", articleListBeans.get(position).getJobs_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return articleListBeans.size();
    }
}
