/*
 * Feeds a ListView with friend-application rows built from the new_friends_item layout, one per
 * FriendsApplyRespone.DataBean in the list passed to the constructor. getView inflates a row once
 * and caches its child views in a ViewHolder stored as the row's tag. On every bind it sets the
 * photo and name and picks which of the button block and the text block is shown, based on the
 * item's apply state. Button taps are not handled here. They are posted to the supplied Handler as
 * a Message carrying the applicant's username, with what set to 1 for the refuse button and 2 for
 * the add button.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.FriendsApplyRespone;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewFriendsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes the owner makes to this list appear after
     * notifyDataSetChanged. It must be non-null because getCount calls size on it.
     */
    private List<FriendsApplyRespone.DataBean> listData;
    private Handler mHandler;

    public NewFriendsAdapter(Context mContext, List<FriendsApplyRespone.DataBean> list, Handler mHandler) {
        this.mContext = mContext;
        this.listData = list;
        this.mHandler = mHandler;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        com.cn.elvanor.adapter.NewFriendsAdapter.ViewHolder mViewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once. Otherwise the holder saved in the tag is reused, avoiding
        // findViewById on each scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_friends_item, parent, false);
            mViewHolder = new com.cn.elvanor.adapter.NewFriendsAdapter.ViewHolder();
            mViewHolder.mobile_img = (SimpleDraweeView) convertView.findViewById(R.id.mobile_img);
            mViewHolder.new_friends_name = (TextView) convertView.findViewById(R.id.new_friends_name);
            mViewHolder.layout_text = (RelativeLayout) convertView.findViewById(R.id.layout_text);
            mViewHolder.layout_btn = (RelativeLayout) convertView.findViewById(R.id.layout_btn);
            mViewHolder.refuseText = (TextView) convertView.findViewById(R.id.refuseText);
            mViewHolder.addText = (TextView) convertView.findViewById(R.id.addText);
            mViewHolder.refuseBtn = (Button) convertView.findViewById(R.id.refuseBtn);
            mViewHolder.addBtn = (Button) convertView.findViewById(R.id.addBtn);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (com.cn.elvanor.adapter.NewFriendsAdapter.ViewHolder) convertView.getTag();
        }
        mViewHolder.mobile_img.setImageURI(listData.get(position).getPhoto_img());
        mViewHolder.new_friends_name.setText(listData.get(position).getApply_fullname());
        // Visibility is set in each branch because a recycled row keeps whatever its previous item
        // showed. State "0" shows the button block, "1" shows the text block with addText, and "2"
        // shows it with refuseText. The state must be non-null since equals is called on it, and
        // any other value leaves the row's visibility as it was.
        if ((listData.get(position).getApply_state()).equals("0")) {
            mViewHolder.layout_btn.setVisibility(View.VISIBLE);
            mViewHolder.layout_text.setVisibility(View.GONE);
        } else if ((listData.get(position).getApply_state()).equals("1")) {
            mViewHolder.layout_btn.setVisibility(View.GONE);
            mViewHolder.layout_text.setVisibility(View.VISIBLE);
            mViewHolder.addText.setVisibility(View.VISIBLE);
            mViewHolder.refuseText.setVisibility(View.GONE);
        } else if ((listData.get(position).getApply_state()).equals("2")) {
            mViewHolder.layout_btn.setVisibility(View.GONE);
            mViewHolder.layout_text.setVisibility(View.VISIBLE);
            mViewHolder.refuseText.setVisibility(View.VISIBLE);
            mViewHolder.addText.setVisibility(View.GONE);
        }
        // Captured per bind, and both listeners are replaced each time, so a reused row posts the
        // username of the item it currently shows.
        final String username = listData.get(position).getApply_username();
        mViewHolder.refuseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Handler's owner tells the two actions apart by what: 1 here for refuse, 2
                // below for add. obj carries the username string.
                Message message = new Message();
                message.what = 1;
                message.obj = username;
                mHandler.sendMessage(message);
            }
        });
        mViewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 2;
                message.obj = username;
                mHandler.sendMessage(message);
            }
        });
        return convertView;
    }

    /**
     * Caches the eight child views of one row so getView need not search the hierarchy again when
     * the row is recycled.
     */
    private class ViewHolder {
        private SimpleDraweeView mobile_img;
        private TextView new_friends_name;
        private RelativeLayout layout_text;
        private RelativeLayout layout_btn;
        private TextView refuseText;
        private TextView addText;
        private Button refuseBtn;
        private Button addBtn;
    }
}
