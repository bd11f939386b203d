package refactor.business.plan;

import java.util.ArrayList;

import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.common.base.FZIBasePresenter;

/**
 * Contract for the dub list screen, where the list can be filtered by selected categories.
 */
public interface PlanCollectDubListContract$Presenter<D> extends FZIBasePresenter {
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
