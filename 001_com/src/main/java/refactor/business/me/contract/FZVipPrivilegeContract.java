package refactor.business.me.contract;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the VIP privileges screen.
 */
public interface FZVipPrivilegeContract {

    interface Presenter extends FZIBasePresenter {
        List<Object> getItems();
    }

    interface View extends FZIBaseView<Presenter> {
        void showContent();
    }
}
