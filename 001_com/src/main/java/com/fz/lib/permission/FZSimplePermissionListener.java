/*
 * Listener for the two outcomes of a permission request; by default onGranted forwards to
 * onPermissionFinish and then onPermissionSuccess, and onDenied forwards to onPermissionCancle and
 * then onPermissionCancel, so overriding any one level handles that outcome.
 */
package com.fz.lib.permission;

public interface FZSimplePermissionListener {

    default void onGranted() {
        onPermissionFinish();
    }

    default void onDenied() {
        onPermissionCancle();
    }

    // Other names callers use for the two outcomes.

    default void onPermissionFinish() {
        onPermissionSuccess();
    }

    default void onPermissionSuccess() {
    }

    default void onPermissionCancle() {
        onPermissionCancel();
    }

    default void onPermissionCancel() {
    }

}
