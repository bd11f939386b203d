package refactor.business.dub.cooperation.list;

import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.common.base.FZListDataContract;

/**
 * The co-dubbing list of a work: the screen shows who started it and the roles dubbed so far.
 */
public interface CooperationListContract {

    interface View extends FZListDataContract.View<Presenter> {
        void showInitiator(CooperationInitiator initiator);
    }

    interface Presenter extends FZListDataContract.Presenter<FZShowDubedRole> {
    }
}
