/*
 * Callback for clicks on bottom bar items, passing the clicked view and an id.
 */
package com.fz.lib.media.impl;

import android.view.View;

public interface BottomBarListener {
    void onBottomBarItemClick(View item, int id);
}
