package refactor.business.me.contract;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZUgcInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the legacy "me" page.
 */
public interface FZMeContract {

    interface Presenter extends FZIBasePresenter {
        void getMeData();

        FZUgcInfo getUgcInfo();

        String getInviteUrl();
    }

    interface View extends FZIBaseView<Presenter> {
        void showPersonSpace(FZPersonSpace personSpace);

        /**
         * url is null when the shop entry is hidden.
         */
        void showShop(String url);
    }
}
