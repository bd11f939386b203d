/*
 * Maps a LoadingState onto a BaseRefreshView: null or LOADING shows the loader, EMPTY and ERROR
 * show their pages, and NO_MORE and HAVE_MORE show the list with false and true respectively.
 */
package refactor.common;

import com.fz.lib.ui.refreshview.base.BaseRefreshView;

public class LoadingStateBindingAdapter {

    public static void bindLoadingState(BaseRefreshView view, LoadingState loadingState) {
        if (loadingState == null) {
            view.showLoading();
            return;
        }
        switch (loadingState) {
            case LOADING:
                view.showLoading();
                break;
            case EMPTY:
                view.showEmpty();
                break;
            case ERROR:
                view.showError();
                break;
            case NO_MORE:
                view.showList(false);
                break;
            case HAVE_MORE:
                view.showList(true);
                break;
            // MODAL_LOADING, MODAL_DISMISS and SHOW_CONTENT leave the view unchanged.
            default:
        }
    }
}
