/*
 * Shows a configurable prompt with an optional close icon, an optional ID line and an optional
 * text input. It ends in either one confirm button or a cancel/confirm pair. onCreate binds the
 * views and makes every button except the paired confirm dismiss the dialog. setData must run
 * after show() has created the dialog; it sets visibility and labels and attaches the submit
 * callback. show() sizes the window to 80% of the display width, with the height fitted to the
 * content.
 */
package com.cn.elvanor.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.cn.elvanor.R

class TipDialog : Dialog {
    private lateinit var cancleDoubleTv: TextView
    private lateinit var confirmDoubletv: TextView
    private lateinit var confirmStr: TextView
    private lateinit var editMessage: EditText
    private lateinit var idMessage: TextView
    private lateinit var ivClose: FrameLayout
    private lateinit var llDouble: LinearLayout
    private lateinit var llEdit: LinearLayout
    private lateinit var submitListener: SetSubmit
    private lateinit var topTipStr: TextView

    constructor(context: Context) : this(context, 0)
    constructor(context: Context?, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(0))
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_tip)
        ivClose = findViewById(R.id.iv_close_tipDialog)
        topTipStr = findViewById(R.id.tv_top_tip)
        idMessage = findViewById(R.id.tv_ID_tip)
        llEdit = findViewById(R.id.ll_edit_tipDialog)
        editMessage = findViewById(R.id.ed_tipDialog)
        confirmStr = findViewById(R.id.tv_confirm_tipDialog)
        llDouble = findViewById(R.id.ll_double_btn)
        cancleDoubleTv = findViewById(R.id.tv_cancle_double)
        confirmDoubletv = findViewById(R.id.tv_confirm_double)

        ivClose.setOnClickListener {
            dismiss()
        }

        confirmStr.setOnClickListener {
            dismiss()
        }
        cancleDoubleTv.setOnClickListener {
            dismiss()
        }
    }

    fun setData(
        hasClose: Boolean,
        topStr: String,
        hasIdMessage: Boolean,
        editHint: String? = "",
        hasEdit: Boolean,
        cofirmString: String? = "确定",
        isDouble: Boolean,
        cancleDouble: String,
        confirmDouble: String,
        st: SetSubmit
    ) {
        // INVISIBLE, unlike GONE, keeps the icon's space, so the header does not shift when the
        // icon is hidden.
        if (hasClose) ivClose.visibility = View.VISIBLE else ivClose.visibility = View.INVISIBLE
        topTipStr.text = topStr
        if (hasIdMessage) idMessage.visibility = View.VISIBLE else idMessage.visibility =
            View.GONE
        if (hasEdit) {
            llEdit.visibility = View.VISIBLE
            editMessage.hint = editHint
        } else llEdit.visibility = View.GONE
        // Only one button mode is visible at a time. The single confirm only dismisses and never
        // calls st.
        if (isDouble) {
            llDouble.visibility = View.VISIBLE
            confirmStr.visibility = View.GONE
            cancleDoubleTv.text = cancleDouble
            confirmDoubletv.text = confirmDouble
        } else {
            confirmStr.visibility = View.VISIBLE
            llDouble.visibility = View.GONE
            confirmStr.text = cofirmString
        }
        // The paired confirm sends the trimmed input, or "" when the input is blank, and does not
        // dismiss the dialog; for example, "  ab " arrives as "ab". The callback is responsible
        // for closing the dialog.
        confirmDoubletv.setOnClickListener {
            if (!TextUtils.isEmpty(editMessage.text.trim().toString())) st.submit(
                editMessage.text.trim().toString()
            ) else st.submit("")
        }
    }

    override fun show() {
        super.show()
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = point.x * 8 / 10
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Clearing the decor padding lets the content fill the whole 80% width instead of being
        // inset by the window's default padding.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.attributes = params
    }

    interface SetSubmit {
        fun submit(string: String)
    }
}
