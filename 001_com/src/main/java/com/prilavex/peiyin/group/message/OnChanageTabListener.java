/*
 * Single-method callback that gives a listener a tab's index together with its name.
 */
package com.prilavex.peiyin.group.message;

public interface OnChanageTabListener {
    void onTabChanged(int index, String name);
}
