/*
 * Sizes itself from the screen width alone, ignoring the parent's measure specs, to a fixed
 * landscape box, and pads every side by 2.5% of the screen height.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylanix.lib_common.utils.display.DensityUtils;

public class BookPreviewLayout extends LinearLayout {

    private int basePadding = 80;
    private int screenWidth;
    private int designWidth = 750;
    private float aspectRatio = 1.383f;//width/height

    public BookPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Height is the screen width scaled by 640/750 and width is height times 1.383; a 1080 px
        // screen gives 921 px tall and 1273 px wide, both truncated.
        int calcWidth = screenWidth * 640 / designWidth;
        int width = (int) (calcWidth * aspectRatio);
        int widthMS = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightMS = MeasureSpec.makeMeasureSpec(calcWidth, MeasureSpec.EXACTLY);

        setMeasuredDimension(widthMS, heightMS);
        super.onMeasure(widthMS, heightMS);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For a 1920 px tall screen the padding is 48 px on each side.
        int padding = (int) (DensityUtils.getScreenHeight(getContext()) * 0.025f);
        setPadding(padding, padding, padding, padding);
    }
}
