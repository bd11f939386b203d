/*
 * Keeps small per-user flags and strings for the light lesson module in one SharedPreferences file
 * named module_light_lesson, reached through a single lazily created instance. init must run with
 * a Context before any getter or setter, because every read and write goes through the preferences
 * field it fills. Keys are built by appending the caller's ids straight after a fixed prefix, so a
 * setter and its matching getter must pass the same ids in the same order. Each public method
 * first asks Robust's PatchProxy whether a loaded patch handles the call and, if so, returns the
 * patch's result instead of running its own body.
 */
package com.fz.module.lightlesson.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LightLessonSp {

    /**
     * Created on the first getInstance call and reused afterwards; it holds no preferences until
     * init has run.
     */
    private static LightLessonSp instance;
    /**
     * Set by Robust when a patch for this class is loaded; PatchProxy consults it at the start of
     * each method to decide whether to redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until init; any getter or setter called before that throws a NullPointerException.
     */
    private SharedPreferences preferences;

    private LightLessonSp() {
    }

    public static LightLessonSp getInstance() {
        // When a patch handles this call, its returned object is used as the singleton instead of
        // the field below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7853, new Class[0],
                LightLessonSp.class);
        if (result.isSupported) {
            return (LightLessonSp) result.result;
        }
        if (instance == null) {
            instance = new LightLessonSp();
        }

        return instance;
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7854, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        // MODE_PRIVATE keeps the file to this app; calling init again just fetches the same named
        // preferences once more.
        preferences = context.getSharedPreferences("module_light_lesson", Context.MODE_PRIVATE);
    }

    public void setShowSortGuide(boolean isShow) {
        // The boolean is handed to the patch boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                7855, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // following isShowSortGuide already sees the new value.
        preferences.edit().putBoolean("is_show_sort_guide", isShow).apply();
    }

    public void setSubjectShowTip(String uid, String skuId, String courseName) {
        if (PatchProxy.proxy(new Object[]{uid, skuId, courseName}, this, changeQuickRedirect, false, 7859,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Only ever stores true. The key is the prefix followed by the three ids with no
        // separator, e.g. uid 7, skuId 5, courseName math gives subject_show_tip75math; a null id
        // appends the text null.
        preferences.edit().putBoolean("subject_show_tip" + uid + skuId + courseName, true).apply();
    }

    public void setCourseClassFeedbackShown(String uid, String classLevel, String classId) {
        if (PatchProxy.proxy(new Object[]{uid, classLevel, classId}, this, changeQuickRedirect, false, 7857,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Same key shape that isCourseClassFeedbackShown reads; this flag is only ever set to true
        // here and nothing in this class clears it.
        preferences.edit().putBoolean("is_show_course_class_feedback" + uid + classLevel + classId, true).apply();
    }

    public boolean isCourseClassFeedbackShown(String uid, String classLevel, String classId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, classLevel, classId}, this, changeQuickRedirect,
                false, 7858, new Class[]{String.class, String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defaults to false, so a combination never marked reads as not yet shown.
        return preferences.getBoolean("is_show_course_class_feedback" + uid + classLevel + classId, false);
    }

    public boolean isShowSortGuide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7856, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defaults to true: the guide counts as showable until setShowSortGuide(false) has been
        // stored.
        return preferences.getBoolean("is_show_sort_guide", true);
    }

    public boolean isSubjectShowTip(String uid, String skuId, String courseName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, skuId, courseName}, this, changeQuickRedirect,
                false, 7860, new Class[]{String.class, String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reads the key setSubjectShowTip writes; false until that setter has run with these exact
        // ids.
        return preferences.getBoolean("subject_show_tip" + uid + skuId + courseName, false);
    }

    public void setFirstSeeVideo(boolean isFirst) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                7861, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        preferences.edit().putBoolean("is_first_see_video", isFirst).apply();
    }

    public boolean isFirstSeeVideo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7862, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defaults to true until setFirstSeeVideo stores a value.
        return preferences.getBoolean("is_first_see_video", true);
    }

    public void setDayShowRemind(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 7865, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Keyed on the id alone, with nothing date-based in the key, so once set the flag stays
        // true for that id.
        preferences.edit().putBoolean("is_day_show_remind" + id, true).apply();
    }

    public void setTodayShow(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 7867, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Also keyed only on the id and only ever set to true; isTodayShow reads it back with a
        // false default.
        preferences.edit().putBoolean("is_today_show" + id, true).apply();
    }

    public boolean isTodayShow(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 7868,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return preferences.getBoolean("is_today_show" + id, false);
    }

    public boolean isDayShowRemind(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 7866,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // False for any id that setDayShowRemind has not marked.
        return preferences.getBoolean("is_day_show_remind" + id, false);
    }

    public void setLastTimeLearn(String uid, String lastTime) {
        if (PatchProxy.proxy(new Object[]{uid, lastTime}, this, changeQuickRedirect, false, 7875,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Stores lastTime exactly as given, one value per uid; getLastTimeLearn returns an empty
        // string when nothing is stored.
        preferences.edit().putString("last_time_learn" + uid, lastTime).apply();
    }

    public String getLastTimeLearn(String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 7876,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return preferences.getString("last_time_learn" + uid, "");
    }

    public void setLessonLevel(String uid, String skuId, String classLevel) {
        if (PatchProxy.proxy(new Object[]{uid, skuId, classLevel}, this, changeQuickRedirect, false, 7879,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The key uses uid and skuId only, so each new classLevel for the same pair overwrites the
        // previous one.
        preferences.edit().putString("lesson_level" + uid + skuId, classLevel).apply();
    }

    public String getLessonLevel(String uid, String skuId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, skuId}, this, changeQuickRedirect, false, 7880,
                new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Falls back to the string 0 when no level was stored for this uid and skuId.
        return preferences.getString("lesson_level" + uid + skuId, "0");
    }
}
