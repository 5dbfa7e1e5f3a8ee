/*
 * A numeric EditText that draws six outlined boxes instead of its text, with one filled dot per
 * entered digit. The constructor limits input to six digits and hides the cursor and the
 * background. onMeasure sizes the field as six square boxes of 45 dp, and onDraw splits whatever
 * width it gets into six equal boxes.
 */
package com.cn.elvanor.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A six-digit password field: six boxes, a dot in each box that holds a digit.
 */
public class PwdEditText extends AppCompatEditText {

    private static final int LENGTH = 6;

    private Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter caps the content at 6 characters, whether typed or pasted.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundDrawable(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2);
        mBoxPaint.setColor(0xFFCCCCCC);
        mDotPaint.setColor(0xFF333333);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2.0 a box is 90 px, so the preferred width is 540 px.
        int box = (int) (45 * getResources().getDisplayMetrics().density);
        int width = resolveSize(box * LENGTH, widthMeasureSpec);
        // Height is the smaller of one box and a sixth of the resolved width, so the boxes shrink
        // with the width. Example: width limited to 480 gives 80 px boxes and a height of 80.
        setMeasuredDimension(width, resolveSize(Math.min(box, width / LENGTH), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw never calls super, so the digits themselves are never painted; only the boxes and
        // dots are.
        float box = (float) getWidth() / LENGTH;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            // The 1 px inset keeps the 2 px stroke inside the view's bounds and leaves a gap
            // between neighbouring boxes.
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, mBoxPaint);
            if (i < length) {
                // The dot radius is an eighth of the box's smaller side; for an 80 × 80 box it is
                // 10 px.
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8f, mDotPaint);
            }
        }
    }
}
