/*
 * ExoPlayer PlayerView subclass whose only change is ignoring touches on itself, so taps fall
 * through to its parent views.
 */
package com.fz.module.dub.originalVideo.teach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;

public class TeachPlayerView extends PlayerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TeachPlayerView(Context context) {
        super(context);
    }

    public TeachPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeachPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false skips PlayerView's own touch handling and leaves the event unconsumed.
        return false;
    }
}
