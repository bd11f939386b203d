/*
 * A VideoView whose measured size comes straight from the parent's measure specs, so it takes the
 * whole area offered rather than the size VideoView computes itself.
 */
package com.fz.lib.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExactlyVideoView extends VideoView {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExactlyVideoView(Context context) {
        super(context);
    }

    public ExactlyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExactlyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1115,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // With a zero minimum, getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED, e.g. AT_MOST 1080 by EXACTLY 600 measures 1080x600; super.onMeasure is
        // skipped.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
