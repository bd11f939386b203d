/*
 * Contract for the dub test report. The view shows loading, an error or a dub test result, and the
 * presenter adds no calls.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface DubTestReportContract {
    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showResult(DubTestResult result);

        void showError();
    }

    interface Presenter extends FZIBasePresenter {}
}
