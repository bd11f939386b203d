/*
 * Contract for the all-toll-plan list: the presenter supplies AllTollPlanLevel rows and also
 * reports the current evaluation's average score.
 */
package refactor.business.learnPlan.allTollPlan;

import refactor.common.base.FZListDataContract;

public interface AllTollPlanContract {

    interface Presenter extends FZListDataContract.Presenter<AllTollPlanLevelVH.AllTollPlanLevel> {

        /**
         * 获取当前评测的分数
         */
        int getAvgScore();
    }

    interface View extends FZListDataContract.View<Presenter> {

    }

}
