/*
 * Home-screen data: the join flag, the plans listed on the home screen, and today's plan summary.
 */
package refactor.business.learnPlan.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZLearnPlanHome implements FZBean{

    public int is_joined;// 1表示已经加入 0 未加入
    public List<FZLearnPlan> index_plans;
    public FZLearnPlanToDay.LearnPlanToDayInfo today_plans;

    public boolean isJoined() {
        // Any is_joined value of 1 or more counts as joined, not just 1.
        return is_joined >=1;
    }
}
