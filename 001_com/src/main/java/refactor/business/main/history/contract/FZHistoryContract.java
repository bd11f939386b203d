/*
 * Extends the shared list-data contracts over history entries with a delete call, whose flag asks
 * for all entries, and with a view callback after deletion.
 */
package refactor.business.main.history.contract;

import refactor.business.main.history.model.bean.FZHistoryBean;
import refactor.common.base.FZListDataContract;

public interface FZHistoryContract {
    interface Presenter extends FZListDataContract.Presenter<FZHistoryBean> {
        void deleteHistory(boolean deleteAll);
    }

    interface View extends FZListDataContract.View<FZHistoryContract.Presenter> {
        void onHistoryDeleted();
    }
}
