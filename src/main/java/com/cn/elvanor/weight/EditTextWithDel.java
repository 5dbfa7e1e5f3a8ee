/*
 * An editable field that draws a grey 16dp circle at its right edge whenever it holds text, and
 * clears the text when a touch is released over that circle. The text watcher adds or removes the
 * circle on every change. onTouchEvent recognizes the tap by checking that the right drawable is
 * the circle and that the touch lies in its column.
 */
package com.cn.elvanor.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a delete mark at its right end while it holds text; tapping the mark clears
 * the text.
 */
public class EditTextWithDel extends AppCompatEditText {

    private GradientDrawable mDel;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16dp in pixels, for example 48 at density 3.0. setBounds is required because
        // setCompoundDrawables uses the bounds as given, not the intrinsic size.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mDel = new GradientDrawable();
        mDel.setShape(GradientDrawable.OVAL);
        mDel.setColor(0xFFBBBBBB);
        mDel.setSize(size, size);
        mDel.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showDel(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showDel(boolean show) {
        // Keeps the current left drawable, sets or clears the right one, and sets the top and
        // bottom slots to null.
        setCompoundDrawables(getCompoundDrawables()[0], null, show ? mDel : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on release, when x is at or past width minus right padding minus the circle's
        // width. Example: width 600, padding 30 and circle 48 give x >= 522. Returning true there
        // skips the normal cursor handling.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mDel
                && event.getX() >= getWidth() - getPaddingRight() - mDel.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
