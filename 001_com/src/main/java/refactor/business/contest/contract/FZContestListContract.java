package refactor.business.contest.contract;

import refactor.business.contest.model.bean.FZContest;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the contest list (all contests or the user's own, by type).
 */
public interface FZContestListContract {

    /**
     * The screen hosting the list, refreshed after the list changes.
     */
    interface HomeView {
        void refreshHome();

        void showLoading();
    }

    interface IPresenter extends FZListDataContract.Presenter<FZContest> {
        int getType();

        boolean isFromActivity();

        void notifyHomeView();
    }

    interface IView extends FZListDataContract.View<IPresenter> {
    }
}
