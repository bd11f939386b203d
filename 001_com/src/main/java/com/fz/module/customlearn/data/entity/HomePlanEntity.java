/*
 * Carries the home screen's plan data: the user's current plan, the courses already reviewed, and
 * two recommended string lists for review and for the next courses. MyPlanEntity mixes public
 * fields, read directly, with private ones reached through plain getters and setters.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class HomePlanEntity implements IKeep {
    public MyPlanEntity myPlan;
    /**
     * Each entry is a VideoEntity holding only an id, a title and a cover picture.
     */
    public List<VideoEntity> reviewedCourses;
    //推荐
    public ArrayList<String> reviewCourseList;
    /**
     * Kept as ArrayList rather than List, like reviewCourseList; ReviewCompleteEntity and
     * LearnCompleteEntity declare nextCourseList the same way.
     */
    public ArrayList<String> nextCourseList;

    public static class MyPlanEntity implements IKeep {
        public String id;
        public String banner;
        public String learn_button_type;
        /**
         * Plain int with no helper here; LearnVideoEntity's CourseStatusEntity counts only the
         * value 1 as finished.
         */
        public int studyOver;
        public int purpose_plan_day;
        /**
         * Both counts default to 0 when never assigned, so a progress of 0 out of 0 is possible.
         */
        public int today_review_words_num;
        public int today_review_words_total;
        public int today_new_words_num;
        public int learn_num_day;
        public int time_plan_type;
        public int school_age;
        /**
         * Private fields up to master_num are reached only through the accessors below; the public
         * ones around them are not.
         */
        private String uid;
        private String status;
        private String volume;
        private String unit;
        private String grade;
        /**
         * These switches are Strings here, while RouteDetailEntity.RouteInfoEntity holds the
         * same-named switches as ints.
         */
        private String is_volume;
        private String is_unit;
        private String is_grade;
        public String route_id;
        public String introduce;
        public String title;
        public int purpose_plan_total;
        public int learn_time_day;
        public int learnNum;

        /**
         * A String, not an int, even though it sits among the numeric plan counters.
         */
        private String master_num;

        public String getGrade() {
            return grade;
        }

        public String getIs_grade() {
            return is_grade;
        }

        public String getIs_unit() {
            return is_unit;
        }

        public String getIs_volume() {
            return is_volume;
        }

        public String getMaster_num() {
            return master_num;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUnit() {
            return unit;
        }

        public String getVolume() {
            return volume;
        }

        /**
         * Each setter assigns as given with no checks, so null or any text is stored.
         */
        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIs_grade(String is_grade) {
            this.is_grade = is_grade;
        }

        public void setIs_unit(String is_unit) {
            this.is_unit = is_unit;
        }

        public void setIs_volume(String is_volume) {
            this.is_volume = is_volume;
        }

        public void setMaster_num(String master_num) {
            this.master_num = master_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }
    }

    public static class VideoEntity implements IKeep {
        //视频id
        public String id;
        //视频标题
        public String title;
        //视频封面图
        public String pic;
    }
}
