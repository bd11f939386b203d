/*
 * Data bean for one learn plan, with its ids, text, cover, participant counts and avatars,
 * completion and study status codes, and the day's course entries. The plan detail screen reads it
 * through the ILearnPlanDetail getters, which mostly return fields directly. The class also adds
 * boolean checks over the raw int codes. Each DailyCourse holds one scheduled course with its own
 * status and score.
 */
package refactor.business.learnPlan.home;

import java.io.Serializable;
import java.util.List;

import refactor.business.learnPlan.planDetail.ILearnPlanDetail;
import refactor.common.base.FZBean;
import refactor.common.utils.FZStringUtils;

public class LearnPlan implements FZBean, Serializable, ILearnPlanDetail {

    public static final int STUDY_STATUS_NOT_BEGIN = 0; // 未开始学习
    public static final int STUDY_STATUS_DOING = 1; // 进行中
    public static final int STUDY_STATUS_END = 2; // 学习结束
    public static final int STUDY_STATUS_MAKE_UP = 3; // 补充中

    public static final int STATUS_NOT_COMPLTETE = 0; // 计划未结束
    public static final int STATUS_COMPLETE = 1; // 计划结束
    public static final int STATUS_ALL_COMPLETE = 2; // 计划通关

    public String course_id;
    public String description;
    public int joined_nums; // 参与人数
    public String pic;
    public String plan_id;
    public String title; // 标题
    public String user_plan_id; // 关联的 user_plan_id
    public int plan_type; // 计划类别
    public int days; // 共计时长
    public int status; // 是否完成。0：未完成；1：计划结束；2：计划通关
    public int finish_nums;
    public int study_status; // 学习状态：0：未开始；1：学习中；2：学习结束
    public int isRated; // 是否评分过，1：已评分
    public List<String> joined_avatars;

    public List<DailyCourse> today_courses;

    @Override
    public int getCompletedCount() {
        return finish_nums;
    }

    @Override
    public int getTotalCount() {
        // Always reports 0, because no field here holds the plan's total count.
        return 0;
    }

    @Override
    public String getCover() {
        return pic;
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
    public String getDescription() {
        return description;
    }

    public boolean isComplete() {
        // True only for status 1, so a plan at status 2 (STATUS_ALL_COMPLETE) returns false here.
        return status == STATUS_COMPLETE;
    }

    public boolean isRated() {
        // Only the value 1 counts as rated; 0 or any other number gives false.
        return isRated == 1;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing LearnPlan.
     */
    public class DailyCourse implements Serializable, FZBean {

        public String id;
        public String description;
        public String course_id;
        public String plan_id;
        public String title;
        public String sub_title; // 副标题
        public String user_plan_id;
        public String pic;
        public String score;
        public String views; // 浏览/学习人次
        public int duration; // 时长
        public int finish_nums; // 完成人数
        public int show_id; // 是否完成。0：未完成；其他：已完成
        public int study_status; // 学习状态。 0：未开始；1：学习中；2：学习结束；3：补充中
        public int cycle_days; // 第几天
        //UI
        public boolean isSingle;

        public int getScore() {
            // The score arrives as a string. An empty score gives -1 as the no-score marker;
            // otherwise it is parsed, so "85" gives 85 and a non-numeric value throws
            // NumberFormatException.
            return FZStringUtils.isEmpty(score) ? -1 : Integer.parseInt(score);
        }

        public boolean isComplete() {
            // Any positive show_id counts as done; 0 and negative values do not.
            return show_id > 0;
        }

    }

}
