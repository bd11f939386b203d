package refactor.business.bagmodule.contract;

import refactor.common.base.FZListDataContract;

public interface FZBagModuleListContract {
    interface Presenter extends FZListDataContract.Presenter<Object> {
        /**
         * The level the screen was opened with; passed on to the screens the rows open.
         */
        int getLevel();
    }

    interface View extends FZListDataContract.View<FZBagModuleListContract.Presenter> {
        /**
         * Shows the presenter's list again after it changed.
         */
        void refreshList();
    }
}
