/*
 * Contract for a playback progress timer: start, stop and release it, bind time labels, and
 * receive duration updates.
 */
package com.fz.lib.media.video;

import android.widget.TextView;

public interface AssitTimer {
    void start();

    void stop();

    void release();

    void setTextViews(TextView... textView);

    void setDurationListener(VideoDurationChangedListener durationListener);
}
