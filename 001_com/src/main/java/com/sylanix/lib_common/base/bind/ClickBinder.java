package com.sylanix.lib_common.base.bind;

import android.view.View;

/**
 * Hooks the back listener onto the view tagged "back" in a {@link ClickBindable}'s content view.
 */
public class ClickBinder {

    public static View bind(ClickBindable target, View view, View.OnClickListener backListener) {
        View back = view.findViewWithTag("back");
        if (back != null) {
            back.setOnClickListener(backListener);
        }
        return view;
    }
}
