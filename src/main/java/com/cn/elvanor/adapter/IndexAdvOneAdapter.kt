/*
 * Shows a list of AdvBean images, loaded with Glide and given rounded corners. Each image tap
 * passes the bean's aid, url, explain_type and row position to the setonclick callback given to
 * the constructor. The adapter starts no screen itself, so the owner of the callback decides what
 * a tap does.
 */
package com.cn.elvanor.adapter

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cn.elvanor.R
import com.cn.elvanor.bean.AdvBean
import com.cn.elvanor.databinding.HorzontalPowerItemLayoutBinding

class IndexAdvOneAdapter(private var context: Activity, private var list: List<AdvBean>, private var setbtn: setonclick) : RecyclerView.Adapter<IndexAdvOneAdapter.DataBindViewHolder>() {
    override fun onBindViewHolder(holder: DataBindViewHolder, position: Int) {
        // The bean's content field is used as Glide's load source, and RoundedCorners(5) rounds
        // the corners by a 5-pixel radius.
        Glide.with(context).load(list[position].content).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(holder.binding.proImg)
        holder.binding.proImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only the image is clickable, not the whole row, and the row's fields are read
                // when it is tapped, not when it is bound.
                setbtn.btn(list[position].aid, list[position].url, list[position].explain_type, position)
            }

        })

        // Full width, with height following the inflated content.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindViewHolder {
        val binding = DataBindingUtil.inflate<HorzontalPowerItemLayoutBinding>(LayoutInflater.from(parent.context),
                R.layout.horzontal_power_item_layout, parent, false)
        return DataBindViewHolder(binding)
    }

    //自定义ViewHolder
    class DataBindViewHolder(private var bind: ViewDataBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: HorzontalPowerItemLayoutBinding = bind as HorzontalPowerItemLayoutBinding
    }

    //点击接口
    interface setonclick {
        /**
         * type carries the bean's explain_type, and position lets the owner tell which row was
         * tapped.
         */
        fun btn(aid: String, url: String, type: String, position: Int)
    }
}
