/*
 * Pairs a filtered home list's presenter and view. The view also takes the shared list-data view
 * calls and the category list. The presenter pages its items, accepts extra request parameters and
 * a nature id, and loads the filter bar separately.
 */
package refactor.business.main.home.homepage.filterpage;

import java.util.HashMap;
import java.util.List;
import refactor.common.base.FZIBasePresenter;
import refactor.business.main.home.HomeCategoryVH;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

public interface FZHomeHotFilterContract {
    interface IPresenter extends FZIBasePresenter {
        // 加载更多数据
        void loadNextPage(boolean isOnVisibility);

        // 重新加载数据，参数为 false 时重置筛选条件
        void loadData(boolean isReload);

        void addParams(HashMap<String, String> params);

        List<Object> getItems();

        // 加载筛选栏
        void loadFilterTags();

        boolean hasCategories();

        void setNatureId(String natureId);
    }

    interface IView extends FZIBaseView<FZHomeHotFilterContract.IPresenter>, FZIListDataView {
        void setCategories(List<HomeCategoryVH.HomeCategory> categories);
    }
}
