/*
 * Contract for the study report page: the view shows loading, an error or a StudyReport, and the
 * presenter adds nothing to its base.
 */
package refactor.business.main.studyReport;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 学习报告
 */
public interface StudyReportContract {

    interface View extends FZIBaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError();

        void showReport(StudyReport report);
    }

    interface Presenter extends FZIBasePresenter {
    }
}
