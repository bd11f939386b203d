/*
 * Declares a person's dubbing works list: a list-data presenter of FZDubWork items that also
 * accepts the total count of works.
 */
package refactor.business.me.contract;

import refactor.business.me.model.bean.FZDubWork;
import refactor.common.base.FZListDataContract;

/**
 * Contract for a person's published dubbing works.
 */
public interface FZPersonWorksContract {

    interface Presenter extends FZListDataContract.Presenter<FZDubWork> {
        /**
         * The count is handed in from outside, not computed from the loaded items.
         */
        void setTotalCount(int count);
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
