/*
 * Swipe-refresh view contract exposing its ListView and a divider-hiding call.
 */
package refactor.common.baseUi.RefreshView;

import android.widget.ListView;

public interface FZIRefreshListView extends FZIBaseSwipeRefreshView {
    ListView getListView();
    void hideDivider();
}
