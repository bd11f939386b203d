/*
 * Text view that shrinks its font so the current text fits the width available. On each width
 * change or text change it measures the text with a private copy of the view's paint. It starts at
 * a target size and steps down one pixel at a time until the text fits or a 20px floor is reached.
 */
package com.sylanix.library.mvp.bookpreview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** 根据可用宽度自动缩小字体的 TextView **/
public class AutoScaleTextView extends AppCompatTextView {

    private static float minTextSize = 20;
    private static float maxTextSize = 48;

    private float minSize;

    private float targetSize;

    private Paint textPaint;

    private int maxLines;

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    private void initState() {

        // 初始化一个 Paint
        textPaint = new Paint();
        textPaint.set(getPaint());

        targetSize = getTextSize();
        // A starting size at or below the floor gives no room to shrink, so the search starts from
        // 48px instead.
        if (targetSize <= minTextSize) {
            targetSize = maxTextSize;
        }

        minSize = minTextSize;

        // 设置最大可用行数
        maxLines = getMaxLines() > 0 ? getMaxLines() : 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // 界面大小改变时，对字体进行重新计算，但是宽度要保证改变了
        if (w != oldw) {
            // The new width is passed in directly, because getWidth may not yet report it inside
            // this callback.
            fitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        fitText(text.toString(), getWidth());
    }

    private void fitText(String text, int viewWidth) {

        if (viewWidth <= 0) {
            return;
        }

        int width = viewWidth - getPaddingLeft() - getPaddingRight();
        // All lines are treated as one long strip, e.g. 300px of content width with 2 lines gives
        // a 600px budget for the single-line measurement.
        width *= maxLines;

        // 字体的大小按照初始值开始，如果太大，超过限定值就逐渐变小
        float trySize = targetSize;

        textPaint.setTextSize(trySize);
        // Example: starting at 48px, the text is measured at 48, 47, 46 and so on, and the first
        // size whose width fits the budget is kept.
        while((trySize > minSize) && (textPaint.measureText(text) > width)) {
            trySize -= 1;
            // Clamp so the result never drops below minSize, even after the decrement.
            if (trySize <= minSize) {
                trySize = minSize;
                break;
            }
            textPaint.setTextSize(trySize);
        }

        // 设置测试大小，其中第一个参数为 0，表示字体大小
        // 为 px，有些只支持 sp
        setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
    }
}
