/*
 * Declares the find-groups page. The Presenter supplies group modules, categories and a join
 * count, and takes a keyword and a start call. The View shows the list or an error and is told
 * through onModulesLoaded once the modules are ready.
 */
package refactor.business.group.contract;

import java.util.List;

import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZGroupType;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for the "find groups" page: categories and group modules.
 */
public interface FZFindGroupContract {

    interface Presenter extends FZIBasePresenter {
        List<FZGroupModuleInfo> getModuleInfos();

        /**
         * Returned as a plain int, with no list behind it.
         */
        int getGroupAddCount();

        List<FZGroupType> getGroupTypes();

        void setKeyword(String keyword);

        void start();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showList(boolean hasMore);

        void showError();

        void onModulesLoaded();
    }
}
