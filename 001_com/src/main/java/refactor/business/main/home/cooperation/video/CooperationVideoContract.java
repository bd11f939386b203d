/*
 * Bare list contract: both interfaces only fix the FZListDataContract item type to
 * CooperationVideo.
 */
package refactor.business.main.home.cooperation.video;

import refactor.common.base.FZListDataContract;

public interface CooperationVideoContract {

    interface View extends FZListDataContract.View<Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<CooperationVideo> {

    }
}
