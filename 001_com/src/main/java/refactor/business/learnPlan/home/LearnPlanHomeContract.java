/*
 * Pairs the learning-plan home view with its presenter. The view shows the loaded home data, a
 * load error or the all-plans tab, and the presenter hands that data back.
 */
package refactor.business.learnPlan.home;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface LearnPlanHomeContract {
    interface View extends FZIBaseView<Presenter> {
        void showHomeData(LearnPlanHomeData data);


        void showLoadError();

        void showAllPlansTab();
    }

    interface Presenter extends FZIBasePresenter {
        LearnPlanHomeData getPlanData();
    }
}
