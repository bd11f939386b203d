package com.fz.lib.media.video;

import android.view.View;

/**
 * Callbacks for a video view, including screen type changes.
 */
public interface FZVideoViewListener extends VideoDurationChangedListener {

    void onPlayComplete();

    void onScreenTypeChanged(View view, int screenType);

    void onStateChanged(int playState);

    void onError(String errorMessage);
}
