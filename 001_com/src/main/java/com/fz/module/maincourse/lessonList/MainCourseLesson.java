package com.fz.module.maincourse.lessonList;

import com.fz.module.maincourse.data.IKeep;

/**
 * One lesson of a main course unit as the server lists it: type 1 and 3 are video lessons, type 2
 * a test. hide_report is 1 when the unit's report row is not shown.
 */
public class MainCourseLesson implements IKeep {
    public String id;
    public String title;
    public String pic;
    public int type;
    public int hide_report;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public boolean isHideReport() {
        return hide_report == 1;
    }
}
