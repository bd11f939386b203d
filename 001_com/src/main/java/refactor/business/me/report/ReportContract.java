package refactor.business.me.report;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for reporting a user: a description, a report type and up to nine pictures.
 */
public interface ReportContract {
    interface View extends FZIBaseView<Presenter> {
        void showReporting();

        void onReportSuccess();

        void onReportFailed();
    }

    interface Presenter extends FZIBasePresenter {
        String getUid();

        void submitReport(List<String> pictures, String content, String type);
    }
}
