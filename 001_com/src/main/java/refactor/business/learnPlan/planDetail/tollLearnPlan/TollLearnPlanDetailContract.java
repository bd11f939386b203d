package refactor.business.learnPlan.planDetail.tollLearnPlan;

import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;

public interface TollLearnPlanDetailContract {
    interface View extends LearnPlanDetailContract.View {
        /**
         * Purchased state and today's free-for-all state are passed together so one call decides
         * what to show.
         */
        void showPurchaseState(boolean isPurchased, boolean isEveryoneFreeToday);

        void showTollError(String msg);

        void showTollLevel(int levelIndex);
    }

    interface Presenter extends LearnPlanDetailContract.Presenter {

        /**
         * Loads the unit plan detail for the given plan id.
         */
        void getUnitPlanDetail(String planId);

        String getUserPlanId();

        int getLevel();

        String getMiniProgramUserName();

        String getMiniProgramPath();

        boolean isFreePlan();
    }

    /**
     * Redeclares showToast with no change in its signature.
     */
    interface MainView extends LearnPlanDetailContract.MainView {

        @Override
        void showToast(String toast);
    }
}
