/*
 * Persists DownloadInfo records as Gson JSON in the private SharedPreferences file "LibTrans", so
 * download state can be read back later. saveInfo, loadInfo and removeInfo all build the same key
 * from the record's url and path joined by "_". They must keep doing so, or stored entries can no
 * longer be found. Writes go through apply(), which updates the in-memory map at once and writes
 * to disk in the background. getPreferences needs FZTransSDK to hold an Application.
 */
package com.fz.lib.trans.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fz.lib.trans.FZTransSDK;
import com.fz.lib.trans.download.DownloadInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTransPreferUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void removeInfo(DownloadInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, 1329, new Class[]{DownloadInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{info}, null, changeQuickRedirect, true, 1329, new Class[]{DownloadInfo.class}, Void.TYPE);
            return;
        }

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(info.url + "_" + info.path);
        editor.apply();
    }

    public static void saveInfo(DownloadInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, 1328, new Class[]{DownloadInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{info}, null, changeQuickRedirect, true, 1328, new Class[]{DownloadInfo.class}, Void.TYPE);
            return;
        }

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(info.url + "_" + info.path, new Gson().toJson(info));
        editor.apply();
    }

    public static DownloadInfo loadInfo(String url, String path) {
        if (PatchProxy.isSupport(new Object[]{url, path}, null, changeQuickRedirect, true, 1330, new Class[]{String.class, String.class}, DownloadInfo.class)) {
            return (DownloadInfo) PatchProxy.accessDispatch(new Object[]{url, path}, null, changeQuickRedirect, true, 1330, new Class[]{String.class, String.class}, DownloadInfo.class);
        }

        // A missing key and a stored empty string both yield null, so callers treat either as no
        // saved record.
        String value = getPreferences().getString(url + "_" + path, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return new Gson().fromJson(value, DownloadInfo.class);
    }

    static private SharedPreferences getPreferences() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1331, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1331, new Class[0], SharedPreferences.class);
        }
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        final int MODE = Context.MODE_PRIVATE;
        return FZTransSDK.getInstance().getApplication().getSharedPreferences("LibTrans", MODE);
    }
}
