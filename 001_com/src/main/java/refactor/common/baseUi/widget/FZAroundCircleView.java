/*
 * Draws its image as a centre-cropped circle inside an optional ring. The ring shows progress as a
 * coloured arc over a background-coloured full circle. Each image setter turns the drawable into a
 * bitmap and calls updateShader. updateShader rebuilds the paints, the border and image
 * rectangles, the radius and the shader matrix from the current bitmap, border width and view
 * size. Setup requested during the superclass constructor is deferred through the attached and
 * pendingSetup flags and replayed at the end of this constructor.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.prilavex.peiyin.R;

public class FZAroundCircleView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * The scale type is pinned; updateMatrix performs its own centre crop for the shader.
     */
    private static final ScaleType FORCED_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;


    private Bitmap sourceBitmap;
    private BitmapShader shader;

    private final RectF imageRect = new RectF();
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint backgroundPaint = new Paint();

    private int bitmapHeight;
    private int bitmapWidth;

    private int borderColor = Color.GREEN;
    private int backgroundColor = Color.WHITE;

    private float radius;
    private int borderWidth = 0;
    private int progressAngle;

    /**
     * ImageView's constructor can call setImageDrawable before this constructor's body runs, while
     * the paints and rectangles are still null. In that case updateShader only sets pendingSetup.
     * Neither flag has an initializer, so a value set during the superclass constructor is kept.
     */
    private boolean attached;
    private boolean pendingSetup;

    public FZAroundCircleView(Context context) {
        this(context, null);
    }

    public FZAroundCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FZAroundCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The overriding setScaleType never calls super, so the real scale type is set here
        // directly.
        super.setScaleType(FORCED_SCALE_TYPE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FZAroundCircleView,
                defStyle, 0);

        // 边框宽度
        borderWidth = typedArray.getDimensionPixelSize(2, 0);

        // 边框颜色与背景颜色
        borderColor = typedArray.getColor(1, Color.GREEN);
        backgroundColor = typedArray.getColor(0, Color.WHITE);

        typedArray.recycle();

        attached = true;

        // Replays setup deferred from the superclass constructor. The view size is still zero
        // here, so onSizeChanged rebuilds it again once the view is measured.
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return FORCED_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != FORCED_SCALE_TYPE) {
            // Any other scale type throws; CENTER_CROP is accepted and changes nothing.
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.",
                    scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // src 为空时不绘制
        if (getDrawable() == null) {
            return;
        }

        // 画图
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, imagePaint);
        if (borderWidth != 0) {
            // Both arcs start at 12 o'clock (-90 degrees): a full background circle first, then
            // the progress arc clockwise on top of it.
            canvas.drawArc(borderRect, -90, 360, false, backgroundPaint);
            canvas.drawArc(borderRect, -90, progressAngle, false, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateShader();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Border width affects both stroke widths and both rectangles, so everything is rebuilt.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        sourceBitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 转化成bitmap
        sourceBitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    public void setProgress(int progress) {
        // Progress is a percentage: 50 gives 50 * 3.6 = 180 degrees, and 100 gives a full circle.
        // postInvalidate allows calls from a non-UI thread.
        progressAngle = (int) (progress * 3.6);
        postInvalidate();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // Null stays null, and a BitmapDrawable hands back its own bitmap. A ColorDrawable becomes
        // one pixel, a drawable without intrinsic width is rendered at the view's unconstrained
        // measured size, and any other drawable is rendered at its intrinsic size. Running out of
        // memory yields null, which updateShader treats as no image.
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else if (drawable.getIntrinsicWidth() <= 0) {
                this.measure(MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED));
                int sdkheight = getMeasuredHeight();
                int sdkwidth = getMeasuredWidth();
                System.out.println(sdkheight + "---" + sdkwidth);
                bitmap = Bitmap.createBitmap(sdkwidth, sdkheight, BITMAP_CONFIG);
            }
            else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    // 更新 shader 属性
    private void updateShader() {
        if (!attached) {
            pendingSetup = true;
            return;
        }

        if (sourceBitmap == null) {
            return;
        }

        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // imagePaint
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        // borderPaint
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // backgroundPaint
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(borderWidth);

        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        // Example: a 100 x 100 view with borderWidth 4 gives borderRect (4, 4, 96, 96), 92 wide.
        // The stroke is centred on this rectangle.
        borderRect.set(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);

        // Continuing the example, imageRect is (2, 2, 90, 90), 88 wide, so radius is 44 and the
        // image fits inside the ring. With borderWidth 0, both rectangles cover the whole view.
        imageRect.set(borderWidth / 2, borderWidth / 2, borderRect.width() - borderWidth / 2, borderRect.height() - borderWidth / 2);

        radius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

        updateMatrix();
        invalidate();
    }

    // Fills the bitmap to the whole View.
    private void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        // Reset to identity before scaling. The bitmap is scaled to cover the rectangle, and the
        // overflow is centred. For example, a 200 x 100 bitmap in the 88 x 88 rectangle gives 200
        // * 88 > 88 * 100, so scale is 0.88 and dx = (88 - 176) / 2 = -44.
        shaderMatrix.set(null);

        // 比较位图宽度与画板高度的乘积
        // 和画板宽度与位图高度的乘积
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            //当位图宽度*画板高度>位图高度*画板宽度时,缩放比例为画板高度与位图高度的比值
            scale = imageRect.height() / (float) bitmapHeight;
            //偏移
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels and moved by the border width plus the image inset
        // to line up with the inset ring.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left + borderWidth,
                (int) (dy + 0.5f) + imageRect.top + borderWidth);

        // The shader samples the bitmap in canvas coordinates, so the circle drawn in onDraw shows
        // this scaled, shifted image.
        shader.setLocalMatrix(shaderMatrix);
    }
}
