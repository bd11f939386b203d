/*
 * Declares two screen pairs. Presenter and View run the search page, where a keyword is searched
 * and the history is shown or deleted. GroupResultPresenter and GroupResultView run the paged
 * result list. OnSearchListener carries a picked keyword to the screen that runs the search.
 */
package refactor.business.group.contract;

import java.util.List;

import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.main.model.bean.FZSearch;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for searching groups: the search page (history) and the result list.
 */
public interface FZGroupSearchContract {

    interface Presenter extends FZIBasePresenter {
        void search(String keyword);

        void deleteHistory();
    }

    interface View extends FZIBaseView<Presenter> {
        void showHistory(FZSearch history);

        void clearHistory();
    }

    /**
     * The screen that runs a search picked on the search page.
     */
    interface OnSearchListener {
        void onSearch(String keyword);
    }

    /**
     * Offers both setKeyword and searchNew(keyword), and both refresh and reload; getKeyword reads
     * back the current keyword.
     */
    interface GroupResultPresenter extends FZIBasePresenter {
        void setKeyword(String keyword);

        void searchNew(String keyword);

        void refresh();

        void loadMore();

        String getKeyword();

        int getCommunityLevel();

        int getGroupAdd();

        void reload();

        List<FZPersonGroup.FZPersonGroupItem> getItems();
    }

    /**
     * showList's hasMore tells the list whether loadMore can still fetch further pages.
     */
    interface GroupResultView extends FZIBaseView<GroupResultPresenter>, FZIListDataView {
        void showList(boolean hasMore);

        void showError();
    }
}
