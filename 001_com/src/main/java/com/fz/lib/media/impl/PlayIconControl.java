/*
 * Controls a play icon view that can be added to a container, optionally at a given child index.
 */
package com.fz.lib.media.impl;

import android.view.View;
import android.view.ViewGroup;

public interface PlayIconControl {
    /**
     * 添加到容器
     */
    void attachTo(ViewGroup container);

    void attachToIndex(ViewGroup container, int index);

    View getPlayIconView();
}
