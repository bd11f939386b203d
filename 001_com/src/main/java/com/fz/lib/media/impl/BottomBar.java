/*
 * Gives player controllers access to the views of a bottom control bar, plus integer arrays
 * holding seek bar margins and button paddings.
 */
package com.fz.lib.media.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public interface BottomBar {
    View getRootView();

    ImageView getPlayButton();

    SeekBar getSeekBar();

    TextView getCurrentTimeView();

    TextView getDurationView();

    int[] getSeekBarMargins();

    int[] getButtonPaddings();

    TextView getTitleView();

    TextView getLiveLabelView();

    ImageView getFullscreenButton();
}
