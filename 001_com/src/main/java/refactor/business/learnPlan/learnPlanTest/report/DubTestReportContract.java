package refactor.business.learnPlan.learnPlanTest.report;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface DubTestReportContract {
    interface View extends FZIBaseView<Presenter> {
        void showReportLoading();

        /**
         * Shows the dub test result; showReportEmpty covers the case where there is none.
         */
        void showDubTestResult(DubTestResult testResult);

        void showReportEmpty();
    }

    interface Presenter extends FZIBasePresenter {}
}
