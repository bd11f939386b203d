package refactor.business.learnPlan.planDetail;

import refactor.common.base.FZListDataContract;

public interface LearnPlanDetailContract {
    interface View extends FZListDataContract.View<Presenter> {
        void showDetailLoading();

        void showDetailEmpty();

        /**
         * Joined count is shown on its own, apart from the list data.
         */
        void showJoinedCount(int joinedCount);
    }

    interface Presenter extends FZListDataContract.Presenter<Object> {
        boolean isJoined();

        void joinPlan();

        LearnPlanUserDetail getPlanDetail();
    }

    /**
     * The host screen holds toast and detail display apart from the list view.
     */
    interface MainView {

        void showToast(String toast);

        void showPlanDetail(LearnPlanUserDetail planDetail);
    }
}
