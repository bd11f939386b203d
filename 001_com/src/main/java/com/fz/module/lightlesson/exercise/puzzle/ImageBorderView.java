/*
 * An image view that draws a rectangular stroke over its content: green 8 dp for style 0, gray 4
 * dp for style 1 (the default), and nothing for any other value. The style is stored by
 * setShowBorder and read only in onDraw, so a change appears only after refresh or another redraw.
 */
package com.fz.module.lightlesson.exercise.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于描绘ImageView边框
 */
public class ImageBorderView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 画笔
     */
    private Paint borderPaint;

    /**
     * 显示边框样式，0:绿色，1:灰色，其他:不显示
     */
    private int borderStyle=1;

    /**
     * Every constructor creates the paint, and onDraw relies on it being non-null.
     */
    public ImageBorderView(Context context){
        super(context);
        borderPaint = new Paint();
    }

    public ImageBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint = new Paint();
    }

    public ImageBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint = new Paint();
    }

    /**
     * postInvalidate schedules a redraw and may be called off the UI thread. Call it after
     * setShowBorder.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9387, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas){
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9386, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        // The image is drawn first so the border lies on top of it.
        super.onDraw(canvas);
        if(borderStyle==0) {
            // Rect right and bottom are exclusive, so pulling them in by one pixel keeps those
            // edges on the view. The stroke is centered on the edge, so about half its width falls
            // outside the clip (an 8 dp stroke shows about 4 dp).
            Rect rect = canvas.getClipBounds();
            rect.bottom -= 1;
            rect.right -= 1;

            borderPaint.setColor(Color.parseColor("#2DC22A"));
            borderPaint.setStyle(Paint.Style.STROKE);
            int stoke = FZUtils.dpToPx(this.getContext(), 8);
            borderPaint.setStrokeWidth(stoke);

            canvas.drawRect(rect,borderPaint);
        }else if(borderStyle==1){
            Rect rect = canvas.getClipBounds();
            rect.bottom -= 1;
            rect.right -= 1;

            borderPaint.setColor(Color.parseColor("#E4E4E4"));
            borderPaint.setStyle(Paint.Style.STROKE);
            int stoke = FZUtils.dpToPx(this.getContext(), 4);
            borderPaint.setStrokeWidth(stoke);

            canvas.drawRect(rect,borderPaint);
        }

    }

    /**
     * Only stores the style without redrawing. Call refresh afterward.
     */
    public void setShowBorder(int style){
        borderStyle=style;
    }
}
