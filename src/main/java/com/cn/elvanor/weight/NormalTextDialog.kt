/*
 * Shows a modal message dialog with a description that can hold links and an optional detail line.
 * onCreate binds the views, so setData must be called after show() has created the dialog. show()
 * then widens the window to 80% of the display width.
 */
package com.cn.elvanor.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.cn.elvanor.R

class NormalTextDialog : Dialog {
    private lateinit var dec: TextView
    private lateinit var detailStr: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context?, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Outside touches are ignored, so the confirm button is the only on-screen way to close
        // the dialog.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_normal_text)
        val confirmBtn: Button = findViewById(R.id.btn_confirm_dialog)
        dec = findViewById(R.id.tv_dec_dialog)
        detailStr = findViewById(R.id.tv_detail_dialog)
        confirmBtn.setOnClickListener {
            dismiss()
        }
    }

    fun setData(detail: Boolean? = false, description: SpannableString, string: String) {
        // A null detail flag counts as false and hides the detail text.
        if (detail != null && detail) detailStr.visibility = View.VISIBLE else detailStr.visibility = View.GONE
        detailStr.text = string
        dec.setText(description)
        // Without LinkMovementMethod, clickable spans in the description would not respond to
        // taps.
        dec.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams = window.attributes
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)
        params.width = point.x * 8 / 10
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
}
