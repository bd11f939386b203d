package com.fz.module.minivideo.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The sideways pager of one mini video page (module_minivideo_fragment_mini_video_wrapper, vpVideo).
 */
public class MiniVideoViewPager extends ViewPager {

    public MiniVideoViewPager(Context context) {
        super(context);
    }

    public MiniVideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
