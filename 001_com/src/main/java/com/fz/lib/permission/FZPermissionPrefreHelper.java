/*
 * Singleton wrapper over a private SharedPreferences file that stores, per permission, the time in
 * seconds of its last denial. init must run before saveDeniedTime or getDeniedTime, since both use
 * the preferences field it sets.
 */
package com.fz.lib.permission;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPermissionPrefreHelper {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private SharedPreferences preferences;
    private static final FZPermissionPrefreHelper instance = new FZPermissionPrefreHelper();

    public static FZPermissionPrefreHelper getInstance() {
        return instance;
    }

    private FZPermissionPrefreHelper() {
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1134, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        // Only the first call opens the file; later calls, even with another context, are ignored.
        if (preferences == null) {
            preferences = context.getSharedPreferences("prefre_fz_premission", Context.MODE_PRIVATE);
        }
    }

    //设值
    public void saveDeniedTime(String permission, long time) {
        if (PatchProxy.proxy(new Object[]{permission, time}, this, changeQuickRedirect, false, 1135,
                new Class[]{String.class, long.class}, void.class).isSupported) {
            return;
        }
        // The key is the permission plus a suffix, e.g.
        // android.permission.CAMERA_fz_permission_denied_time; apply writes in the background.
        preferences.edit().putLong(permission + "_fz_permission_denied_time", time).apply();
    }

    public long getDeniedTime(String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permission}, this, changeQuickRedirect, false, 1136,
                new Class[]{String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // 0 means no denial has been stored for this permission.
        long time = preferences.getLong(permission + "_fz_permission_denied_time", 0);
        return time;
    }
}
