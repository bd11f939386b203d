/*
 * Detailed progress of one plan, with new-word and wrong-word counts, course and duration totals,
 * and a per-day breakdown. The plan-level course counts serve FZILearnPlanComplete, while each
 * DailyPlan serves FZILearnPlanCourse with progress shown.
 */
package refactor.business.learnPlan.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZLearnPlanDetail implements FZBean, FZILearnPlanComplete {

    public int id;
    public int uid;
    public int plan_id;
    public long start_time;
    public long end_time;
    public long create_time;
    public int status;
    public int new_words; // 生词个数
    public int error_words;// 错词个数
    public String title;
    public int total_courses;
    public int finish_courses;
    public int total_durations;
    public int finish_durations;
    public int plan_type;
    public int plan_study_status; //计划学习状态 1 学习中 2 结束
    public List<DailyPlan> daily_plan;



    public String getTitle() {
        return title;
    }

    @Override
    public int getFinishedCourses() {
        return finish_courses;
    }

    @Override
    public int getTotalCourses() {
        return total_courses;
    }

    /**
     * A non-static inner class, so every DailyPlan instance is tied to an enclosing
     * FZLearnPlanDetail.
     */
    public class DailyPlan implements FZBean, FZILearnPlanCourse {
        public int day;
        public int daily_total_courses;
        public int daily_finish_courses;
        public List<FZLearnPlan.LearnPlanCourse> daily_courses;


        @Override
        public List<FZLearnPlan.LearnPlanCourse> getCourses() {
            return daily_courses;
        }

        @Override
        public int getFinishedCourses() {
            return daily_finish_courses;
        }

        @Override
        public String getTitle() {
            // Uses the raw day field with no offset: day 3 gives "Day 3".
            return "Day " + day;
        }

        @Override
        public int getTotalCourses() {
            return daily_total_courses;
        }

        @Override
        public boolean showProgress() {
            return true;
        }
    }

    /**
     * Only plan_study_status 2 counts as finished; 1 or any other value does not.
     */
    public boolean isFinised() {
        return plan_study_status == 2;
    }
}
