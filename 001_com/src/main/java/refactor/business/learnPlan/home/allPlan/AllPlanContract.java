/*
 * Contract for the all-plans list. The presenter lists rows of any type, adds plans, reloads and
 * takes the home data, and the view is told of each plan added.
 */
package refactor.business.learnPlan.home.allPlan;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.common.base.FZListDataContract;

public interface AllPlanContract {
    interface View extends FZListDataContract.View<Presenter> {
        void onPlanAdded(LearnPlan plan);
    }

    interface Presenter extends FZListDataContract.Presenter<Object> {
        void addPlan(LearnPlan plan);

        void reload();

        void setHomeData(LearnPlanHomeData homeData);
    }
}
