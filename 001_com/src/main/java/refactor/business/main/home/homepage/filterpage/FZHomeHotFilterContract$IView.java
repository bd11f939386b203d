package refactor.business.main.home.homepage.filterpage;

import java.util.List;

import refactor.business.main.home.HomeCategoryVH;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * View side of the contract; the presenter registers itself through setPresenter.
 */
public interface FZHomeHotFilterContract$IView extends FZIBaseView<FZHomeHotFilterContract$IPresenter>, FZIListDataView {
    void setCategories(List<HomeCategoryVH.HomeCategory> categories);
}
