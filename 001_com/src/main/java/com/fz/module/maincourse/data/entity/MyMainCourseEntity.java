/*
 * Holds one course in the user's list: ids, text, picture, unit and join counts.
 */
package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;

public class MyMainCourseEntity implements IKeep {
    public String id;
    public String title;
    public String description;
    public String pic;
    public int unit_num;
    public int joined_nums;
}
