/*
 * Exposes the root view, buttons and title text view of a player top bar.
 */
package com.fz.lib.media.impl;

import android.view.View;
import android.widget.TextView;

public interface TopBar {
    View getRootView();

    View getBackButton();

    View getMoreButton();

    View getSettingsButton();

    TextView getTopTitleView();
}
