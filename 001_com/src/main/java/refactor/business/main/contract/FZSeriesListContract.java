package refactor.business.main.contract;

import java.util.List;

import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 系列详情: the series header followed by its courses and albums, loaded page by page.
 */
public interface FZSeriesListContract {

    interface View extends FZIBaseView<Presenter> {

        /**
         * items holds the detail header and then all courses loaded so far.
         */
        void showSeriesDetail(List<Object> items, boolean hasMore, FZSeriesListDetail.DetailBean detail);
    }

    interface Presenter extends FZIBasePresenter {

        /**
         * Where the series was opened from, for tracking.
         */
        String getSource();

        void loadMore();
    }
}
