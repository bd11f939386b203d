/*
 * Contract for the learning-plan report. The presenter gives the report and its daily completions
 * split into pages.
 */
package refactor.business.learnPlan.report;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface LearnPlanReportContract {
    interface View extends  FZIBaseView<Presenter> {
        void showReport(LearnPlanReport report);
    }

    interface Presenter extends FZIBasePresenter {
        LearnPlanReport getReport();

        /**
         * Each inner list is one page of daily completions.
         */
        List<List<LearnPlanReport.DailyCompletion>> getCompletionPages();
    }
}
