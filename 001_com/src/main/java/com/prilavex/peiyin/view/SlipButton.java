package com.prilavex.peiyin.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' name for the switch of com.fz.lib.ui.view: the same switch.
 */
public class SlipButton extends com.fz.lib.ui.view.SlipButton {

    public SlipButton(Context context) {
        super(context);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
