/*
 * Pairs the presenter of a paged course video list, which can refresh and reports its source, with
 * a view that only adds the shared list-data view calls.
 */
package refactor.business.main.home.homepage.guess;

import java.util.List;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

public interface FZHomeGuessContract {
    interface IPresenter extends FZIBasePresenter {
        void loadPage(boolean isLoadMore);
        List<FZICourseVideo> getVideoList();
        String getSourceFrom();
        void refresh();
    }

    interface IView extends FZIBaseView<FZHomeGuessContract.IPresenter>,
            FZIListDataView {

    }
}
