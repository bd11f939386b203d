package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

/**
 * Unlike the other contracts, these interfaces extend no base view or presenter.
 */
public interface LevelTestContract {
    interface Presenter {
        int getLevel();

        void reportDubTestResult();
    }

    interface View {
        void showLevelTestStart();

        void showLevelTestEnd();

        void showLevelTestProgress();
    }
}
