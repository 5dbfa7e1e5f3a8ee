/*
 * Lists phone contacts by name and shows either an invite button or a text label on each row,
 * depending on the entry's is_type. Tapping the invite button does not act directly. Instead it
 * posts a Message, with what set to 2 and the contact's phone as obj, to the Handler passed in,
 * and the owning screen decides what happens. Rows reuse views through a ViewHolder kept in the
 * view's tag.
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
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.MobileRespone;

import java.util.List;

public class MobileAdapter extends BaseAdapter {
    private Context mContext;
    private List<MobileRespone> listData;
    /**
     * Must be non-null, because every invite tap sends to it.
     */
    private Handler mHandler;
    public MobileAdapter(Context mContext, List<MobileRespone> listData, Handler handler) {
        this.mContext = mContext;
        this.listData = listData;
        this.mHandler=handler;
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
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_mobile_mail, parent, false);
            mHolder=new ViewHolder();
            mHolder.mobile_name= (TextView) convertView.findViewById(R.id.mobile_name);
            mHolder.invitationBtn= (Button) convertView.findViewById(R.id.invitationBtn);
            mHolder.phone= (TextView) convertView.findViewById(R.id.invitation_text);
            convertView.setTag(mHolder);
        }else {
            mHolder= (ViewHolder) convertView.getTag();
        }
        // Captured as final locals so the click listener sends the phone of the row it was bound
        // for.
        final String name=listData.get(position).getName();
        final String phone=listData.get(position).getPhone();
        mHolder.mobile_name.setText(name);
        // An is_type of 0 shows the invite button and hides the label, and any other value does
        // the reverse. Both views are set every time because the row may be recycled.
        if (listData.get(position).getIs_type()==0){
            mHolder.invitationBtn.setVisibility(View.VISIBLE);
            mHolder.phone.setVisibility(View.GONE);
        }else {
            mHolder.invitationBtn.setVisibility(View.GONE);
            mHolder.phone.setVisibility(View.VISIBLE);
        }
        mHolder.invitationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message=new Message();
                // The receiving Handler must check for what == 2 to pick out this event and cast
                // obj back to a String.
                message.what=2;
                message.obj=phone;
                mHandler.sendMessage(message);
            }
        });
        return convertView;
    }
    private class ViewHolder {
        TextView mobile_name;
        Button invitationBtn;
        TextView phone;
    }
}
