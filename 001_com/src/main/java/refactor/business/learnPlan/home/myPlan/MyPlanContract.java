/*
 * Contract for the my-plans list. The presenter holds the home data, sets it and returns it, and
 * it can send the user to all plans.
 */
package refactor.business.learnPlan.home.myPlan;

import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.common.base.FZListDataContract;

public interface MyPlanContract {
    interface View extends FZListDataContract.View<Presenter> {}

    interface Presenter extends FZListDataContract.Presenter<Object> {
        void toAllPlan();

        void setHomeData(LearnPlanHomeData homeData);

        LearnPlanHomeData getHomeData();
    }
}
