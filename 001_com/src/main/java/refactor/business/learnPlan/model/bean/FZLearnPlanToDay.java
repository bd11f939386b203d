/*
 * Today's plans with their completion counts, plus recommended plans; FZLearnPlanHome also reuses
 * LearnPlanToDayInfo for its today section.
 */
package refactor.business.learnPlan.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZLearnPlanToDay implements FZBean {
    public LearnPlanToDayInfo today_plans;
    public List<FZLearnPlan> recommend_plans;


    public class LearnPlanToDayInfo implements FZBean {
        public FZLearnPlan.LearnPlanCompletion completion;
        public List<FZLearnPlan> plans;
    }



}
