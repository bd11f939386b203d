/*
 * Pairs the phone contacts view with a presenter that keeps the sorted contacts and follows one or
 * all of them. The view shows loading, empty, error or result states, redraws its list and gets
 * separate callbacks for follow-all success and failure.
 */
package refactor.business.contact.contract;

import java.util.List;

import refactor.business.contact.model.bean.FZContactInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the phone contacts page.
 */
public interface FZContactContract {

    interface Presenter extends FZIBasePresenter {
        List<FZContactInfo> getSortedContacts();

        void followAll();

        void follow(FZContactInfo contactInfo);
    }

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showEmpty();

        void showError();

        void showResult(boolean success);

        void refreshList();

        void onFollowAllSuccess();

        void onFollowAllFailed();
    }
}
