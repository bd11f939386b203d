/*
 * Masks everything outside a centered square with translucent black and outlines the square in
 * white, so the view can sit over content as a crop frame. The square's side is the width minus
 * 100 pixels, which leaves 50-pixel margins left and right, and the square is centered vertically.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {
    private Paint paint = new Paint();

    public ClipView(Context context) {
        this(context,null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //获取到view的宽高
        int width = getWidth();
        int height = getHeight();

        //绘制上下左右四个区域
        
        int size = width - 100;
        paint.setColor(0xaa000000);
        canvas.drawRect(0,0, width, (height-size)/2, paint);//上
        canvas.drawRect(0, (height+size)/2, width, height, paint);//下

        canvas.drawRect(0,(height-size)/2, 50, (height+size)/2, paint);//左
        canvas.drawRect(50 + size,(height-size)/2, width, (height+size)/2, paint);//右
        
        //绘制边框
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        canvas.drawLine(50,(height-size)/2, width-50 , (height-size)/2, paint);
        canvas.drawLine(50,(height+size)/2, width-50, (height+size)/2, paint);
        canvas.drawLine(50,(height-size)/2, 50, (height+size)/2, paint);
        canvas.drawLine(width-50,(height-size)/2, width-50, (height+size)/2, paint);
    }
}
