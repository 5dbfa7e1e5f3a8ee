/*
 * Builds a prompt dialog with two buttons. Its texts are kept in fields until onCreate inflates
 * the layout. Each fluent setter stores its value and, once the views exist, runs initView again,
 * so a change made after show() still reaches the screen. Both buttons share one onClick, which
 * tells the listener which button was tapped.
 */
package com.cn.elvanor.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cn.elvanor.R;

/**
 * 通用提示框: title, message and two buttons. The negative (left) button reports confirm=false,
 * the positive (right) one confirm=true; the listener decides whether the dialog closes.
 * kind 3 shows a long message (version notes) left-aligned; type "2" (forced update) can't be
 * closed by back or by a touch outside.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    /**
     * These view references stay null until onCreate, and the setters test them to know whether
     * the layout exists yet.
     */
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private View btnLine;

    private String content;
    private int kind;
    private String type;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;
    private boolean negativeGone;

    /**
     * Passes an empty type, so a dialog built this way can be cancelled with back.
     */
    public CommomDialog(Context context, int themeResId, String content, int kind, OnCloseListener listener) {
        this(context, themeResId, content, kind, "", listener);
    }

    public CommomDialog(Context context, int themeResId, String content, int kind, String type, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.kind = kind;
        this.type = type;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            initView();
        }
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        if (submitTxt != null) {
            initView();
        }
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        if (cancelTxt != null) {
            initView();
        }
        return this;
    }

    /**
     * true hides the negative button, leaving one button.
     */
    public CommomDialog initSetGone(boolean gone) {
        this.negativeGone = gone;
        if (cancelTxt != null) {
            initView();
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Only the exact string "2" turns off cancelling with back. A null type compares false, so
        // that dialog stays cancelable. A touch outside never closes the dialog either way.
        boolean forced = "2".equals(type);
        setCancelable(!forced);
        setCanceledOnTouchOutside(false);
        titleTxt = (TextView) findViewById(R.id.dialog_title);
        contentTxt = (TextView) findViewById(R.id.dialog_content);
        submitTxt = (TextView) findViewById(R.id.dialog_submit);
        cancelTxt = (TextView) findViewById(R.id.dialog_cancel);
        btnLine = findViewById(R.id.dialog_btn_line);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        initView();
    }

    private void initView() {
        contentTxt.setText(content);
        contentTxt.setGravity(kind == 3 ? Gravity.START : Gravity.CENTER);
        // An empty or null positive name keeps the layout's own text. A negative name is applied
        // whenever it is not null, so "" blanks that button.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (negativeName != null) {
            cancelTxt.setText(negativeName);
        }
        cancelTxt.setVisibility(negativeGone ? View.GONE : View.VISIBLE);
        // The divider is hidden and shown together with the negative button.
        btnLine.setVisibility(negativeGone ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the submit button, which here is the cancel button, reports
        // confirm=false.
        boolean confirm = v.getId() == R.id.dialog_submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        } else {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
