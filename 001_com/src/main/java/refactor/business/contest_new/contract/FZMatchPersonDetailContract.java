/*
 * Participant detail contract: the presenter supplies the contest and group IDs, and the view
 * renders a FZContestUserDetail together with a flag saying whether it is the current user's.
 */
package refactor.business.contest_new.contract;

import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZMatchPersonDetailContract {
    interface Presenter extends FZIBasePresenter {
        String getMatchId();

        String getGroupId();

    }

    interface View extends FZIBaseView<Presenter> {

        void showUserDetail(FZContestUserDetail userDetail, boolean isMine);
    }
}
