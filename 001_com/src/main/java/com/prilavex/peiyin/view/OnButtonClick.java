/*
 * Callback for a two-button view, one method per button.
 */
package com.prilavex.peiyin.view;

public interface OnButtonClick {
    void onNegativeClick();

    void onPositiveClick();
}
