/*
 * Bare list contract: both interfaces only fix the FZListDataContract item type to
 * CooperationShow.
 */
package refactor.business.main.home.cooperation.show;

import refactor.common.base.FZListDataContract;

public interface CooperationShowListContract {

    interface View extends FZListDataContract.View<Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<CooperationShow> {

    }
}
