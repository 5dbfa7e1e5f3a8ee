/*
 * Shows a list of image URLs as rows, each one eighth of the screen height tall. Every row shares
 * one click action, which is chosen by the type code passed to the constructor and uses the
 * constructor's str and aid. initType maps that code to a screen: a login-gated web banner, a
 * plain URL banner, the news screen, the shop page, an external web link or an item detail page.
 */
package com.cn.elvanor.adapter

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cn.elvanor.R
import com.cn.elvanor.activity.AdvActivity
import com.cn.elvanor.activity.IndexNewsActivity
import com.cn.elvanor.activity.LoginActivity
import com.cn.elvanor.activity.WebBannerActivity
import com.cn.elvanor.activity.WebShopActivity
import com.cn.elvanor.databinding.SimImgBinding
import com.cn.elvanor.tools.Constants
import com.cn.elvanor.tools.DailyTools
import com.cn.elvanor.tools.SharedPreferenceUtil

class IndexAdvAdapter(private var context: Activity
                      , private var list: List<String>
                      , private var type: String
                      , private var str: String
                      , private var aid: String) : RecyclerView.Adapter<IndexAdvAdapter.DataBindViewHolder>() {
    override fun onBindViewHolder(holder: DataBindViewHolder, position: Int) {

        holder.binding.indexItemImage.setImageURI(list[position])
        // The height comes from the display, not the image: on a display 1920 px tall, each row is
        // 240 px tall.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.windowManager.defaultDisplay.height / 8)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The position is not used, so every image in the list opens the same target.
                initType(type, str, aid)
            }
        })

    }

    /**
     * Codes other than "1", "3", "4", "5", "6" and "7", such as "2", match no branch, and the tap
     * does nothing.
     */
    private fun initType(type: String, url: String, id: String) {
        when (type) {
            "1" -> {
                // Only checks that a "token" key exists, not its value; without it, the user is
                // sent to LoginActivity and the URL is dropped.
                if (SharedPreferenceUtil.hasKey("token")) {
                    context.startActivity(Intent(context, WebBannerActivity::class.java).putExtra("url", url))
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            "3" -> {
                //url跳转
                if (!TextUtils.isEmpty(url))
                    // Unlike code "1", this branch opens the banner with no login check but skips
                    // an empty URL.
                    context.startActivity(Intent(context, WebBannerActivity::class.java).putExtra("url", url))
            }
            "4" -> {
                context.startActivity(Intent(context, IndexNewsActivity::class.java))
            }
            "5" -> {
                //商城页面
                if (!TextUtils.isEmpty(url))
                    context.startActivity(Intent(context, WebShopActivity::class.java).putExtra("mall_url", url))
            }
            "6" -> {
                //链接跳转
                if (!TextUtils.isEmpty(url))
                    // Hands the URL to DailyTools.startWeb, which leaves the app's own activities
                    // out of this branch.
                    DailyTools.startWeb(context, url)
            }
            "7" -> {
                //item详情
                if (!TextUtils.isEmpty(id) && Constants.isNumber(id))
                    // The id must be non-empty and pass Constants.isNumber; otherwise the tap does
                    // nothing.
                    context.startActivity(Intent(context, AdvActivity::class.java).putExtra("id", id))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindViewHolder {
        val binding = DataBindingUtil.inflate<SimImgBinding>(LayoutInflater.from(parent.context),
                R.layout.sim_img, parent, false)
        return DataBindViewHolder(binding)
    }

    //自定义ViewHolder
    class DataBindViewHolder(private var bind: ViewDataBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: SimImgBinding = bind as SimImgBinding

    }
}
