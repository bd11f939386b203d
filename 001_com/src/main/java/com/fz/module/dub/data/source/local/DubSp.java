/*
 * Wraps a private SharedPreferences file named "module_dub" in one shared instance and stores
 * guide and tip flags, a video definition and several show IDs. init must run before any getter or
 * setter, because every method uses preferences. Each setter saves with apply(), which updates
 * memory at once and writes to disk in the background.
 */
package com.fz.module.dub.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

public class DubSp {
    private static DubSp instance;
    /**
     * Stays null until init runs.
     */
    private SharedPreferences preferences;

    private DubSp() {
    }

    public static DubSp getInstance() {
        if (instance == null) {
            instance = new DubSp();
        }
        return instance;
    }

    /**
     * Calling init again replaces the preferences with those from the new context.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences("module_dub", Context.MODE_PRIVATE);
    }

    public void setShowTeachModeGuide(boolean show) {
        preferences.edit().putBoolean("show_teach_mode_guide", show).apply();
    }

    public boolean isShowTeachModeGuide() {
        // Defaults to true, so the guide shows until false is stored.
        return preferences.getBoolean("show_teach_mode_guide", true);
    }

    public void setVideoDefinition(int definition) {
        preferences.edit().putInt("video_definition", definition).apply();
    }

    public int getVideoDefinition() {
        // Returns -1 when no definition has been stored.
        return preferences.getInt("video_definition", -1);
    }

    public void setOtherDubShowId(String otherDubShowId) {
        preferences.edit().putString("other_dub_show_id", otherDubShowId).apply();
    }

    public String getOtherDubShowId() {
        // Returns an empty string when nothing has been stored.
        return preferences.getString("other_dub_show_id", "");
    }

    public void setShowNewShowId(String showNewShowId) {
        preferences.edit().putString("show_new_show_id", showNewShowId).apply();
    }

    public String getShowNewShowId() {
        return preferences.getString("show_new_show_id", "");
    }

    public void setShowDoubleClickTip(boolean show) {
        preferences.edit().putBoolean("show_double_click_tip", show).apply();
    }

    public boolean isShowDoubleClickTip() {
        // Defaults to true, so the tip shows until false is stored.
        return preferences.getBoolean("show_double_click_tip", true);
    }

    public void setHtmlUrlReportUrl(String url) {
        preferences.edit().putString("html_url_report_url", url).apply();
    }
}
