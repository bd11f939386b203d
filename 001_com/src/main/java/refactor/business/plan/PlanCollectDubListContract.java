/*
 * Contract for picking collected dubs: the presenter loads, refreshes and pages the dub list, and
 * keeps category choices and a selected list. The view shows loading, content, empty, loading-more
 * and error states.
 */
package refactor.business.plan;

import java.util.ArrayList;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface PlanCollectDubListContract {
    interface Presenter<D> extends FZIBasePresenter {
        /**
         * 加载配音列表
         */
        void loadDubList();

        void selectCate(FZDubCateBean item);

        void deselectCate(FZDubCateBean item);

        void resetSelection();

        ArrayList<D> getDubList();

        ArrayList<D> getSelectedList();

        void refresh();

        void loadMore();

    }

    /**
     * The view is typed on the raw Presenter, so D is unchecked from the view's side.
     */
    interface View extends FZIBaseView<PlanCollectDubListContract.Presenter> {

        void setEmptyState(boolean isEmpty);

        void setLoadingMore(boolean loadingMore);


        void hideLoading();

        void showContent();

        void showLoading();

        void showError(String msg, String buttonHint);
    }
}
