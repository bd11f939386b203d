/*
 * Receives the outcome of a permission request: granted or denied.
 */
package com.sylanix.lib_common.utils.permission;

public interface PermissionResultListener {
    void onGranted();
    void onDenied();
}
