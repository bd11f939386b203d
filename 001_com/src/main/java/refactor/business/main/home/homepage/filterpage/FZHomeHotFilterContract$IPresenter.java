package refactor.business.main.home.homepage.filterpage;

import java.util.HashMap;
import java.util.List;

import refactor.common.base.FZIBasePresenter;

/**
 * Presenter side of the home filter page contract.
 */
public interface FZHomeHotFilterContract$IPresenter extends FZIBasePresenter {
    // 加载更多数据
    void loadNextPage(boolean isOnVisibility);

    // 重新加载数据，参数为 false 时重置筛选条件
    void loadData(boolean isReload);

    /**
     * Merges extra request parameters into the current ones; same keys are overwritten.
     */
    void addParams(HashMap<String, String> params);

    List<Object> getItems();

    // 加载筛选栏
    void loadFilterTags();

    boolean hasCategories();

    void setNatureId(String natureId);
}
