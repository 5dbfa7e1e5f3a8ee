/*
 * Supplies comment rows to a RecyclerView, one row per entry in the given list. onCreateViewHolder
 * inflates the comment item layout, and the ViewHolder looks up its views once. onBindViewHolder
 * then fills each row with fixed text and an empty image URI rather than with values from the
 * entry, so the list only decides how many rows appear.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.StrategyDetailResponse;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size on each call, so changes show once the
     * adapter is notified.
     */
    private List<StrategyDetailResponse.DataBean.CommentListBean> Lists;

    public CommentAdapter(Context mContext, List<StrategyDetailResponse.DataBean.CommentListBean> Lists) {
        this.mContext = mContext;
        this.Lists = Lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent, because RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.adv_item_image.setImageURI("");
        holder.name.setText("水军大军");
        holder.time.setText("2019-4-22");
        holder.dz.setText("55");
        holder.reply.setText("文字写得很棒感觉花了很多心思啊。");
        holder.authorReply.setText("这里是作者回复这里是作者回复");

        // Tapping the reply text shows a long toast; the listener is set on every bind and
        // replaces the one from any earlier row.
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"111111",Toast.LENGTH_LONG).show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return Lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView adv_item_image;
        TextView authorReply, reply, name, time, dz;
        PercentLinearLayout authorReplyLayout,layout1,layout2;

        /**
         * Looks up every child view once per holder, so binding does no view searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adv_item_image = itemView.findViewById(R.id.adv_item_image);
            authorReplyLayout = itemView.findViewById(R.id.authorReplyLayout);
            layout1 = itemView.findViewById(R.id.layout1);
            layout2 = itemView.findViewById(R.id.layout2);
            authorReply = itemView.findViewById(R.id.authorReply);
            reply = itemView.findViewById(R.id.reply);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            dz = itemView.findViewById(R.id.dz);

        }
    }
}
