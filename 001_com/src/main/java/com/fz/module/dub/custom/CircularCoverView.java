/*
 * Paints a cover color over the four corners of its bounds outside quarter-circle arcs, so content
 * beneath it appears to have rounded corners with separately set radii. Each frame, onDraw
 * combines two cached full-size bitmaps in an offscreen layer. getSectorBitmap supplies a
 * quarter-circle wedge per corner and getRectBitmap a cover-colored square per corner, and the
 * SRC_OUT blend keeps only the parts of the squares that the wedges do not cover. Both caches are
 * rebuilt only when the requested size differs from the cached bitmap's size, so radii and color
 * are read at rebuild time.
 */
package com.fz.module.dub.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.logger.FZLogger;
import com.fz.module.dub.R;

public class CircularCoverView extends View {

    private static final String logTag = CircularCoverView.class.getSimpleName();
    /**
     * Cached wedge and corner-square bitmaps, each kept until a draw asks for a different width or
     * height.
     */
    private Bitmap sectorBitmap;//扇形
    private Bitmap rectBitmap;//正方形


    /**
     * Raw-pixel defaults, replaced by the dimension attributes when the layout sets them; a radius
     * of 0 leaves that corner uncovered because both its square and its wedge are then empty.
     */
    private int leftTopRadius = 30;
    private int leftBottomRadius = 30;
    private int rightTopRadius = 30;
    private int rightBottomRadius = 30;
    private int coverColor = 0xffEAEAEA;
    private Paint paint;


    public CircularCoverView(Context context) {
        this(context, null);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);

        // Each radius and the color fall back to the field defaults when the attribute is absent;
        // the array is recycled only after all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.module_dub_CircularCoverView);
        leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.module_dub_CircularCoverView_module_dub_left_top_radius, leftTopRadius);
        leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.module_dub_CircularCoverView_module_dub_left_bottom_radius, leftBottomRadius);
        rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.module_dub_CircularCoverView_module_dub_right_top_radius, rightTopRadius);
        rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.module_dub_CircularCoverView_module_dub_right_bottom_radius, rightBottomRadius);
        coverColor = typedArray.getColor(R.styleable.module_dub_CircularCoverView_module_dub_cover_color,coverColor);
        typedArray.recycle();

    }

    /**
     * Builds the square corner patches once per size and reuses them on later calls. A later change
     * of radius or color is not picked up, because the cache is only rebuilt when the size changes.
     */
    private Bitmap getRectBitmap(int width ,int height) {
        if (rectBitmap == null || rectBitmap.getWidth() != width || rectBitmap.getHeight() != height) {
            FZLogger.error(logTag, "drawRect ---  null");
            rectBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
            Canvas rectCanvas = new Canvas(rectBitmap);
            Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rectPaint.setColor(coverColor);
            // Each square reaches one radius in from its corner, e.g. with radius 30 in a 200x100
            // view the bottom-left square is (0,70)-(30,100). The squares use getWidth() and
            // getHeight(), so they match the bitmap only because onDraw passes the view's own
            // size.
            rectCanvas.drawRect(new RectF(0, 0, leftTopRadius, leftTopRadius), rectPaint);
            rectCanvas.drawRect(new RectF(0, getHeight() - leftBottomRadius, leftBottomRadius, getHeight()), rectPaint);
            rectCanvas.drawRect(new RectF(getWidth() - rightTopRadius, 0, getWidth(), rightTopRadius), rectPaint);
            rectCanvas.drawRect(new RectF(getWidth() - rightBottomRadius, getHeight() - rightBottomRadius, getWidth(), getHeight()), rectPaint);

        } else {
            FZLogger.error(logTag, "drawRect ---  mDrawRect" + rectBitmap.toString() + " " + rectBitmap.getByteCount() / 1024);
        }
        return rectBitmap;
    }

    private Bitmap getSectorBitmap(int width ,int height){
        if (sectorBitmap == null || sectorBitmap.getWidth() != width || sectorBitmap.getHeight() != height) {
            FZLogger.error(logTag, "drawSector ---  null");
            sectorBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
            Canvas sectorCanvas = new Canvas(sectorBitmap);
            Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sectorPaint.setColor(0xffffcc44);
            // Each wedge is a 90-degree pie slice of a circle with the corner's radius. Android
            // measures angles clockwise from the positive x axis, so 180 to 270 is the top-left
            // quarter, which exactly fills the top-left square from getRectBitmap. Only the
            // wedges' coverage matters for the blend, not their color.
            sectorCanvas.drawArc(new RectF(0, 0, leftTopRadius * 2, leftTopRadius * 2), 180, 90, true, sectorPaint);
            sectorCanvas.drawArc(new RectF(0, getHeight() - leftBottomRadius * 2, leftBottomRadius * 2, getHeight()), 90, 90, true, sectorPaint);
            sectorCanvas.drawArc(new RectF(getWidth() - rightTopRadius * 2, 0, getWidth(), rightTopRadius * 2), 270, 90, true, sectorPaint);
            sectorCanvas.drawArc(new RectF(getWidth() - rightBottomRadius * 2, getHeight() - rightBottomRadius * 2, getWidth(), getHeight()), 0, 90, true, sectorPaint);
        } else {
            FZLogger.error(logTag, "drawSector ---  mDrawSector" + sectorBitmap.toString() + "   " + sectorBitmap.getByteCount() / 1024);
        }
        return sectorBitmap;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer holds only the wedges, so SRC_OUT blends against them; drawn
        // straight onto the canvas, the destination would include whatever was already drawn
        // beneath this view.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawBitmap(getSectorBitmap(getWidth(),getHeight()), 0, 0, paint);
        // SRC_OUT keeps source pixels only where the destination is transparent, leaving each
        // corner square minus its wedge: the sliver outside the arc.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(getRectBitmap(getWidth(),getHeight()), 0, 0, paint);
        // The paint is shared across frames, so the mode is cleared before the next frame's wedge
        // draw, which needs the default mode.
        paint.setXfermode(null);
        // Restoring to the saved count draws the finished layer back onto the view's canvas.
        canvas.restoreToCount(count);
        FZLogger.error(logTag,"onDraw ---  ");

    }

   /**
    * Stores the color for the next rebuild of the corner squares; it requests no redraw.
    */
   public void setCoverColor(int color){
        coverColor = color;
   }

}
