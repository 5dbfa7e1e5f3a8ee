/*
 * Shows a fixed list of 11 rows: position 0 uses the head layout and prints its own position, and
 * positions 1 to 10 use the normal layout. getItemViewType maps each position to one of two
 * private view-type constants. onCreateViewHolder and onBindViewHolder then use that value to pick
 * the holder class to build and to cast to.
 */
package com.cn.elvanor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cn.elvanor.R

class CompanyDetailRvAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These two values are only compared with each other, so any pair of distinct ints would route
     * rows the same way.
     */
    private val headType = 160
    private val normalType = 161
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headType) {
            CompanyHeadHolder(LayoutInflater.from(context).inflate(R.layout.item_company_detail_head, parent, false))
        } else {
            CompanyNormalHolder(LayoutInflater.from(context).inflate(R.layout.item_compoany_detail_normal, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == headType) {
            holder as CompanyHeadHolder
            holder.setData(position)
        } else if (type == normalType) {
            holder as CompanyNormalHolder
            holder.setData(position)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headType
        } else {
            normalType
        }
    }

    override fun getItemCount(): Int {
        // The count is a constant and reads no data, so the list always has one head row and ten
        // normal rows.
        return 11
    }

    class CompanyHeadHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        private val te = itemview.findViewById<TextView>(R.id.company_name_tv)
        fun setData(position: Int) {
            // Only position 0 reaches this holder, so the text shown is always "0".
            te.text = position.toString()
        }
    }

    class CompanyNormalHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * The binding step is empty, so normal rows show only what their layout inflates.
         */
        fun setData(position: Int) {

        }
    }
}
