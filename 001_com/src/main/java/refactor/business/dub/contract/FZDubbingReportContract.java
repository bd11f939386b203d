package refactor.business.dub.contract;

import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * The report of a published dub: the screen shows the report, the presenter fills it in.
 */
public interface FZDubbingReportContract {

    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();

        void showError(String message);

        void showReport(FZDubReportHandle reportHandle);
    }

    interface IPresenter extends FZIBasePresenter {
        void loadFineWords();

        void trackJoinWord(String word);
    }
}
