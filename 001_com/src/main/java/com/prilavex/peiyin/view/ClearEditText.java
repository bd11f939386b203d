package com.prilavex.peiyin.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' name for the edit box with a clear button of com.fz.lib.ui.view: the same box.
 */
public class ClearEditText extends com.fz.lib.ui.view.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
