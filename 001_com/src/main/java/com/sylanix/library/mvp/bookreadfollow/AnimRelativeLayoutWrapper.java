/*
 * A RelativeLayout whose setHeight lets an ObjectAnimator animate its height, as
 * RecAudioStatusView does with the "height" property; each call writes the layout height and
 * requests a new layout.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AnimRelativeLayoutWrapper extends RelativeLayout {
    public AnimRelativeLayoutWrapper(Context context) {
        super(context);
    }

    /**
     * Needs layout params, so the view must already be added to a parent.
     */
    public void setHeight(int height) {
        this.getLayoutParams().height = height;
        this.requestLayout();
    }

    public AnimRelativeLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimRelativeLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
