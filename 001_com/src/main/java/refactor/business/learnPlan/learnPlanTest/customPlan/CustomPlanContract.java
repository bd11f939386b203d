package refactor.business.learnPlan.learnPlanTest.customPlan;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface CustomPlanContract {
    /**
     * View for building a custom plan: shows the form, level data, loading and saved or error
     * states.
     */
    interface View extends FZIBaseView<Presenter> {
        void showCustomPlanForm();

        void showCustomPlanError(String msg);

        void showLevelData(LevelData levelData);

        void showCustomPlanLoading();

        void hideCustomPlanLoading();

        void showCustomPlanSaved();
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * Asks for a plan with the chosen level and number of days.
         */
        void customPlan(int level, int days);
    }
}
