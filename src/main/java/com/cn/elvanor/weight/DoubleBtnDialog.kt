/*
 * Shows a dialog from dialog_double_btn with a transparent window background that ignores outside
 * touches. Both buttons only dismiss it, and show() sizes the window to 80% of the display width.
 */
package com.cn.elvanor.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.cn.elvanor.R

class DoubleBtnDialog : Dialog {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_double_btn)

        val tvCancleDoubleBtn = findViewById<TextView>(R.id.tv_cancle_doubleBtn)
        val tvConfirmDoubleBtn = findViewById<TextView>(R.id.tv_confirm_doubleBtn)

        tvCancleDoubleBtn.setOnClickListener {
            dismiss()
        }

        tvConfirmDoubleBtn.setOnClickListener {
            dismiss()
        }

    }

    /**
     * The sizing runs after super.show() and is applied to the window's current attributes.
     */
    override fun show() {
        super.show()
        val lp = window!!.attributes
        val point = Point()
        window!!.windowManager.defaultDisplay.getSize(point)
        // Integer math with the multiplication first: a display 1080 px wide gives 8*1080/10 = 864
        // px, and the height wraps the content.
        lp.width = 8 * point.x / 10
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(lp)
    }

}
