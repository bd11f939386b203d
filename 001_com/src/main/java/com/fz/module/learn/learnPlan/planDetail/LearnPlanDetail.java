/*
 * Holds a plan together with its courses grouped by day, filled from JSON through Gson field
 * names.
 */
package com.fz.module.learn.learnPlan.planDetail;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LearnPlanDetail implements IKeep {

    public LearnPlan plan;
    public List<DailyCourseWrapper> daily_courses;

    public class DailyCourseWrapper implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int day;
        public int daily_total_courses;
        public int daily_finish_courses;
        /**
         * Gson fills this field from either a "list" or a "daily_courses" key.
         */
        @SerializedName(value = "list", alternate = {"daily_courses"})
        public List<LearnPlan.DailyCourse> list;
        public int is_today;

        public boolean isToday() {
            // Only the value 1 means today. Zero, missing or any other number reads as false.
            return is_today == 1;
        }
    }
}
