/*
 * State contract for a list's load-more view: loading, error text or no more data.
 */
package refactor.common.baseUi;

import android.view.View;

public interface FZILoadMoreView  {
    View getView();
    void showLoading();
    void hideLoading();
    void showErrorMessage(String message);
    void showNoMore();
}
