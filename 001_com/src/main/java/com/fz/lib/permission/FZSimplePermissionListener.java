package com.fz.lib.permission;

/**
 * Outcome callback for a whole request: exactly one of the two methods fires per
 * requestPermissions call that reaches a decision.
 */
public interface FZSimplePermissionListener {

    void onGranted();

    void onDenied();

}
