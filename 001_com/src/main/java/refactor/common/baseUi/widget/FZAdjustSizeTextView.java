/*
 * Shrinks its text in 2-pixel steps until it fits the view's inner width or reaches a 15-pixel
 * floor. Every pass restarts from the starting size captured at construction, so shorter text can
 * grow back. The adjustment reruns on each text change and each width change.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

public class FZAdjustSizeTextView extends androidx.appcompat.widget.AppCompatTextView {
    private static float minTextSize = 15;
    private static float defaultTextSize = 40;

    private Paint measurePaint;
    private float minSize;
    private float currentSize;

    public FZAdjustSizeTextView (Context context) {
        super(context);
        initSizes();
    }

    public FZAdjustSizeTextView (Context context, AttributeSet attrs) {
        super(context, attrs);

        initSizes();
    }

    private void adjustTextSize (final String text, final int viewWidth) {
        if (viewWidth > 0) {
            int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
            float trySize = currentSize;

            measurePaint.setTextSize(trySize);

            // Example: starting at 40, text that is too wide at 40 and 38 but fits at 36 ends at
            // 36. The fit test also requires a 10-pixel margin inside the padded width.
            while((trySize > minSize)
                    && (measurePaint.measureText(text) > (availableWidth - 10))) {
                // 如果比view的宽度大了，尝试缩小文字
                trySize -= 2;
                if (trySize <= minSize) {
                    trySize = minSize;
                    break;
                }

                measurePaint.setTextSize(trySize);
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    private void initSizes() {
        measurePaint = new Paint();
        measurePaint.set(getPaint());

        currentSize = getTextSize();
        // A starting size at or below 15 pixels is replaced with 40, so the loop has room to
        // shrink.
        if(currentSize <= minTextSize){
            currentSize=defaultTextSize;
        }

        minSize = minTextSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            adjustTextSize(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged (final CharSequence text, final int start,
                                  final int before, final int after) {
        super.onTextChanged(text, start, before, after);

        // Before layout getWidth() is 0, so adjustTextSize does nothing here; the size is applied
        // when the width changes.
        adjustTextSize(text.toString(), getWidth());
    }
}
