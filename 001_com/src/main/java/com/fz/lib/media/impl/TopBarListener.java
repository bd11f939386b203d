/*
 * Callback for clicks on the top bar's back and more buttons.
 */
package com.fz.lib.media.impl;

import android.view.View;

public interface TopBarListener {
    void onBackClick(View view);

    void onMoreClick(View view);
}
