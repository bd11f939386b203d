/*
 * Listener for a share's outcome: success, error with a message and code, or cancel.
 */
package com.fz.lib.loginshare.share;

public interface ShareCallback {
    void onSuccess();

    void onError(String errorMsg, String code);

    void onCancel();
}
