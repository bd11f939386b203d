/*
 * Declares the strategy list as a list-data presenter and view of FZStrategyList items, with no
 * extra methods.
 */
package refactor.business.me.contract;

import refactor.business.me.model.bean.FZStrategyList;
import refactor.common.base.FZListDataContract;

public interface FZStrategyListContract {

    interface Presenter extends FZListDataContract.Presenter<FZStrategyList> {
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
