/*
 * Contract for the purchased plans list, whose rows are PurchasedPlan items with no extra calls.
 */
package refactor.business.learnPlan.purchasedPlan;

import refactor.common.base.FZListDataContract;

public interface PurchasedPlanContract {
    interface View extends FZListDataContract.View<Presenter> {}

    interface Presenter extends FZListDataContract.Presenter<PurchasedPlanVH.PurchasedPlan> {}
}
