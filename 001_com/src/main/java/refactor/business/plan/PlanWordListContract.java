/*
 * Contract for a word list whose items can be added to a plan. The view reports a plan type
 * through getPlanType.
 */
package refactor.business.plan;

import refactor.business.plan.data.PlanWordData;
import refactor.common.base.FZListDataContract;

public interface PlanWordListContract {
    interface Presenter extends FZListDataContract.Presenter<Object> {
        void addWord(PlanWordData wordData);
    }

    interface View extends FZListDataContract.View<PlanWordListContract.Presenter> {
        String getPlanType();
    }
}
