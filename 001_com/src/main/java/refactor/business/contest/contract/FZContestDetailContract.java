/*
 * Pairs the contest detail view with a presenter that holds the contest id and its detail and
 * joins the contest with a chosen prize id. The view shows loading, empty, list, error or detail
 * states and is told when joining succeeds.
 */
package refactor.business.contest.contract;

import refactor.business.contest.model.bean.FZContestDetail;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for a contest's detail screen.
 */
public interface FZContestDetailContract {

    interface IPresenter extends FZIBasePresenter {
        String getContestId();

        FZContestDetail getContestDetail();

        void joinContest(String prizeId);
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();

        void showEmpty();

        void showList(boolean isEmpty);

        void showError();

        void showContestDetail(FZContestDetail detail);

        void onJoinSuccess();
    }
}
