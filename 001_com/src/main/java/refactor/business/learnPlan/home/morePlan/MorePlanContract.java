package refactor.business.learnPlan.home.morePlan;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.base.FZListDataContract;

public interface MorePlanContract {
    interface View extends FZListDataContract.View<Presenter> {
        void showJoinSuccess();

        void showDeleteSuccess();
    }

    /**
     * Presenter for the more-plans list, whose rows can be joined or, when deletable, cancelled.
     */
    interface Presenter extends FZListDataContract.Presenter<LearnPlan> {
        void joinPlan(LearnPlan plan);

        void cancelPlan(LearnPlan plan);

        /**
         * The view reads this when it builds its rows, to show their delete action or not.
         */
        boolean isDeletable();
    }
}
