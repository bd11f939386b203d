/*
 * Holds one learning plan's report as plain public fields with snake_case names, with nested types
 * for each day's completion and for the shows tied to the lowest and highest score. Durations are
 * stored in seconds, and the getters return them through Utils.toMinutes. Screens therefore read
 * converted values while the raw fields keep seconds.
 */
package com.fz.module.learn.learnPlan.report;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.uitls.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LearnPlanReport implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String uid;
    public String plan_id;
    public String plan_type;
    public String share_url;
    public String share_title;
    public String share_pic;
    public String share_description;
    public long create_time;
    public long start_time;
    public long end_time;
    public int status;                 // 状态 1已完成
    /**
     * One entry per day of the plan; the column and completion view holders each bind one entry.
     */
    public List<DailyCompletion> daily_completion;
    public int total_durations;       // 总时长（以秒为单位）
    public int finish_durations;      // 完成时长（以秒为单位）
    public int total_courses;         // 总课程数
    public int finish_courses;        // 完成课程数
    public int error_words;
    public int new_words;
    public int min_score;             // 最低分
    public ScoreShow min_score_show;
    public int max_score;             // 最高分
    public ScoreShow max_score_show;
    public int avg_score;             // 平均分

    /**
     * Returns finish_durations converted with Utils.toMinutes while the raw field stays in
     * seconds, so compare it with getTotalDurations rather than with the raw fields.
     */
    public int getFinishDurations() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7291, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;

        return Utils.toMinutes(finish_durations);
    }

    public int getTotalDurations() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7292, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;

        return Utils.toMinutes(total_durations);
    }

    /**
     * Only status 1 counts as completed; every other value, including the default 0, returns
     * false.
     */
    public boolean isCompleted() {
        return status == 1;
    }

    /**
     * One day of the plan. LearnPlanReportCompleteVH treats day 0 as an empty slot, and
     * LearnPlanReportColumnVH reads week as a 1-based index into its week-name array.
     */
    public static class DailyCompletion implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Values of type: 1 measures a day by finished courses and 2 by time.
         * LearnPlanReportColumnVH switches its bar scaling on these same constants.
         */
        public static final int TYPE_DUB_COUNT = 1;
        public static final int TYPE_DUB_DURATION = 2;

        /**
         * Percentage passed to CompletionProgressView.setProgress, where each point is 3.6
         * degrees.
         */
        public int progress;                // 进度
        public int daily_durations;        //每日时长
        public int daily_goal_nums;        //每日目标课程数量
        public int daily_finish_nums;      //每日完成课程数量
        public int type;                    //统计方式； 1 课程数 2 时长
        public int day;
        public int month;
        public int week;
        public long start_time;

        /**
         * Returns daily_durations passed through Utils.toMinutes. LearnPlanReportColumnVH uses
         * this value, not the raw field, as the bar length in duration mode.
         */
        public int getDailyDurations() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7293, new Class[0], Integer.TYPE);
            if (result.isSupported)
                return (Integer) result.result;

            return Utils.toMinutes(daily_durations);
        }
    }

    /**
     * Summary of a show linked to the lowest or highest score; study_status takes one of the three
     * STATUS constants below.
     */
    public static class ScoreShow implements IKeep {
        public static final int STATUS_UN_START = 0;
        public static final int STATUS_GOING = 1;
        public static final int STATUS_FINISH = 2;

        public String id;
        public String plan_id;
        public String course_id;
        public String user_plan_id;
        public String show_id;
        public String title;
        public String sub_title;
        public String pic;
        public String description;
        public int duration;
        public int views;
        public long start_time;
        public long finish_time;
        public long end_time;
        public int cycle_days;
        public int study_status;  // 学习进度，0未开始 1进行中 2已完成
        public int score;
    }
}
