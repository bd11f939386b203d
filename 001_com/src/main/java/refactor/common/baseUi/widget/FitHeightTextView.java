/*
 * A single-line text view that shrinks its text until the font's ascent-to-descent height fits the
 * view height minus vertical padding. initPaint copies the view's paint during construction and
 * keeps the text size it had then as the starting size. fitText restarts from that size on every
 * height change and text change, and steps down 1 px at a time to a floor of 8 px.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行TextView，文字高度超出控件可用高度时自动减小文字尺寸
 *
 */
public class FitHeightTextView extends AppCompatTextView {
    private Paint paint;
    private float maxTextSize;
    /**
     * Measured in pixels, like the paint sizes it is compared with.
     */
    private float minTextSize = 8;

    public FitHeightTextView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Converts to sp because setTextSize(float) takes sp; for example, 30 px at a scaledDensity of
     * 3 gives 10 sp.
     */
    public static float pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    /**
     * 根据尺寸自动调整字体大小。
     */
    private void fitText(String text, int fontHeight) {
        if (fontHeight > 0) {
            // Example: a height of 60 with 10 px of padding at top and bottom leaves 40 px for
            // ascent plus descent.
            int hight = fontHeight - getPaddingTop() - getPaddingBottom();
            float trySize = maxTextSize;
            paint.setTextSize(trySize);
            while (paint.descent() - paint.ascent() > hight) {
                trySize--;
                // The floor is checked before the next size is applied, so the loop stops at 8 px
                // even if the text is still too tall.
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                paint.setTextSize(trySize);
            }
            setTextSize(pxToSp(getContext(), trySize));
        }
    }

    /**
     * 初始化画笔和最大文字大小。
     */
    private void initPaint() {
        paint = new TextPaint();
        paint.set(this.getPaint());
        maxTextSize = this.getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (h != oldh) {
            this.fitText(this.getText().toString(), h);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        // Before layout getHeight is 0, and fitText then does nothing because it requires a
        // positive height.
        this.fitText(text.toString(), this.getHeight());
        super.onTextChanged(text, start, before, after);
    }

    public FitHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor forces a single centered line; the one-argument constructor leaves
        // lines and gravity unchanged.
        setGravity(getGravity() | Gravity.CENTER_VERTICAL);
        setLines(1);
        initPaint();
    }
}
