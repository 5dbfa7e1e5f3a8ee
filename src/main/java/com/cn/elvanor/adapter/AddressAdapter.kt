/*
 * Shows shop addresses as swipeable rows and works in one of two modes chosen through setType:
 * mode 1 shows a choose checkbox, and any other value shows the edit button, the delete layout and
 * the default marker. Every bound row's SwipeLinearLayout is stored in swipeLinearLayouts and
 * registered with this adapter as its swipe listener, so a gesture on one row can scroll the
 * others back. Choosing a row rewrites is_default across the shared list and redraws every row.
 * Binding then reports each default row's address_id through onChose. Editing opens
 * AddRessActivity with the row's bean.
 */
package com.cn.elvanor.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cn.elvanor.R
import com.cn.elvanor.activity.AddRessActivity
import com.cn.elvanor.api.bean.response.ShopAddressResponse
import com.cn.elvanor.databinding.AddressItemBinding
import com.cn.elvanor.tools.Constants
import com.cn.elvanor.weight.SwipeLinearLayout

class AddressAdapter(private val context: Context, private var activity: Activity, private var list: List<ShopAddressResponse.DataBean>, private val onClick: setOnClick) : RecyclerView.Adapter<AddressAdapter.DataBindViewHolder>(), SwipeLinearLayout.OnSwipeListener {
    /**
     * Called by a registered row once its gesture direction is known: a vertical gesture sends
     * scrollAuto(1) to every stored row, and a horizontal one sends it to all rows except the one
     * being swiped, so at most that row stays open.
     */
    override fun onDirectionJudged(thisSll: SwipeLinearLayout?, isHorizontal: Boolean) {

        if (!isHorizontal) {
            //如果方向判断错误，就让所有全部回复默认状态（和上面的滑动同步）
            for (sll in swipeLinearLayouts) {
                if (null == sll) continue
                sll.scrollAuto(1)
            }
        } else {//水平滑动
            for (sll in swipeLinearLayouts) {
                if (null == sll) continue
                //如果是别的对象，并且不是自己，就让它自动恢复（水平状态的恢复）
                if (sll != thisSll) {
                    sll.scrollAuto(1)
                }
            }
        }
    }

    /**
     * Appended to on every bind and never cleared here, so a recycled row layout can be listed
     * more than once; repeated calls to scrollAuto on it are harmless in the loops above.
     */
    private val swipeLinearLayouts = ArrayList<SwipeLinearLayout>()

    //1 显示选择按钮，其他值显示编辑和删除
    private var types = 1

    /**
     * The mode check runs first, so the moAd marker shows only in manage mode and only for a row
     * whose is_default is the string "1".
     */
    override fun onBindViewHolder(holder: DataBindViewHolder, position: Int) {
        if (types == 1) {
            holder.binding.butChose.visibility = View.VISIBLE
            holder.binding.dataUpdate.visibility = View.GONE
            holder.binding.layoutDelete.visibility = View.GONE
            holder.binding.moAd.visibility = View.GONE
        } else {
            holder.binding.butChose.visibility = View.GONE
            holder.binding.dataUpdate.visibility = View.VISIBLE
            holder.binding.layoutDelete.visibility = View.VISIBLE
            if (list[position].is_default == "1") {
                holder.binding.moAd.visibility = View.VISIBLE
            } else {
                holder.binding.moAd.visibility = View.GONE
            }
        }
        // Delete hands only the address_id to the owner; the list is not changed here, so removing
        // the row is left to the onDelete handler.
        holder.binding.del.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onClick.onDelete(list[position].address_id)
                holder.binding.layoutColl.scrollAuto(1)
            }
        })
        holder.binding.add = list[position]
        holder.binding.phone.setText(Constants.replacePhone(list.get(position).mobile))
        // Resets the scroll offset so a recycled view does not show the previous row's swiped-open
        // state.
        holder.binding.layoutColl.scrollTo(0, 0)
        swipeLinearLayouts.add(holder.binding.layoutColl)
        holder.binding.layoutColl.setOnSwipeListener(this)
        holder.binding.dataUpdate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (list.size > 0) {
                    val intent = Intent(activity, AddRessActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("bean", list.get(position))
                    intent.putExtra("type", "update")
                    intent.putExtra("bundle", bundle)
                    ContextCompat.startActivity(context, intent, null)
                }
            }

        })
        // If the box is now checked, the row becomes the only default by matching address_id: with
        // three rows and row 1 tapped, is_default becomes "0", "1", "0". Otherwise the row is set
        // back to "1". The full refresh then rebinds every row.
        holder.binding.butChose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (list.size > 0) {
                    if (holder.binding.butChose.isChecked) {
                        for (i in 0 until list.size) {
                            if (list[i].address_id == list[position].address_id) {
                                list[i].is_default = "1"
                            } else {
                                list[i].is_default = "0"
                            }
                        }
                    } else {
                        list[position].is_default = "1"
                    }
                    notifyDataSetChanged()
                }
            }

        })
        // Runs on every bind, so after a selection's full refresh the chosen id is reported again,
        // and each row still marked "1" calls onChose when it is bound.
        if (list[position].is_default == "1") {
            if (list.size > 0) {
                onClick.onChose(list[position].address_id)
            }

            holder.binding.butChose.isChecked = true
        } else {
            holder.binding.butChose.isChecked = false
        }
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindViewHolder {
        val binding = DataBindingUtil.inflate<AddressItemBinding>(LayoutInflater.from(parent.context),
                R.layout.address_item, parent, false)
        return DataBindViewHolder(binding)
    }

    /**
     * Any value other than 1 selects manage mode, and the full refresh reapplies visibility to
     * every row.
     */
    fun setType(type: Int) {
        this.types = type
        notifyDataSetChanged()
    }

    //自定义ViewHolder
    class DataBindViewHolder(private var bind: ViewDataBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: AddressItemBinding = bind as AddressItemBinding
    }

    interface setOnClick {
        fun onChose(id: String)

        fun onDelete(id: String)
    }
}
