package com.fz.lib.media.impl;

import android.view.ViewGroup;

/**
 * Shows and hides a loading indicator inside the video layout.
 */
public interface LoadingView {
    void show(ViewGroup layout);

    void hide(ViewGroup layout);
}
