/*
 * Contract for building a custom plan. The presenter submits a level and a number of plan days,
 * and the view shows loading, an error, level data or the detail of the resulting plan id.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface CustomPlanContract {
    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showError();

        void showLevelData(LevelData levelData);

        void showPlanDetail(String planId);
    }

    interface Presenter extends FZIBasePresenter {
        void submitPlan(int levelNum, int planDays);
    }

}
