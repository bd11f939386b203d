package com.prilavex.peiyin.view;

/**
 * Callback of a confirmation dialog.
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
