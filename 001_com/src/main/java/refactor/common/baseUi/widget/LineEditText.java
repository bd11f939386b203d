/*
 * An edit text that paints five red horizontal lines beneath its text. The lines sit 85, 170, 255,
 * 340 and 425 pixels from the top and run 1080 pixels from the left edge. The spacing and length
 * are fixed pixel values, not derived from line height, text size or view width.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 在EditText上绘制五条固定横线的自定义控件
 */
public class LineEditText extends androidx.appcompat.widget.AppCompatEditText {
    private Rect rect;
    private Paint paint;

    public LineEditText(Context context) {
        super(context);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        rect = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getLineCount();
        // 每隔85像素画一条横线，共五条
        for (int i = 0; i < 5; i++) {
            float y = (i + 1) * 85;
            canvas.drawLine(0, y, 1080, y, paint);
        }
        // super runs after the lines are drawn, so the text and cursor are painted over them.
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setSelection(getSelectionStart());
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
}
