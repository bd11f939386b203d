/*
 * Holds one learning-plan report as public fields, with nested records for each day's completion
 * and for the lowest- and highest-scoring items. The methods pass raw duration fields through
 * FZUtils.toMinutes and turn the integer flags status and isEnded into booleans. Callers should
 * use those methods rather than the raw fields.
 */
package refactor.business.learnPlan.report;

import java.util.List;

import refactor.common.base.FZBean;
import refactor.common.utils.FZUtils;

public class LearnPlanReport implements FZBean {

    public String id;
    public String uid;
    public String plan_id;
    public int status;
    public int isEnded;
    public int error_words;
    public int finish_courses;
    public int ontime_courses;
    public int total_courses;
    public int new_words;
    public int finish_durations;
    public int total_durations;
    public int avg_score;
    public int min_score;
    public int max_score;
    public long create_time;
    public long end_time;
    public long start_time;
    public String plan_type;
    public String share_url;
    public String progressTips;  //进度描述
    public String share_title;
    public String share_description;
    public String share_pic;
    public ScoreShow min_score_show;
    public ScoreShow max_score_show;
    public List<DailyCompletion> daily_completion;

    /**
     * One day's entry. week is used as a 1-based index into the weekday names, and day 0 marks a
     * placeholder cell that the completion grid hides.
     */
    public static class DailyCompletion implements FZBean {
        public static final int TYPE_DUB_COUNT = 1;   //配音量
        public static final int TYPE_DUB_DURATION = 2;  //配音时长

        public long start_time;
        public int week;
        public int month;
        public int day;
        public int daily_goal_nums;
        public int daily_finish_nums;
        public int daily_durations;
        public int progress;
        public int type;

        public int getDailyDurations() {
            // The column views read this converted value, not the raw daily_durations field.
            return FZUtils.toMinutes(daily_durations);
        }
    }

    /**
     * Describes the item stored in min_score_show or max_score_show. The STATUS_ constants name
     * the values 0, 1 and 2.
     */
    public static class ScoreShow implements FZBean {
        public static final int STATUS_UN_START = 0;
        public static final int STATUS_GOING = 1;
        public static final int STATUS_FINISH = 2;

        public String course_id;
        public String id;
        public String title;
        public String sub_title;
        public String pic;
        public String user_plan_id;
        public String plan_id;
        public String show_id;
        public String description;
        public int score;
        public int duration;
        public int views;
        public int study_status;
        public int cycle_days;
        public long finish_time;
        public long start_time;
        public long end_time;

    }

    /**
     * 获取化时时长
     *
     * @return
     */
    public int getFinishDurations() {
        return FZUtils.toMinutes(finish_durations);
    }

    /**
     * 获取总时长
     *
     * @return
     */
    public int getTotalDurations() {
        return FZUtils.toMinutes(total_durations);
    }

    public boolean isCompleted() {
        // Only status 1 counts as completed; 0 or any other value returns false.
        return status == 1;
    }

    /**
     * 计划是否结束
     *
     * @return
     */
    public boolean isEnded() {
        // The field and the method share a name; only the value 1 means the plan has ended.
        return isEnded == 1;
    }

}
