/*
 * Singleton over one private SharedPreferences file holding a last-unit text per course and unit,
 * a view-report number per user and unit, and a poster-shown flag per course and day. init must be
 * given a Context before any other method, since every one of them reads or writes the preferences
 * field. Keys are built by plain string concatenation of a prefix and the arguments.
 */
package com.fz.module.maincourse.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainCourseSp {
    private static MainCourseSp instance;
    private SharedPreferences preferences;

    private MainCourseSp() {

    }

    public static MainCourseSp getInstance() {
        if (instance == null) {
            instance = new MainCourseSp();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("module_main_course", Context.MODE_PRIVATE);
    }

    public void saveLastUnit(String courseId, String unitId, String unitInfo) {
        // The key puts unitId before courseId, and getLastUnit builds it in the same order;
        // reading an unset key returns an empty string.
        preferences.edit().putString("last_unit_" + unitId + "_" + courseId, unitInfo).apply();
    }

    public String getLastUnit(String courseId, String unitId) {
        return preferences.getString("last_unit_" + unitId + "_" + courseId, "");
    }

    public void saveViewReport(String unitId, long viewReport, String uid) {
        // There is no separator between the prefix and uid, so uid "7" with unitId "3" gives the
        // key main_course_view_report7_3; apply writes asynchronously.
        preferences.edit().putLong("main_course_view_report" + uid + "_" + unitId, viewReport).apply();
    }

    public long getViewReport(String unitId, String uid) {
        return preferences.getLong("main_course_view_report" + uid + "_" + unitId, 0);
    }

    public void savePosterShown(boolean show, String courseId) {
        // The key embeds today's date in the device's default time zone, so a flag saved today is
        // not found tomorrow.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());
        // commit writes synchronously, unlike the apply calls in the other setters.
        preferences.edit().putBoolean("main_course_show_poster" + sdf.format(curDate) + courseId, show).commit();
    }

    public boolean isPosterShown(String courseId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());
        // Defaults to true, so with no flag saved for today and this course the method reports the
        // poster as shown.
        return preferences.getBoolean("main_course_show_poster" + sdf.format(curDate) + courseId, true);
    }
}
