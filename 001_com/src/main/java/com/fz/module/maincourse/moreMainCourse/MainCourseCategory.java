/*
 * Holds a course category's id and name as read-only fields with no setters, and is marked with
 * IKeep.
 */
package com.fz.module.maincourse.moreMainCourse;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class MainCourseCategory implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getName() {
        return title;
    }
}
