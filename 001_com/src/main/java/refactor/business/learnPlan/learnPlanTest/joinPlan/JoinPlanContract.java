package refactor.business.learnPlan.learnPlanTest.joinPlan;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface JoinPlanContract {
    interface View extends FZIBaseView<Presenter> {
        void showJoinLoading();
        /**
         * code is the join outcome; level and userPlanId describe the plan that was joined.
         */
        void showJoinResult(int code, int level, String userPlanId);
    }

    interface Presenter extends FZIBasePresenter {}
}
