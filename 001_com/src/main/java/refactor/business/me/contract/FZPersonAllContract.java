package refactor.business.me.contract;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the "all" tab of a person's home page.
 */
public interface FZPersonAllContract {

    interface Presenter extends FZListDataContract.Presenter<Object> {
        String getUid();

        String getNickname();

        void setPersonSpace(FZPersonSpace personSpace);
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
