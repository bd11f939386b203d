/*
 * Holds the results shown when learning is finished: daily and total counts, plan total, days and
 * time used, the next courses, and share details.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.ArrayList;

public class LearnCompleteEntity implements IKeep {
    public int numLearningDay;
    public int numLearningTotal;
    public int purpose_plan_total;
    public int days;
    public int useTime;
    public ArrayList<String> nextCourseList;
    public String mini_id;
    public String mini_path;
    public String share_url;
    public String share_title;
    public String share_description;
    public String share_pic;
}
