/*
 * Preview data for a plan: the plan itself plus its courses grouped by day. Each day is exposed
 * through FZILearnPlanCourse with no progress.
 */
package refactor.business.learnPlan.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZLearnPlanPreview implements FZBean{
    public FZLearnPlan plan;
    public List<LearnPlanDayInfo> daily_courses;

    /**
     * day is a string, so getTitle just appends it: "2" gives "Day 2". Both counts are fixed at
     * zero and progress is hidden.
     */
    public class LearnPlanDayInfo implements FZBean, FZILearnPlanCourse {
        public String day;
        public List<FZLearnPlan.LearnPlanCourse> list;


        @Override
        public List<FZLearnPlan.LearnPlanCourse> getCourses() {
            return list;
        }

        @Override
        public String getTitle() {
            return "Day " + day;
        }

        @Override
        public int getFinishedCourses() {
            return 0;
        }

        @Override
        public int getTotalCourses() {
            return 0;
        }

        @Override
        public boolean showProgress() {
            return false;
        }
    }
}
