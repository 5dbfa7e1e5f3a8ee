/*
 * Holds the data binding created with a RecyclerView row, so onBindViewHolder can cast it to its
 * concrete binding type and set data on it.
 */
package com.cn.elvanor.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * DataBinding ViewHolder
 */

public class DataBindViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public DataBindViewHolder(View itemView, ViewDataBinding bind) {
        super(itemView);
        this.binding = bind;
    }
}
