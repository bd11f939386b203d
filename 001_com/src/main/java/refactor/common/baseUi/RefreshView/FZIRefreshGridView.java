/*
 * Swipe-refresh view contract that also exposes the grid it scrolls.
 */
package refactor.common.baseUi.RefreshView;

import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;

public interface FZIRefreshGridView extends FZIBaseSwipeRefreshView {
    FZGridViewWithHeadFoot getGridView();
}
