/*
 * Serializable record of a permission string with its display name and tip; being Serializable
 * lets a list of them travel as an Intent extra to FZPermissionActivity.
 */
package com.fz.lib.permission;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class FZPermissionItem implements Serializable{
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    String mPermissionName;
    /**
     * The Android permission string; the activity and request match and check items by this field
     * alone.
     */
    String mPermissionValue;
    String mPermissionTip;
    /**
     * Derives name and tip from FZPermissionConstant, so unlisted permissions get empty strings.
     */
    public FZPermissionItem(String permissionName) {
        super();
        this.mPermissionValue = permissionName;
        this.mPermissionName = FZPermissionConstant.getPermissionName(permissionName);
        this.mPermissionTip = FZPermissionConstant.getPermissionTip(permissionName);
    }

    /**
     * Leaves mPermissionTip null.
     */
    public FZPermissionItem(String permissionValue, String permissionName) {
        super();
        this.mPermissionName = permissionName;
        this.mPermissionValue = permissionValue;
    }

    public FZPermissionItem(String permissionValue, String permissionName, String permissionTip) {
        super();
        this.mPermissionName = permissionName;
        this.mPermissionValue = permissionValue;
        this.mPermissionTip = permissionTip;
    }

    public String getPermissionName() {
        return mPermissionName;
    }

    public String getPermissionTip() {
        return mPermissionTip;
    }

    public String getPermissionValue() {
        return mPermissionValue;
    }
}
