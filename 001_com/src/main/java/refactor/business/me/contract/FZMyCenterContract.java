/*
 * Declares the presenter and view pair for the "my center" page. The view receives the profile, an
 * advert or its removal, the shop url, list refreshes and a mock-exam error.
 */
package refactor.business.me.contract;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the "my center" page driven by FZMyCenterPresenter.
 */
public interface FZMyCenterContract {

    /**
     * Declares nothing beyond FZIBasePresenter.
     */
    interface Presenter extends FZIBasePresenter {
    }

    interface View extends FZIBaseView<Presenter> {
        void refreshList();

        void showPersonSpace(FZPersonSpace personSpace);

        void showAdvert(FZAdvertBean advert);

        void hideAdvert();

        void showShop(String url);

        void onMockExamInfoError();
    }
}
