package refactor.business.group.contract;

import java.util.List;

import refactor.business.group.model.bean.FZGroupType;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for choosing the category and tag of a new group.
 */
public interface FZCreateGroupContract {

    interface Presenter extends FZIBasePresenter {
        List<FZGroupType> getGroupTypes();

        /**
         * The category owning the selected tag, or null.
         */
        FZGroupType getSelectedGroupType();

        void clearSelection();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showList(boolean hasMore);

        void showError();
    }

    interface CreateGroupView extends View {
    }
}
