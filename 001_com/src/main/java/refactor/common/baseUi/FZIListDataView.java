/*
 * Callbacks a list screen uses for loading, empty state and paging.
 */
package refactor.common.baseUi;

public interface FZIListDataView {
    void showLoading();
    void hideLoading();
    void showEmpty();
    void setLoadMoreEnabled(boolean loadMoreEnabled);
}
