package refactor.business.main.contract;

import java.util.ArrayList;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZListDataContract;

/**
 * 高手秀场: the best shows, paged.
 */
public interface FZBestShowContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZIBasePresenter {

        void refresh();

        void loadMore();

        /**
         * Offset of the next page; handed to the dub screen so it can go on paging.
         */
        int getStart();

        ArrayList<FZICourseVideo> getDataList();
    }
}
