package refactor.business.plan;

import refactor.business.plan.data.PlanWordData;
import refactor.common.base.FZListDataContract$Presenter;

/**
 * Presenter for the word-book tab. addWord adds one book to the plan.
 */
public interface PlanWordListContract$Presenter extends FZListDataContract$Presenter<Object> {
    void addWord(PlanWordData wordData);
}
