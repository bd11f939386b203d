package refactor.business.plan;

import refactor.common.base.FZListDataContract$View;

/**
 * getPlanType supplies the level value for the word list request.
 */
public interface PlanWordListContract$View extends FZListDataContract$View<PlanWordListContract$Presenter> {
    String getPlanType();
}
