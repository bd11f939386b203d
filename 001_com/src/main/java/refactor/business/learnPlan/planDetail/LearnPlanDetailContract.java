/*
 * Contract for a plan detail list. The view can be scrolled, closed or told of a join, and the
 * presenter reports joining and user detail.
 */
package refactor.business.learnPlan.planDetail;

import refactor.common.base.FZListDataContract;

public interface LearnPlanDetailContract {
    interface View extends FZListDataContract.View<Presenter> {
        void showContent();

        void onJoinSuccess();

        void scrollToPosition(int position);

        void close();
    }

    interface Presenter extends FZListDataContract.Presenter<Object> {
        boolean isJoined();

        void joinPlan();

        LearnPlanUserDetail getUserDetail();
    }

    /**
     * MainView is a separate host interface that gets the title and the finished plan's user
     * detail.
     */
    interface MainView {
        void onPlanFinished(LearnPlanUserDetail planDetail);

        void showTitle(String title);
    }
}
