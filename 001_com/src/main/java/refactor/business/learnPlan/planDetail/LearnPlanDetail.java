/*
 * Gson data shape of a plan detail: the plan itself plus one wrapper per day, holding that day's
 * courses and its finished and total course counts.
 */
package refactor.business.learnPlan.planDetail;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.base.FZBean;

public class LearnPlanDetail implements FZBean {
    public List<DailyCourseWrapper> daily_courses;
    public LearnPlan plan;

    public class DailyCourseWrapper implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int daily_finish_courses;
        public int daily_total_courses;
        public int day;
        public int is_today;
        /**
         * Gson fills list from either the "list" key or the "daily_courses" JSON key.
         */
        @SerializedName(alternate = {"daily_courses"}, value = "list")
        public List<LearnPlan.DailyCourse> list;

        /**
         * Only the value 1 counts as today; any other value gives false.
         */
        public boolean isToday() {
            return this.is_today == 1;
        }
    }
}
