/*
 * Draws a round colored badge holding three white dots in a row, all sized from fixed dp values.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import refactor.common.utils.FZScreenUtils;

public class FZMorePointDrawable extends Drawable{
    private Paint circlePaint;
    private Paint dotPaint;
    private Context context;

    public FZMorePointDrawable(Context context){
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        this.context=context;
        circlePaint.setColor(ContextCompat.getColor(context, 2131099715));
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        // Sizes come from dp rather than from the bounds, and the circles are placed from the
        // canvas origin.
        int width = FZScreenUtils.dp2px(context,15);
        int radius = width / 2;
        int dotRadius = FZScreenUtils.dp2px(context,2) / 2;
        canvas.drawCircle(radius, radius, radius, circlePaint);
        canvas.drawCircle(radius, radius, dotRadius, dotPaint);
        // The left dot's x is (radius - 1.5 * dotRadius) / 2 + dotRadius, and the right dot
        // mirrors it. If dp2px gives 30 and 4, then radius is 15 and dotRadius is 2, so the dots
        // sit at x = 6 + 2 = 8, at 15, and at 30 - 6 - 2 = 22.
        canvas.drawCircle((float) ((radius - dotRadius * 1.5) / 2 + dotRadius), radius, dotRadius, dotPaint);
        canvas.drawCircle((float) (2 * radius - (radius - dotRadius * 1.5) / 2 - dotRadius), radius, dotRadius, dotPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
