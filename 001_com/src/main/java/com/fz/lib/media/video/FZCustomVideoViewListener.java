/*
 * Callbacks a custom video view sends for completion, resume, state and errors.
 */
package com.fz.lib.media.video;

public interface FZCustomVideoViewListener {
    void onPlayComplete();

    void onPlayResumed();

    void onStateChanged(int playState);

    void onError(String errorMessage);
}
