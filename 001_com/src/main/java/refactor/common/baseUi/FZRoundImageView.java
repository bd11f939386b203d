/*
 * Clips an image view's drawing to a circle or to a rounded rectangle: onDraw builds a path and
 * clips the canvas to it before the image draws. Type and radius can be set only through the
 * three-argument constructor; the other constructors give rounded corners of radius 0, which is a
 * plain rectangle.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a circle (TYPE_CIRCLE) or to rounded corners of the given radius
 * (TYPE_ROUND).
 */
public class FZRoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND = 2;

    private int type = TYPE_ROUND;
    private int radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public FZRoundImageView(Context context) {
        super(context);
    }

    public FZRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZRoundImageView(Context context, int type, int radius) {
        super(context);
        this.type = type;
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a change of size is followed.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (type == TYPE_CIRCLE) {
            // The circle is centred and spans the shorter side: a 200 by 100 view gets radius 50.
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // save and restore keep the clip from reaching anything drawn on this canvas afterwards.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
