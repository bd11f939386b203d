package com.prilavex.peiyin.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' name for the grid of com.fz.module.home.common.ui that shows all its rows: the same grid.
 */
public class NoScrollGridView extends com.fz.module.home.common.ui.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
