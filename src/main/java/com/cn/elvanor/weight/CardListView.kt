/*
 * Shows a swipeable stack of job cards in a dialog, built from the given list of
 * MapJobsResponse.DataBean entries. A HandlerThread builds card items in pages off the main thread
 * and posts them back. handleMessage serves both handlers, appending each page to the CardAdapter
 * and advancing mStartIndex. Scrolling a card fades the overlay for its direction and records the
 * card's id, which goes to the matching setOnClick callback when the card is dismissed. Dismissing
 * a card when fewer than three remain queues another page, an empty stack closes the dialog, and
 * the dismiss listener stops the worker and drops pending messages.
 */
package com.cn.elvanor.weight

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.beyondsw.lib.widget.StackCardsView
import com.cn.elvanor.R
import com.cn.elvanor.adapter.CardAdapter
import com.cn.elvanor.api.bean.response.MapJobsResponse
import com.cn.elvanor.databinding.DialogLayoutBinding

class CardListView : Dialog, Handler.Callback, StackCardsView.OnCardSwipedListener {
    lateinit  var binding: com.cn.elvanor.databinding.DialogLayoutBinding
    private val TAG = "CardListView-DEMO"

    private val MSG_START_LOAD_DATA = 1
    private val MSG_DATA_LOAD_DONE = 2

    private val PAGE_COUNT = 3

    private var mAdapter: CardAdapter? = null
    @Volatile
    private var mStartIndex: Int = 0

    // Set on the main thread while a load is queued, running or awaiting its result.
    private var mLoading = false

    // Id of the top card as last seen while it was dragged.
    private var mSwipedId: String? = null

    private var mMainHandler: Handler? = null
    private var mWorkHandler: Handler? = null
    private var mWorkThread: HandlerThread? = null
    private var dotList: ArrayList<MapJobsResponse.DataBean> = ArrayList()
    private var activity: Activity? = null
    lateinit var setOn: setOnClick


    /**
     * Receives the id of a dismissed card, one method per swipe direction code (1 lefts, 2 rights,
     * 4 ups, 8 downs).
     */
    interface setOnClick {

        fun lefts(id: String)
        fun rights(id: String)
        fun downs(id: String)
        fun ups(id: String)
    }


    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context,
        activity: Activity,
        dotList: ArrayList<MapJobsResponse.DataBean>,

        setOn: setOnClick
    ) : super(context, R.style.dialog) {
        this.activity = activity
        this.dotList = dotList
        this.setOn = setOn
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_layout,
                null,
                false
            )
        setContentView(binding.root)
        /**
         * 手动控制左右上下按钮（1 左, 2 右, 8 下, 4 上）
         */
        binding?.left?.setOnClickListener { binding?.cards?.removeCover(1) }
        binding?.right?.setOnClickListener { binding?.cards?.removeCover(2) }
        binding?.down?.setOnClickListener { binding?.cards?.removeCover(8) }
        binding?.up?.setOnClickListener { binding?.cards?.removeCover(4) }

        binding?.cards?.addOnCardSwipedListener(this)

        mAdapter = CardAdapter()
        binding?.cards?.setAdapter(mAdapter)

        // Both handlers use this class as their callback, so handleMessage runs on the main thread
        // for MSG_DATA_LOAD_DONE and on data_loader for MSG_START_LOAD_DATA.
        mMainHandler = Handler(this)

        mWorkThread = HandlerThread("data_loader")
        mWorkThread!!.start()
        mWorkHandler = Handler(mWorkThread!!.looper, this)

        // Marks the first page as pending before requesting it, so onCardDismiss cannot queue a
        // second request meanwhile.
        mLoading = true
        mWorkHandler!!.obtainMessage(MSG_START_LOAD_DATA).sendToTarget()
        // On close, stops the worker, drops queued requests and results, and resets mStartIndex to
        // 0.
        setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface?) {
                binding?.cards?.removeOnCardSwipedListener(this@CardListView)
                mWorkThread!!.quit()
                mWorkHandler!!.removeMessages(MSG_START_LOAD_DATA)
                mMainHandler!!.removeMessages(MSG_DATA_LOAD_DONE)
                mStartIndex = 0
            }

        })
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_START_LOAD_DATA) {
            val lst = loadData(mStartIndex)
            mMainHandler!!.obtainMessage(MSG_DATA_LOAD_DONE, lst).sendToTarget()


        } else if (msg.what == MSG_DATA_LOAD_DONE) {
            mLoading = false
            // A null result means startIndex has passed the end of dotList; mLoading is still
            // cleared, so later dismissals may ask again.
            if (msg.obj == null) { //已经没有数据了
            } else {
                val lst: List<BaseCardItem> = msg.obj as List<BaseCardItem>
                mAdapter!!.appendItems(lst)

                // With 10 entries the first page covers 0..3, so mStartIndex becomes 4; then 4..7
                // gives 8, then 8..9 gives 10, after which loadData returns null.
                mStartIndex += sizeOfImage(lst)

            }
        }
        return true
    }

    override fun onCardDismiss(direction: Int) {
        Log.d(TAG, "onCardDismiss=" + direction + "00000:" + mAdapter!!.count)
        // Takes and clears the id recorded while dragging, so a dismissal with no positive scroll
        // since the last one fires no callback.
        val id = mSwipedId
        mSwipedId = null
        if (id != null) {
            when (direction) {
                1 -> setOn.lefts(id)
                2 -> setOn.rights(id)
                4 -> setOn.ups(id)
                8 -> setOn.downs(id)
                else -> {
                }
            }
        }
        mAdapter!!.remove(0)
        // The dismissed card is the top one at index 0; below three cards another page is
        // requested unless one is in flight, and the dialog closes once the stack is empty.
        if (mAdapter!!.count < 3) {
            //数量过少，重新加载一批
            if (!mLoading) {
                mLoading = true
                mWorkHandler!!.obtainMessage(MSG_START_LOAD_DATA).sendToTarget()
            }
            if (mAdapter!!.count == 0) {
                this.dismiss()
            }
        }
    }

    override fun onCardScrolled(view: View, progress: Float, direction: Int) {
        Log.d(
            TAG,
            "onCardScrolled: view=" + view.hashCode() + ", progress=" + progress + ",direction=" + direction
        )
        // The card view's tag is expected to hold its ImageCardItem.ViewHolder; other tags are
        // ignored.
        val hd = view.tag


        if (hd is ImageCardItem.ViewHolder) {
            val holder = hd
            // Positive progress shows only the overlay for the current direction, at that opacity,
            // and records the card id; otherwise all four overlays are hidden.
            if (progress > 0) {
                Log.e(TAG, "ids" + holder.id)
                mSwipedId = holder.id
                when (direction) {
                    1 -> {
                        holder.left!!.setAlpha(progress)
                        holder.right!!.setAlpha(0f)
                        holder.up!!.setAlpha(0f)
                        holder.down!!.setAlpha(0f)
                    }
                    2 -> {
                        holder.right!!.setAlpha(progress)
                        holder.left!!.setAlpha(0f)
                        holder.up!!.setAlpha(0f)
                        holder.down!!.setAlpha(0f)
                    }
                    4 -> {
                        holder.up!!.setAlpha(progress)
                        holder.left!!.setAlpha(0f)
                        holder.right!!.setAlpha(0f)
                        holder.down!!.setAlpha(0f)
                    }
                    8 -> {
                        holder.down!!.setAlpha(progress)
                        holder.left!!.setAlpha(0f)
                        holder.right!!.setAlpha(0f)
                        holder.up!!.setAlpha(0f)
                    }
                    else -> {
                    }
                }
            } else {
                holder.left!!.setAlpha(0f)
                holder.right!!.setAlpha(0f)
                holder.up!!.setAlpha(0f)
                holder.down!!.setAlpha(0f)
            }
        }
    }

    //统计items中的图片item数量
    private fun sizeOfImage(items: List<BaseCardItem>?): Int {
        if (items == null) return 0
        var size = 0
        for (item in items) {
            if (item is ImageCardItem) {
                size++
            }
        }
        return size
    }

    private fun loadData(startIndex: Int): ArrayList<BaseCardItem>? {
        Log.e("startIndex", "" + startIndex)
        Log.e("dotList", "" + dotList.size)
        // Returns null once startIndex reaches dotList.size, which handleMessage treats as no more
        // data.
        if (startIndex < dotList.size) {
            // The range is inclusive and capped at the last index: startIndex 0 with 10 entries
            // gives endIndex min(3, 9) = 3, so four cards.
            var endIndex =
                Math.min(mStartIndex + PAGE_COUNT, dotList.size - 1)
            val lst = ArrayList<BaseCardItem>((endIndex - startIndex + 1))
            for (i in startIndex..endIndex) {

                val item: BaseCardItem = ImageCardItem(context, dotList.get(i))
                // 0xf is 1|2|4|8, the union of the four direction codes used in this class.
                item.dismissDir = 0xf
                item.isFastDismissAllowed = true
                lst.add(item)
            }
            return lst
        } else {
            return null
        }
    }


}
