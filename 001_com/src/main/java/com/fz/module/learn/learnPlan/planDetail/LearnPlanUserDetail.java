/*
 * Carries a user's own learning plan in public fields named after its payload keys and exposes
 * them through ILearnPlanDetail. Through that interface the header gets cover, description, join
 * count, avatars and course progress. The presenter reads daily_plan for the day rows and
 * isFinished to decide whether to show the report entry.
 */
package com.fz.module.learn.learnPlan.planDetail;

import com.fz.module.learn.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LearnPlanUserDetail implements IKeep, ILearnPlanDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String uid;
    public String title;
    public String description;
    public int plan_type;
    public long create_time;
    public String plan_id;
    public String pic;
    public int joined_nums;
    public List<String> joined_avatars;
    public int total_courses;
    public int finish_courses;
    /**
     * Compared only with 2 in isFinished; every other value counts as not finished.
     */
    public int plan_study_status;
    /**
     * Must be non-null when the presenter handles a response, since it is iterated and added to
     * the list there without a check.
     */
    public List<LearnPlanDetail.DailyCourseWrapper> daily_plan;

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
        return joined_avatars;
    }

    @Override
    public int getTotalCount() {
        return total_courses;
    }

    @Override
    public int getCompletedCount() {
        return finish_courses;
    }

    // 2已完成
    public boolean isFinished() {
        return plan_study_status == 2;
    }
}
