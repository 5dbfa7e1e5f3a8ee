/*
 * Holds the card items of a StackCardsView and hands each card's view and dismiss direction to its
 * own BaseCardItem. appendItems and remove change the list and then call notifyDataSetChanged so
 * the stack redraws.
 */
package com.cn.elvanor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beyondsw.lib.widget.StackCardsView;
import com.cn.elvanor.weight.BaseCardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of CardListView's stack, the first one on top.
 */
public class CardAdapter extends StackCardsView.Adapter {
    private List<BaseCardItem> mItems = new ArrayList<>();

    public void appendItems(List<BaseCardItem> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // remove takes an index, not an item; an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        mItems.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mItems.get(position).getView(convertView, parent);
    }

    @Override
    public int getDismissDirection(int position) {
        return mItems.get(position).getDismissDir();
    }
}
