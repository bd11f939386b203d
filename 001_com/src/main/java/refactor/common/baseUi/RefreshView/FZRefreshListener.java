/*
 * Callback for pull-to-refresh and for reaching the end to load another page.
 */
package refactor.common.baseUi.RefreshView;

public interface FZRefreshListener {
    void onRefresh();
    void onLoadMore();
}
