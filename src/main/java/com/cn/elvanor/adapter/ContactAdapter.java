/*
 * Feeds a ListView of contacts sorted by letter, shows a letter header above the first row of each
 * letter group, and passes row taps to a callback. getView asks getSectionForPosition for the
 * row's letter, then asks getPositionForSection for the first row with that letter, and shows the
 * header only when the two positions match. A long press sends the contact's username to
 * deleFriends, and a plain tap sends its name to imFriends. updateListView swaps in a new list and
 * redraws.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.CitySortModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表适配器
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private List<CitySortModel> list = new ArrayList<>();
    /**
     * Receives every row's long-press and tap events; it is set once in the constructor and must
     * be non-null before any row is clicked.
     */
    private setonclick setonclick;

    public ContactAdapter(Context mContext, List<CitySortModel> list, setonclick setonclick) {
        this.mContext = mContext;
        this.list = list;
        this.setonclick=setonclick;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<CitySortModel> list) {
        // Stores the caller's list as is, without copying it, so later changes to that list show
        // up at the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        final CitySortModel mContent = list.get(position);
        // A new row is inflated only when no old view is offered for reuse; its child views are
        // cached in a ViewHolder tag so later binds skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.contact_item, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
            holder.icon_us= (SimpleDraweeView) view.findViewById(R.id.icon_us);
            holder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
            holder.deleItem= (LinearLayout) view.findViewById(R.id.new_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: if rows 0 and 1 both start with A, row 0 shows header A and row 1 hides it,
            // because getPositionForSection returns 0 for both rows.
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(mContent.getSortLetters());
        } else {
            // The header is hidden explicitly because a recycled view may still show the header
            // from its previous row.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.icon_us.setImageURI(list.get(position).getImg());
        holder.tvTitle.setText(this.list.get(position).getName());
        // Listeners are set again on every bind, so a recycled row calls back with its current
        // position. Returning true consumes the long press, so the plain click does not also fire.
        holder.deleItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setonclick.deleFriends(list.get(position).getUsername());
                return true;
            }
        });
        holder.deleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setonclick.imFriends(list.get(position).getName());
            }
        });
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        SimpleDraweeView icon_us;
        LinearLayout deleItem;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the raw first char of the sort letters as an int, for example 'A' gives 65. An
        // empty sort string would throw here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans linearly from the top, so the first match wins. Stored letters are upper-cased
        // before comparing, so the section must be an upper-case char to match. When no row has
        // that letter the method returns -1, no position equals it, and no header shows.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Implemented by the host screen: deleFriends receives a username and imFriends receives a
     * display name.
     */
    public interface setonclick{
        void deleFriends(String name);
        void imFriends(String name);
    }
}
