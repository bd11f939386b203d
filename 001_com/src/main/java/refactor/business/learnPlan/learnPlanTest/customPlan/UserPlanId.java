/*
 * Payload whose user_plan_id string submitPlan passes to showPlanDetail.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import refactor.common.base.FZBean;

public class UserPlanId implements FZBean {
    public String user_plan_id;
}
