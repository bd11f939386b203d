/*
 * Declares the published dubs list as a list-data presenter and view of FZDubWork, with no extra
 * methods.
 */
package refactor.business.me.contract;

import refactor.business.me.model.bean.FZDubWork;
import refactor.common.base.FZListDataContract;

public interface FZPublishDubListContract {

    interface Presenter extends FZListDataContract.Presenter<FZDubWork> {
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
