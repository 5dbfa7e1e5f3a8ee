/*
 * Binds special job list titles into a horizontal RecyclerView through HorzontalItemLayoutBinding.
 * Each bind sets the title text and a click listener that reports the entry through setonclick. No
 * selection state is kept, so every row looks the same whatever was tapped.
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
import com.cn.elvanor.api.bean.response.IndexDataResponse
import com.cn.elvanor.databinding.HorzontalItemLayoutBinding

/**
 * The horizontal strip of special job lists on the home page. A tap hands the list's id, title
 * and position to setbtn.
 */
class IndexPowerAdapter(private var context: Activity, private var list: List<IndexDataResponse.DataBean.SpecialBean>, private var setbtn: setonclick) : RecyclerView.Adapter<IndexPowerAdapter.DataBindViewHolder>() {
    override fun onBindViewHolder(holder: DataBindViewHolder, position: Int) {
        holder.binding.titleTv.text = list[position].title
        holder.binding.titleTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // position is the one captured at bind time; it is passed on with id and title so
                // the caller knows which entry in the strip was tapped.
                setbtn.btn(list[position].id, list[position].title, position)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindViewHolder {
        val binding = DataBindingUtil.inflate<HorzontalItemLayoutBinding>(LayoutInflater.from(parent.context),
                R.layout.horzontal_item_layout, parent, false)
        return DataBindViewHolder(binding)
    }

    //自定义ViewHolder
    class DataBindViewHolder(private var bind: ViewDataBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * onCreateViewHolder only passes a HorzontalItemLayoutBinding, so the cast lets each bind
         * reach titleTv directly.
         */
        var binding: HorzontalItemLayoutBinding = bind as HorzontalItemLayoutBinding
    }

    //点击接口
    interface setonclick {
        fun btn(id: String, title: String, position: Int)
    }
}
