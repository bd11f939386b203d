/*
 * Pairs a presenter that holds one group type and its tags with a view that has loading, empty and
 * error states; the presenter signals a finished tag list through setLoadMoreEnabled.
 */
package refactor.business.group.contract;

import java.util.List;

import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for picking the tag of one group type.
 */
public interface FZGroupTagEditContract {

    interface Presenter extends FZIBasePresenter {
        List<FZGroupTag> getTags();

        FZGroupType getGroupType();
    }

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showEmpty();

        void showError();

        void setLoadMoreEnabled(boolean enable);
    }
}
