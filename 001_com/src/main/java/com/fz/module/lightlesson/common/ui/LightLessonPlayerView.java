/*
 * A PlayerView subclass with no added behaviour; its constructors forward to PlayerView's so it
 * can be built in code or inflated from XML.
 */
package com.fz.module.lightlesson.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class LightLessonPlayerView extends PlayerView {
    public LightLessonPlayerView(Context context) {
        super(context);
    }

    public LightLessonPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightLessonPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
