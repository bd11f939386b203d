/*
 * Time bar for lesson video that draws its buffered segment from a stored maximum rather than from
 * the position the player reports.
 */
package com.fz.module.maincourse.lessonVideo;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class VideoTimeBar extends DefaultTimeBar {
    private long maxBufferedPosition;

    public VideoTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getMaxBufferedPosition() {
        return maxBufferedPosition;
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        // The passed value is dropped, so a new maximum shows only after the next buffered update.
        super.setBufferedPosition(maxBufferedPosition);
    }

    public void setMaxBufferedPosition(long maxBufferedPosition) {
        this.maxBufferedPosition = maxBufferedPosition;
    }
}
