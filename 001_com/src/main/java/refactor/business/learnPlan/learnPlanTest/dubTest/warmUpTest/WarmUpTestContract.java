package refactor.business.learnPlan.learnPlanTest.dubTest.warmUpTest;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;

public interface WarmUpTestContract {

    /**
     * Adds nothing to the shared dub test presenter.
     */
    interface Presenter extends DubTestContract.Presenter {
    }

    interface View extends DubTestContract.View {
        /**
         * The panel after a warm-up sentence; its continue button goes on to the next one.
         */
        void showWarmUpLayout();

        /**
         * Recording is not allowed: offers the permission settings.
         */
        void showProblemDialog();
    }

}
