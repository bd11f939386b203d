/*
 * Marker contract for refreshable recycler views; adds nothing to FZIListDataView.
 */
package refactor.common.baseUi.RefreshView;

import refactor.common.baseUi.FZIListDataView;

public interface FZIRefreshRecyclerView extends FZIListDataView {
}
