/*
 * A full-width dialog anchored at the bottom, with a text field and a send button, that shows the
 * soft keyboard when it opens. The send button and the keyboard's send action both go through
 * send(). send() refuses blank text with a toast; otherwise it passes the trimmed text to the
 * listener, hides the keyboard, clears the field and dismisses. The listener is read at send time,
 * so it can be set before or after the dialog is created.
 */
package com.cn.elvanor.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;

/**
 * 底部输入框 for a reply: "发送" hands the text to the listener and closes.
 */
public class InputTextMsgDialog extends Dialog {

    /**
     * Assigned in onCreate, so it is null until the dialog is first shown; clear() checks for
     * that.
     */
    private EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shows the keyboard as soon as the window gains focus and resizes the window above
            // it, so the input row stays visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        messageTextView = (EditText) findViewById(R.id.input_msg_et);
        TextView sendBtn = (TextView) findViewById(R.id.input_msg_send);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed; returning false for other actions lets
                // their default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    private void send() {
        // The text is trimmed, so input made only of spaces counts as empty, is refused and leaves
        // the dialog open.
        String msg = messageTextView.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden with the field's window token before dismiss removes the
            // window.
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
        messageTextView.setText("");
        dismiss();
    }

    /**
     * 清空输入框
     */
    public void clear() {
        if (messageTextView != null) {
            messageTextView.setText("");
        }
    }

    /**
     * Replaces any earlier listener. With null, send() only clears the field and closes the
     * dialog.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
