package refactor.business.group.contract;

import java.util.List;

import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for a list of groups of one category and tag.
 */
public interface FZGroupListContract {

    interface Presenter extends FZIBasePresenter {
        List<FZPersonGroup.FZPersonGroupItem> getDataList();

        /**
         * The role passed to each group row.
         */
        int getGroupVHParam();

        void loadGroups(boolean refresh, int categoryId, int tagId);

        void loadMore();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showList(boolean hasMore);

        void showError();
    }
}
