/*
 * Binds online-job type names into a horizontal RecyclerView through
 * HorzontalTypeItemLayoutBinding. Each bind paints the highlighted or gray look from the item's
 * isClick flag and sets a click listener. The listener rewrites the flags of the whole list so
 * only the tapped item holds "1", redraws every row, and reports the item's id through setonclick.
 * The adapter keeps the caller's list and changes isClick on its elements, so the caller sees the
 * new flags.
 */
package com.cn.elvanor.adapter

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cn.elvanor.R
import com.cn.elvanor.api.bean.response.IndexNewsResponse
import com.cn.elvanor.databinding.HorzontalTypeItemLayoutBinding

/**
 * The horizontal strip of online-job types. The item whose isClick is "1" is highlighted; a tap
 * moves the highlight to it and hands its id to setbtn.
 */
class IndexHoAdapter(private var context: Activity, private var list: List<IndexNewsResponse.DataBean.CategoryBean.ValueBean>, private var setbtn: setonclick) : RecyclerView.Adapter<IndexHoAdapter.DataBindViewHolder>() {
    override fun onBindViewHolder(holder: DataBindViewHolder, position: Int) {
        holder.binding.typeTv.text = list[position].name
        if ("1" == list[position].isClick) {
            holder.binding.typeTv.setBackgroundResource(R.drawable.shape_yell)
            holder.binding.typeTv.setTextColor(context.resources.getColor(R.color.colorText))
        } else {
            holder.binding.typeTv.setBackgroundResource(R.drawable.sign_gray_bg)
            holder.binding.typeTv.setTextColor(context.resources.getColor(R.color.text_gray))
        }
        holder.binding.typeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                for (i in list.indices) {
                    // Every other item is reset to "0", so one highlight remains; e.g. tapping
                    // position 2 of 4 leaves the flags 0,0,1,0.
                    list[i].isClick = if (i == position) "1" else "0"
                }
                // Rebinding all rows makes the old highlight turn gray as well.
                notifyDataSetChanged()
                // The id comes from the position captured when this row was last bound.
                setbtn.btn(list[position].id)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindViewHolder {
        val binding = DataBindingUtil.inflate<HorzontalTypeItemLayoutBinding>(LayoutInflater.from(parent.context),
                R.layout.horzontal_type_item_layout, parent, false)
        return DataBindViewHolder(binding)
    }

    //自定义ViewHolder
    class DataBindViewHolder(private var bind: ViewDataBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * onCreateViewHolder only passes a HorzontalTypeItemLayoutBinding, so the cast lets each
         * bind reach typeTv directly.
         */
        var binding: HorzontalTypeItemLayoutBinding = bind as HorzontalTypeItemLayoutBinding
    }

    //点击接口
    interface setonclick {
        fun btn(type_id: String)
    }
}
