/*
 * Keeps mini-video UI settings and per-user grading counters in a private SharedPreferences file
 * named module_minivideo. A single lazily created instance holds the preferences handle, which
 * init fills from a Context. Every getter and setter reads or writes that handle, so init must run
 * before any of them. Per-user values are stored under keys made by buildKey, which appends the
 * uid to a fixed base name.
 */
package com.fz.module.minivideo.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fz.module.minivideo.detail.SrtMode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MiniVideoSp {
    private static MiniVideoSp instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static MiniVideoSp getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12906, new Class[0], MiniVideoSp.class);
        if (proxy.isSupported) {
            return (MiniVideoSp) proxy.result;
        }
        if (instance == null) {
            instance = new MiniVideoSp();
        }
        return instance;
    }

    private SharedPreferences preferences;

    private MiniVideoSp() {
    }

    /**
     * Without this call preferences stays null and every accessor below fails.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12907, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        preferences = context.getSharedPreferences("module_minivideo", Context.MODE_PRIVATE);
    }

    public SrtMode getSrtMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12911, new Class[0], SrtMode.class);
        if (proxy.isSupported) {
            return (SrtMode) proxy.result;
        }
        // The subtitle mode is stored as its enum ordinal and mapped back by index, defaulting to
        // ALL; reordering SrtMode constants changes what saved values mean, and a stored index
        // past the last constant throws.
        return SrtMode.values()[preferences.getInt("srt_mode", SrtMode.ALL.ordinal())];
    }

    public void setShowDetailGuide(Boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow}, this, changeQuickRedirect, false, 12908, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // apply updates the in-memory values at once and persists in the background, so the next
        // read already sees the new value.
        preferences.edit().putBoolean("show_detail_guide", isShow).apply();
    }

    public long getFreeGradeTime(String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 12914, new Class[]{String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Returns 0 for a user with no saved time.
        return preferences.getLong(buildKey(uid, "free_grade_time"), 0L);
    }

    public boolean isShowDetailGuide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12909, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Defaults to true, so the guide shows until setShowDetailGuide(false) has been stored.
        return preferences.getBoolean("show_detail_guide", true);
    }

    public void setSrtMode(SrtMode mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 12910, new Class[]{SrtMode.class}, Void.TYPE).isSupported) {
            return;
        }
        preferences.edit().putInt("srt_mode", mode.ordinal()).apply();
    }

    public int getFreeGradeCount(String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 12912, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 0 when nothing was stored for this uid.
        return preferences.getInt(buildKey(uid, "free_grade_count"), 0);
    }

    public void setFreeGradeCount(String uid, int gradeCount) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(gradeCount)}, this, changeQuickRedirect, false, 12913, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        preferences.edit().putInt(buildKey(uid, "free_grade_count"), gradeCount).apply();
    }

    public void setFreeGradeTime(String uid, long gradeTime) {
        if (PatchProxy.proxy(new Object[]{uid, new Long(gradeTime)}, this, changeQuickRedirect, false, 12915, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        preferences.edit().putLong(buildKey(uid, "free_grade_time"), gradeTime).apply();
    }

    private String buildKey(String uid, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, key}, this, changeQuickRedirect, false, 12916, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For example uid 42 and key free_grade_count give free_grade_count_42; a null uid becomes
        // the text null, so all null-uid calls share one key.
        return key + "_" + uid;
    }
}
