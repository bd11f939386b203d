/*
 * RecyclerView that passes each touch event to a stored listener before its own handling, and can
 * switch that handling off. setOnTouchListener stores the listener instead of registering it with
 * View. The listener runs even when touch is disabled, and its return value is ignored. When
 * disabled, onTouchEvent returns false and the list does not scroll.
 */
package com.fz.ugc.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoThumbnailRecyclerView extends RecyclerView {

    private View.OnTouchListener touchListener;
    private boolean touchEnabled = true;

    public VideoThumbnailRecyclerView(Context context) {
        super(context);
    }

    public VideoThumbnailRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoThumbnailRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            touchListener.onTouch(VideoThumbnailRecyclerView.this, ev);
        }
        if (touchEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    public void setTouchAble(final boolean state) {
        this.touchEnabled = state;
    }
}
