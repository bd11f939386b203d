/*
 * Plain serializable model of one learning plan: its fields carry plan data under snake_case
 * names, and the int codes in them are read through small boolean helpers. The ILearnPlanDetail
 * getters return these fields directly, so a detail screen can show a plan without knowing its
 * field names. The nested DailyCourse describes one course scheduled for today inside the plan.
 */
package com.fz.module.learn.learnPlan.home;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.learnPlan.planDetail.ILearnPlanDetail;

import java.io.Serializable;
import java.util.List;

public class LearnPlan implements IKeep, Serializable, ILearnPlanDetail {

    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_INDIVIDUATION = 1;
    public static final int TYPE_OFFICIAL = 2;
    public static final int TYPE_TOLL = 3;

    /**
     * isComplete below matches only STATUS_COMPLETE, so a plan whose status is STATUS_ALL_COMPLETE
     * (2) reports false there.
     */
    public static final int STATUS_NOT_COMPLTETE = 0;
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_ALL_COMPLETE = 2;

    public static final int STUDY_STATUS_NOT_BEGIN = 0;
    public static final int STUDY_STATUS_DOING = 1;
    public static final int STUDY_STATUS_END = 2;

    public int plan_type;//0自定义1个性化2官方3收费
    public String plan_id;
    public String user_plan_id;
    public int finish_nums;
    public String title;
    public int joined_nums;
    public int days;//日数
    public String description;
    public int status;//学习完成状态1完成0未完成2全部完成
    public String course_id;
    public int isRated; //0未评分1已评分
    public String pic;      // 计划图
    public boolean isCustom;
    public int study_status; // 计划状态   0:未开始   1:进行中   2:已结束
    public List<String> joined_avatars;//头像
    public List<DailyCourse> today_courses; // 今日学习课程

    /**
     * Being an inner, non-static class, each DailyCourse holds a reference to its enclosing
     * LearnPlan, so Java serialization of a DailyCourse also writes out that whole plan.
     */
    public class DailyCourse implements Serializable, IKeep {
        public String id;
        public String title;
        public String description;
        public int duration;
        public int views;
        public String pic;
        public String course_id;
        public String plan_id;
        public String user_plan_id;
        public int finish_nums;
        public int cycle_days;
        public int study_status;
        public int show_id;       // 是否完结
        public String sub_title;
        
        public boolean isSingle;

        // 是否完结
        public boolean isComplete() {
            // Any positive show_id counts as finished; 0 or a negative value gives false.
            return show_id > 0;
        }
    }

    /**
     * Only the exact value 1 passes; 0 and 2 both return false.
     */
    public boolean isComplete() {
        return status == STATUS_COMPLETE;
    }

    public boolean isRated() {
        // Only 1 means rated; 0 or any other code reads as not rated.
        return isRated == 1;
    }

    @Override
    public int getCompletedCount() {
        return finish_nums;
    }

    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getJoinedCount() {
        return joined_nums;
    }

    @Override
    public List<String> getJoinedAvatarList() {
        // Returns the field itself, so changes made by the caller show up in this plan, and it is
        // null if the list was never set.
        return joined_avatars;
    }
}
