package refactor.business.plan;

import refactor.common.base.FZListDataContract$View;

/**
 * View side of the purchased-list contract, bound to its Presenter. It adds nothing beyond the
 * list-data view.
 */
public interface PlanPurchasedListContract$View extends FZListDataContract$View<PlanPurchasedListContract$Presenter> {
}
