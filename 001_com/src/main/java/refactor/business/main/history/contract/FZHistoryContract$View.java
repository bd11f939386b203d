package refactor.business.main.history.contract;

import refactor.common.base.FZListDataContract$View;

public interface FZHistoryContract$View extends FZListDataContract$View<FZHistoryContract$Presenter> {
    /**
     * Called once the delete request succeeds, just before the list is refreshed.
     */
    void onHistoryDeleted();
}
