/*
 * Holds the fields of a lesson check response and turns its flag fields into booleans. An int flag
 * counts as true only when it equals 1, and a string flag only when it equals "1".
 */
package com.fz.module.maincourse.prepare;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MainLessonCheckEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String is_try_listen;
    public String routine_mini_id;
    public String routine_path;
    public String collage_id;
    public String title;
    public String introduce_pic;
    public String is_free;
    public String collage_url;
    public String experience_time;
    public int is_buy;
    public int is_collage;
    public int experience_open;
    public int is_experience;


    /**
     * Only 1 counts as started, so 0, 2 or any other value gives false.
     */
    public boolean is0FreeCourseStart() {
        return 1 == experience_open;
    }

    public boolean isJoinOFreeCourse() {
        return 1 == is_experience;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    public boolean isCollage() {
        return is_collage == 1;
    }

    public boolean isTryListen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12294, new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Because "1".equals is used, a null field gives false instead of throwing.
        return "1".equals(is_try_listen);
    }

    public boolean isFreeBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12295, new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return "1".equals(is_free);
    }
}
