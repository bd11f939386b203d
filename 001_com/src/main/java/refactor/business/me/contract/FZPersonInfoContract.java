package refactor.business.me.contract;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the profile tab of a person's home page.
 */
public interface FZPersonInfoContract {

    interface Presenter extends FZListDataContract.Presenter<Object> {
        String getPersonId();

        String getNickname();

        void setPersonSpace(FZPersonSpace space);
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
