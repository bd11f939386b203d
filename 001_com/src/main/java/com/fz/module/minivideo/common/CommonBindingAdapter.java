/*
 * Static helpers that style a TextView from subtitle data. They set the subtitle-mode icon, show a
 * subtitle line's text, and apply a text colour and background for a level from 0 to 8.
 */
package com.fz.module.minivideo.common;

import android.graphics.Color;
import android.widget.TextView;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.Srt;
import com.fz.module.minivideo.detail.SrtMode;

public class CommonBindingAdapter {
    /**
     * Places the icon above the text, because the second argument of
     * setCompoundDrawablesWithIntrinsicBounds is the top drawable, and each icon is drawn at its
     * own intrinsic size.
     */
    public static void setSrtIcon(TextView view, SrtMode srtMode) {
        if (srtMode != null) {
            switch (srtMode) {
                case HIDE:
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.module_minivideo_ic_srt_hide, 0, 0);
                    break;
                case ALL:
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.module_minivideo_ic_srt, 0, 0);
                    break;
                case EN:
                    view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.module_minivideo_ic_srt_en, 0, 0);
                    break;
            }
        } else {
            // A null mode shows the same icon as ALL.
            view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.module_minivideo_ic_srt, 0, 0);
        }
    }

    public static void setSrtText(TextView view, Srt srt) {
        // Leaves the current text untouched when there is no subtitle or the line already has a
        // gradeResult, so a graded line keeps whatever text was set elsewhere.
        if (srt == null || srt.gradeResult != null) {
            return;
        }
        view.setText(srt.text);
    }

    /**
     * Only levels 0 through 8 are handled; any other value leaves the view's colour and background
     * as they were.
     */
    public static void setLevelStyle(TextView view, int level) {
        switch (level) {
            case 0:
                // parseColor parses the "#RRGGBB" string each time the method is called.
                view.setTextColor(Color.parseColor("#08655F"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_0);
                break;
            case 1:
                view.setTextColor(Color.parseColor("#7D8088"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_1);
                break;
            case 2:
                view.setTextColor(Color.parseColor("#AA6435"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_2);
                break;
            case 3:
                view.setTextColor(Color.parseColor("#BF750A"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_3);
                break;
            case 4:
                view.setTextColor(Color.parseColor("#C67416"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_4);
                break;
            case 5:
                view.setTextColor(Color.parseColor("#197C2C"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_5);
                break;
            case 6:
                view.setTextColor(Color.parseColor("#625E84"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_6);
                break;
            case 7:
                view.setTextColor(Color.parseColor("#3B64BB"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_7);
                break;
            case 8:
                view.setTextColor(Color.parseColor("#55407C"));
                view.setBackgroundResource(R.drawable.module_minivideo_bg_tv_level_8);
                break;
        }
    }
}
