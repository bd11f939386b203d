package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;

/**
 * The level test submits its averaged grades once the last sentence is done.
 */
public interface LevelTestContract {
    interface Presenter {
        int getLevel();

        void submitResults();
    }

    interface View extends DubTestContract.View {
        /**
         * The results were taken: shows the level report and closes the test.
         */
        void showReportAndFinish();

        /**
         * The submit failed: leave without submitting or submit again.
         */
        void showExitDialog();
    }
}
