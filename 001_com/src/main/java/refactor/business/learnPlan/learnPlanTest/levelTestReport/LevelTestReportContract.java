/*
 * Contract for the level test report. The view shows loading, a result or an error, and the
 * presenter reports whether the report was reached from the test.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface LevelTestReportContract {
    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showResult(LevelTestResult result);

        void showError();
    }

    interface Presenter extends FZIBasePresenter {
        boolean isFromTest();
    }
}
