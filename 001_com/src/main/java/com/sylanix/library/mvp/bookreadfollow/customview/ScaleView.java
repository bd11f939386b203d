/*
 * Plain View whose only addition is a private helper that applies one scale factor to both axes
 * and then requests a redraw.
 */
package com.sylanix.library.mvp.bookreadfollow.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScaleView extends View {

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        invalidate();
    }

}
