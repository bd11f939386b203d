/*
 * Defines what the report screen and its presenter expose to each other: the view shows a
 * mini-program float and the content, and the presenter gives the items, first-load state, load
 * time and help link.
 */
package refactor.business.learn.report;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface ReportContract {
    interface View extends FZIBaseView<Presenter> {
        void setupMiniProgramFloat(String miniId, String miniPath, String miniIcon);

        void showContent();
    }

    interface Presenter extends FZIBasePresenter {

        List<Object> getDataList();

        boolean isFirstLoad();

        void setLoadDuration(int durationSec);

        String getHelpUrl();
    }
}
