package com.fz.module.secondstudy;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Keeps the last course index in the private SharedPreferences file "second". A single instance is
 * made lazily by getInstance. init must run once with a Context before saveLastCourseIndex or
 * getLastCourseIndex; until then preferences is null and both calls fail with a null reference.
 */
public class SecondPreference {
    private static SecondPreference instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    private SharedPreferences preferences;

    private SecondPreference() {
    }

    public static SecondPreference getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13708, new Class[0], SecondPreference.class);
        if (proxy.isSupported) {
            return (SecondPreference) proxy.result;
        }
        // The instance is created on the first call and reused afterwards, with no locking around
        // the check.
        if (instance == null) {
            instance = new SecondPreference();
        }
        return instance;
    }

    public void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13709, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.preferences = context.getSharedPreferences("second", 0);
        }
    }

    public void saveLastCourseIndex(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 13710, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // apply() updates memory at once and writes to disk in the background, so a read right
            // after a save already sees the new index.
            this.preferences.edit().putInt("last_course_index", index).apply();
        }
    }

    public int getLastCourseIndex() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13711, new Class[0], Integer.TYPE);
        // Returns 0 when no index has been saved yet.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.preferences.getInt("last_course_index", 0);
    }
}
