/*
 * Carries the chosen unit's course, level and unit ids and its name to subscribers. The
 * constructor sets all four values, and there are no setters to change them afterwards.
 */
package com.fz.module.lightlesson.common.event;

/**
 * Posted when a unit is chosen in the unit list.
 */
public class EventChooseUnit {
    private String courseId;
    private String levelId;
    private String unitId;
    private String unitName;

    public EventChooseUnit(String courseId, String levelId, String unitId, String unitName) {
        this.courseId = courseId;
        this.levelId = levelId;
        this.unitId = unitId;
        this.unitName = unitName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }
}
