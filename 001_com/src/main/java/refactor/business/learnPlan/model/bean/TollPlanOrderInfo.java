/*
 * Adds nothing to FZStrateBean and only gives that bean a learn-plan type name.
 */
package refactor.business.learnPlan.model.bean;

import refactor.business.pay.FZStrateBean;

public class TollPlanOrderInfo extends FZStrateBean{
}
