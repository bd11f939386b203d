/*
 * Splits a user's plans into those still being studied and those that have ended.
 */
package refactor.business.learnPlan.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZLearnPlanAll implements FZBean {
    public List<FZLearnPlan> studying_plans;
    public List<FZLearnPlan> end_plans;
}
