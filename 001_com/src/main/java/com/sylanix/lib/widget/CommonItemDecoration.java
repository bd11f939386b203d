/*
 * Draws solid dividers of one color and thickness between RecyclerView items. getItemOffsets
 * reserves dividerSize pixels below each item in vertical lists, or to its right in horizontal
 * ones. onDraw paints a rectangle into that gap for each attached child, spanning the list's width
 * or height. includeLast only controls painting: the gap after the last child is reserved either
 * way, and when includeLast is false the last attached child gets no painted bar.
 */
package com.sylanix.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线装饰类
 *
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {


    private Context context;
    /**
     * Built once in the constructor and reused for every drawRect call.
     */
    private Paint paint;
    /**
     * 分割线的色值
     */
    private int dividerColor;
    /**
     * 分割线的尺寸
     */
    private int dividerSize;
    /**
     * 最后一个item是否显示分割线
     */
    private boolean includeLast;
    /**
     * 分割行为的方向，支持垂直/水平
     */
    private int orientation;

    /**
     * 初始化分割线
     *
     * @param context      Context 上下文
     * @param dividerSize  分割线尺寸
     * @param dividerColor 分割线色值
     * @param orientation  方向
     */
    public CommonItemDecoration(Context context, int dividerSize,
                                int dividerColor, boolean includeLast, int orientation) {
        this.context = context;
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        this.includeLast = includeLast;
        this.orientation = orientation;
        // The paint takes dividerColor here, so the color is fixed for the life of this
        // decoration.
        initPaint();
    }



    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
    }

    /**
     * 决定是否需要偏移，绘制item分割线的偏移量。
     * 通过outRect即可以设置
     * 例如 outRect.set(0, 0, 0, dividerHeigh)
     * 则这里将使RecyclerView的子item可见内容在垂直方向上自动偏移出dividerHeigh个像素， 以便容纳分割线的绘制区域
     * 注意: 这个偏移量是outRect相对于子item的内容而言的，即处于子item视图外部的一个可容纳分割线的边界
     *
     * @param outRect outRect
     * @param view    view
     * @param parent  parent
     * @param state   state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal. A
        // vertical list with dividerSize 2 gets a 2 px gap under every item, the last included.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);

        } else {
            outRect.set(0, 0, dividerSize, 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager nothing is laid out, so no dividers are drawn.
        if (parent.getLayoutManager() == null) {
            return;
        }
        // A vertical list needs horizontal divider bars, and a horizontal list needs vertical
        // ones, hence the crossed method names.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);

        } else {
            drawVerticalDividers(c, parent);
        }
    }



    @SuppressLint("NewApi")
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {

        // Saved so that restore undoes the clip set below and later drawing is unaffected.
        canvas.save();
        final int childCount = parent.getChildCount();
        int top;
        int bottom;
        // When the list clips to its padding, bars span only the padded height and drawing is
        // clipped to the padded area; otherwise bars run the full height.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        // 是否绘制最后一个item的分割线
        if (includeLast) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                float left = child.getRight();
                float right = left + dividerSize;

                // Each bar starts at the child's right edge. A child ending at x = 300 with
                // dividerSize 4 gets a bar from 300 to 304, filling the gap getItemOffsets
                // reserved.
                canvas.drawRect(child.getRight(), top, right, bottom, paint);
            }

            // 不去绘制最后一个item的分割线
        } else {
            // Stops one short, so the last currently attached child, not necessarily the last
            // adapter item, gets no bar.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                float left = child.getRight();
                float right = left + dividerSize;

                canvas.drawRect(child.getRight(), top, right, bottom, paint);
            }
        }
        canvas.restore();

    }

    /**
     * @param canvas onDraw()中缓存的画布
     * @param parent RecyclerView本身，所以也是ViewGroup类型
     */
    @SuppressLint("NewApi")
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {

        canvas.save();

        // Defaults to the full width and is narrowed to the padded area when clipToPadding is on.
        float paddingLeft = 0;
        float paddingRight = parent.getWidth();
        if (parent.getClipToPadding()) {
            paddingLeft = parent.getPaddingLeft();
            paddingRight = parent.getWidth() - parent.getPaddingRight();

            canvas.clipRect(paddingLeft, parent.getPaddingTop(),
                    paddingRight,
                    parent.getHeight() - parent.getPaddingBottom());
        }

        final int childCount = parent.getChildCount();

        // 是否绘制最后一个item
        if (includeLast) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                float top = child.getBottom();
                float bottom = top + dividerSize;

                // The bar runs from the child's bottom down by dividerSize. A bottom of 200 with
                // size 2 covers 200 to 202.
                canvas.drawRect(paddingLeft, child.getBottom(), paddingRight, bottom, paint);
            }
            // 不绘制最后一个item
        } else {
            // Skips the last attached child, as in the vertical-bar case.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                float top = child.getBottom();
                float bottom = top + dividerSize;

                canvas.drawRect(paddingLeft, child.getBottom(), paddingRight, bottom, paint);
            }
        }

        canvas.restore();
    }


}
