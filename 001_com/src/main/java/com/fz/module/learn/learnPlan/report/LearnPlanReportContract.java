/*
 * Declares the contract for a single learning-plan report screen. The view renders one report, and
 * the presenter holds that report and its daily completions grouped into nested lists.
 */
package com.fz.module.learn.learnPlan.report;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface LearnPlanReportContract {

    interface View extends IBaseView<Presenter> {
        void showReport(LearnPlanReport report);
    }

    interface Presenter extends IBasePresenter {

        LearnPlanReport getReport();

        List<List<LearnPlanReport.DailyCompletion>> getDailyCompletions();
    }
}
