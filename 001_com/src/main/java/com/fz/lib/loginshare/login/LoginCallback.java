/*
 * Receives a login's outcome: a result, a cancellation, or an error message with its code.
 */
package com.fz.lib.loginshare.login;

public interface LoginCallback {
    void onSuccess(LoginResult result);
    void onCancel();
    void onError(String msg, String code);
}
