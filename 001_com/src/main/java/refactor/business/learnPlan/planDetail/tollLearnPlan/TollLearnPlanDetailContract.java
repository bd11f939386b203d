/*
 * Contract for the paid plan detail. It extends the base view with welcome, level-over and renewal
 * dialogs, and extends the presenter with the plan id, level, mini id, path and free flag.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;

public interface TollLearnPlanDetailContract {
    interface View extends LearnPlanDetailContract.View {
        /**
         * The two flags together pick which welcome variant the view shows.
         */
        void showWelcomeDialog(boolean isFiveDays, boolean isFirst);

        void showLevelOverDialog(String title);

        /**
         * remainDay is passed straight through for the reminder to show.
         */
        void showRenewalReminder(int remainDay);
    }

    interface Presenter extends LearnPlanDetailContract.Presenter {
        /**
         * Shows the unit chosen in the full plan list; the id goes out as unit_id.
         */
        void setUserPlanId(String userPlanId);

        String getPlanId();

        int getLevel();

        String getMiniId();

        String getMiniPath();

        boolean isFreePlan();
    }

    interface MainView extends LearnPlanDetailContract.MainView {
    }
}
