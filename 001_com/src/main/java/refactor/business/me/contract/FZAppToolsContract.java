/*
 * Declares the presenter and view pair for the app tools page: the presenter loads the tools and
 * exposes the adverts, and the view shows the list, with a has-more flag, or an error.
 */
package refactor.business.me.contract;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for the app tools page.
 */
public interface FZAppToolsContract {

    interface Presenter extends FZIBasePresenter {
        void loadTools();

        List<FZAdvertBean> getAdverts();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showList(boolean hasMore);

        void showError();
    }
}
