/*
 * Shows a centered input dialog that passes typed text to a caller-supplied callback only when the
 * text passes a numeric check. onCreate binds the views, so setData must run after show() has
 * created the dialog. show() then sizes the window to 80% of the screen width. The close button
 * dismisses the dialog, but confirming does not, so dismissal is left to the callback.
 */
package com.cn.elvanor.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.cn.elvanor.R
import com.cn.elvanor.tools.Constants

class EditDialog : Dialog {
    private lateinit var editTip: EditText
    private lateinit var callback: Cunt
    private lateinit var confirmBtn: Button
    private lateinit var tipStr: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_edit_text)
        findViewById<FrameLayout>(R.id.iv_close_edit_dialog).setOnClickListener { dismiss() }
        tipStr = findViewById(R.id.tv_dec_editDialog)
        editTip = findViewById(R.id.et_input_editDialog)
        confirmBtn = findViewById(R.id.btn_confirm_dialog)
    }

    fun setData(
        hasTop: Boolean? = false,
        topTip: String,
        editStr: String,
        confirmText: String,
        c: Cunt
    ) {
        // A null hasTop counts as false and hides the top tip.
        if (hasTop != null && hasTop) tipStr.visibility = View.VISIBLE else tipStr.visibility = View.GONE
        tipStr.text = topTip
        editTip.hint = editStr
        confirmBtn.text = confirmText
        // Each setData call replaces the earlier listener, so only the latest callback receives
        // input.
        confirmBtn.setOnClickListener {
            // The text is trimmed before both checks and before delivery, so "  12 " arrives as
            // "12". Blank input, or input that Constants.isNumber rejects, is ignored without
            // feedback.
            if (!TextUtils.isEmpty(editTip.text.trim().toString()) && Constants.isNumber(editTip.text.trim().toString()))
            c.onClick(editTip.text.trim().toString())
        }
    }

    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams = window.attributes
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)
        // Multiplying before dividing keeps precision: a display 1085 pixels wide gives 1085*8/10
        // = 868 rather than 864.
        params.width = point.x * 8 / 10
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    interface Cunt {
        fun onClick(string: String)
    }
}
