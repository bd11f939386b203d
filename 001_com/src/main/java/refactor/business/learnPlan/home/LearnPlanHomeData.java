/*
 * Overview response for the learn-plan home. It holds a joined flag, today's plans, the user's
 * joined plans with their counts, a paid private plan and the official plan wrappers. isJoined
 * decides which layout the home screen builds.
 */
package refactor.business.learnPlan.home;

import java.io.Serializable;
import java.util.List;

import refactor.business.learnPlan.home.allPlan.LearnPlanWrapper;
import refactor.common.base.FZBean;

public class LearnPlanHomeData implements FZBean, Serializable {

    public int is_joined;
    public TodayPlan today_plans;
    public JoinPlan joined_plans;
    public PayPrivatePlan payPrivatePlan;
    public List<LearnPlanWrapper> official_plan;

    public boolean isJoined() {
        // Only 1 means joined; any other value, including a missing field left at 0, gives false.
        return is_joined == 1;
    }

    /**
     * Inner class whose plans list feeds the more-plans screen.
     */
    public class JoinPlan implements FZBean, Serializable {

        public int joined_nums; // 参加的总数量
        public int finished_nums; // 结束总数量
        public int studying_nums; // 进行中总数量
        public List<LearnPlan> plans;

    }

    public static class PayPrivatePlan implements FZBean {

        public String pic;
        public String plan_id;
        public int status; // 状态。 0：执行中；1：当前学习计划结束
        public int end_time; // 结束时间戳
        public int start_time; // 开始时间戳
        public int plan_endtime; // 计划有效期时间戳
        public int is_planvip; // 是否付费标记：1：为付费计划
        public int isRated; // 是否评分过：1：已评分
        public String user_plan_id;
        public String description;

        public boolean isPlanVip() {
            return is_planvip == 1;
        }

        public boolean isRated() {
            return isRated == 1;
        }

    }

}
