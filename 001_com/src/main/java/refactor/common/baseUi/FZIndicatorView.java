/*
 * Draws a horizontal row of mCount dots: the dot at mSelectedIndex uses the highlight colour and
 * the rest use the normal colour. onMeasure sizes the view from radius, spacing and count, and
 * onDraw places the dots left to right along the vertical centre line. The setters return this for
 * chaining. Only setSelectedIndex redraws by itself; the others take effect at the next draw or
 * measure.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import refactor.common.utils.FZScreenUtils;

public class FZIndicatorView extends View {

    private Paint mNormalPaint;
    private Paint mSelectedPaint;
    private int mRadius;
    private int mSpacing;

    private int mSelectedIndex;
    private int mCount;

    public FZIndicatorView(Context context) {
        super(context);
        initPaints(context);
    }

    private void initPaints(Context context) {
        mNormalPaint = new Paint();
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setColor(ContextCompat.getColor(context, R.color.quote_guide_bg));

        mSelectedPaint = new Paint();
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.fz_yellow));

        // The defaults are a 4dp radius and a 10dp gap, converted to pixels for the current screen
        // density.
        mRadius = FZScreenUtils.dp2px(context, 4);
        mSpacing = FZScreenUtils.dp2px(context, 10);
    }

    public FZIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public FZIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public FZIndicatorView setSelectedIndex(int index){
        // An index outside 0..count-1 matches no dot, so every dot is drawn in the normal colour.
        mSelectedIndex = index;
        refresh();
        return this;
    }

    public FZIndicatorView setCount(int count) {
        mCount = count;
        return this;
    }

    public FZIndicatorView setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    public FZIndicatorView setSpacing(int spacing) {
        mSpacing = spacing;
        return this;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Dot i is centred at x = (2i+1)·r + i·spacing and y = r. With r=8 and spacing=20 the
        // centres fall at 8, 44 and 80, each 2r+spacing apart.
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle((i * 2 + 1) * mRadius +  i * mSpacing, mRadius, mRadius, i == mSelectedIndex ? mSelectedPaint : mNormalPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 2r*count + (count-1)*spacing, so 3 dots of r=8 with a 20 gap take 88. The
        // parent's measure spec is ignored. A count of 0 gives a width of 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(0, 2 * mRadius * mCount + (mCount - 1) * mSpacing), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(2 * mRadius, MeasureSpec.EXACTLY));
    }
}
