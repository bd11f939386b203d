package refactor.business.learnPlan.home.morePlan;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.base.FZListDataContract;

public interface MorePlanContract {
    interface View extends FZListDataContract.View<Presenter> {
        void showPlanListEmpty();

        void refreshRemoveMode();
    }

    /**
     * Presenter for the more-plans list, which has a remove mode alongside joining.
     */
    interface Presenter extends FZListDataContract.Presenter<LearnPlan> {
        void joinPlan(LearnPlan plan);

        void removePlan(LearnPlan plan);

        /**
         * The view reads this when refreshRemoveMode is called to choose how rows are drawn.
         */
        boolean isRemoveMode();
    }
}
