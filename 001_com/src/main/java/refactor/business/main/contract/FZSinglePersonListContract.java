/*
 * Binds a paged list view to a presenter of FZPerson items by reusing the shared list data
 * contract.
 */
package refactor.business.main.contract;

import refactor.business.main.model.bean.FZPerson;
import refactor.common.base.FZListDataContract;

/**
 * The people who signed in, paged.
 */
public interface FZSinglePersonListContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZPerson> {
    }
}
