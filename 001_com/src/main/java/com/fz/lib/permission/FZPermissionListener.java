package com.fz.lib.permission;

/**
 * Progress of a permission request: each permission granted or denied, then finished (all granted)
 * or cancelled. Every callback has an empty default; onPermissionGranted/onPermissionDenied hand on
 * to onGranted/onDenied, onGranted() to onFinish and onDenied() to onCancel.
 */
public interface FZPermissionListener extends FZSimplePermissionListener {

    default void onFinish() {
    }

    default void onCancel() {
    }

    default void onGranted(FZPermissionItem permissionItem) {
    }

    default void onDenied(FZPermissionItem permissionItem) {
    }

    default void onPermissionGranted(FZPermissionItem permissionItem) {
        onGranted(permissionItem);
    }

    default void onPermissionDenied(FZPermissionItem permissionItem) {
        onDenied(permissionItem);
    }

    @Override
    default void onGranted() {
        onFinish();
    }

    @Override
    default void onDenied() {
        onCancel();
    }
}
