/*
 * Holds the server data for a user's copy of a learning plan: plan info, the user's progress and
 * the day list shown below the detail header. The ILearnPlanDetail getters map header fields onto
 * this data, such as finish_courses as the completed count. The is... helpers turn int flags into
 * booleans that are true only for the value 1. isFinished is the exception and tests
 * plan_study_status against 2.
 */
package refactor.business.learnPlan.planDetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.common.base.FZBean;

public class LearnPlanUserDetail implements FZBean, ILearnPlanDetail {

    public static ChangeQuickRedirect changeQuickRedirect;
    //plan info
    public String id;
    public int levelUpDays;
    public List<String> joined_avatars;
    public int joined_nums;
    public int total_courses;
    public String description;
    public String title;
    public String pic;
    public int free;
    public int buy;
    public int plan_type;
    public int plan_level;
    public int plan_study_status;
    //用户学习完成课程数量
    public int finish_courses;
    public int total_durations;
    public int finish_durations;
    public long create_time;
    public String plan_id;
    public String uid;
    public int level_pass;
    public int level_over;
    public String mini_id;
    public String mini_path;
    /**
     * Day entries in display order; the presenter places them after the header item in its list.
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

    public boolean isFinished() {
        return plan_study_status == 2;
    }

    public boolean isFirstBuy() {
        return buy == 1;
    }

    public boolean isJoinClass() {
        return join_class == 1;
    }
    /**
     * Read by isJoinClass; only the value 1 counts as true.
     */
    public int join_class;

    public boolean isFreePlan() {
        return free == 1;
    }

    public boolean isLevelPass() {
        return level_pass == 1;
    }

    public boolean isLevelOver() {
        return level_over == 1;
    }
}
