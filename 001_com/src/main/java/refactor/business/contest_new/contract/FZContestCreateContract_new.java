/*
 * Contract for creating a contest. The presenter loads an existing contest and submits a
 * FZContestCreateInfo. The view shows the loaded FZContestEditInfo, a loading state, success or
 * error, and a course picker.
 */
package refactor.business.contest_new.contract;

import refactor.business.contest_new.javabean.FZContestCreateInfo;
import refactor.business.contest_new.javabean.FZContestEditInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZContestCreateContract_new {
    interface IPresenter extends FZIBasePresenter{
        void createContest(FZContestCreateInfo info);

        void loadData();

        String getContestId();
    }

    interface IView extends FZIBaseView<IPresenter>{
        void showContestInfo(FZContestEditInfo info);

        void showLoading();

        void hideLoading();

        void showCreateSuccess();

        void showCreateError();

        void showCourseSelection();
    }
}
