package refactor.business.learnPlan.learnPlanTest.dubTest.warmUpTest;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;

public interface WarmUpTestContract {

    /**
     * Adds nothing to the shared dub test presenter.
     */
    interface Presenter extends DubTestContract.Presenter {
    }

    interface View extends DubTestContract.View {
        void showWarmUpStart();

        void showWarmUpEnd();
    }

}
