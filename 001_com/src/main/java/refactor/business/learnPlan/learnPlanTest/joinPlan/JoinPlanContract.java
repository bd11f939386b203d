/*
 * Contract for the join-plan screen. Its view either shows an empty state or the current level,
 * the goal level and the learning goal.
 */
package refactor.business.learnPlan.learnPlanTest.joinPlan;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface JoinPlanContract {
    interface View extends FZIBaseView<Presenter> {
        void showEmpty();

        void showLearnPlan(int level, int goalLevel, String learnGoal);
    }

    interface Presenter extends FZIBasePresenter {}
}
