/*
 * Keeps the custom-learn module's small settings in the private SharedPreferences file
 * "module_custom_learn": whether the master tip is shown, and for each theme whether review mode
 * is on and which review mode type is chosen. getInstance returns one lazily created object.
 * init(Context) must run before any getter or setter, because until then preferences is null and
 * every read or write would throw NullPointerException. Per-theme keys join a fixed prefix to the
 * theme id.
 */
package com.fz.module.customlearn.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomLearnSp {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static CustomLearnSp instance;
    /**
     * Null until init runs; shared by every reader and writer below.
     */
    private SharedPreferences preferences;

    private CustomLearnSp() {
    }

    public static CustomLearnSp getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2837, new Class[0], CustomLearnSp.class);
        if (proxy.isSupported) {
            return (CustomLearnSp) proxy.result;
        }
        if (instance == null) {
            instance = new CustomLearnSp();
        }
        return instance;
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2838, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Calling init again only reassigns the field; Android returns the same preferences object
        // for the same file name within one process.
        preferences = context.getSharedPreferences("module_custom_learn", Context.MODE_PRIVATE);
    }

    /**
     * 是否展示提示语
     */
    public boolean isMasterTipShown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2839, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        // Reads true when the key has never been written.
        return preferences.getBoolean("is_show_master_tip", true);
    }

    /**
     * 复习模式
     */
    public boolean isReviewMode(String themeId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themeId}, this, changeQuickRedirect, false, 2841, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        // The key is the prefix plus the theme id with no separator, e.g. theme "12" reads
        // "is_setting_review_mode12"; a null themeId becomes the suffix "null". Themes never set
        // read false.
        return preferences.getBoolean("is_setting_review_mode" + themeId, false);
    }

    public void setReviewMode(String themeId, boolean isReview) {
        if (PatchProxy.proxy(new Object[]{themeId, new Byte(isReview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2842, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following isReviewMode call already sees the new value.
        preferences.edit().putBoolean("is_setting_review_mode" + themeId, isReview).apply();
    }

    /**
     * 复习模式类型，-1 为默认
     */
    public int getReviewModeType(String themeId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themeId}, this, changeQuickRedirect, false, 2843, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }

        // Returns -1 for a theme that has no stored type yet.
        return preferences.getInt("review_mode_type" + themeId, -1);
    }

    public void setReviewModeType(String themeId, int type) {
        if (PatchProxy.proxy(new Object[]{themeId, new Integer(type)}, this, changeQuickRedirect, false, 2844, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        preferences.edit().putInt("review_mode_type" + themeId, type).apply();
    }
}
