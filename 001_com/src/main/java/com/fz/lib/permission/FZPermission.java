/*
 * Global holder for the FZPermissionSDK that its constructor publishes.
 */
package com.fz.lib.permission;

public class FZPermission {
    public static FZPermissionSDK sdk;
}
