/*
 * Pairs the create-contest form with its presenter: loadEditInfo fetches existing data that the
 * view receives through fillEditInfo, and submitContest sends the form. The view shows loading,
 * content, error or empty states and is told of success and of completion separately.
 */
package refactor.business.contest.contract;

import refactor.business.contest.data.javabean.FZContestCreateInfo;
import refactor.business.contest.data.javabean.FZContestEditInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for creating a contest or editing one (when a contest id is given).
 */
public interface FZContestCreateContract {

    interface IPresenter extends FZIBasePresenter {
        String getContestId();

        void loadEditInfo();

        void submitContest(FZContestCreateInfo info);
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showLoadingProgress();

        void showContent();

        void showError();

        void showEmpty();

        void fillEditInfo(FZContestEditInfo editInfo);

        void onCreateSucceed();

        void onCreateDone();
    }
}
