package com.fz.lib.media.video;

import android.view.View;

/**
 * Replaces the video view's own handling of taps on the play buttons and on the video.
 */
public interface FZVideoViewPlayOnClickListener {
    void onPlayClick(View view);

    void onSingleClick(View view);

    void onDoubleClick(View view);
}
