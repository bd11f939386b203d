/*
 * Maps a LoadingState onto the matching refresh view call, and treats null as loading.
 */
package com.fz.module.dub.common.bindingAdapter;

import com.fz.lib.ui.refreshview.base.BaseRefreshView;
import com.fz.module.dub.common.bean.LoadingState;

public class LoadingStateBindingAdapter {
    public static void setLoadingState(BaseRefreshView baseRefreshView, LoadingState loadingState) {
        if (loadingState == null) {
            baseRefreshView.showLoading();
            return;
        }
        // NO_MORE and HAVE_MORE both show the list and pass whether more pages remain.
        // SHOW_CONTENT has no case, so it leaves the view unchanged.
        switch (loadingState) {
            case LOADING:
                baseRefreshView.showLoading();
                break;
            case EMPTY:
                baseRefreshView.showEmpty();
                break;
            case ERROR:
                baseRefreshView.showError();
                break;
            case NO_MORE:
                baseRefreshView.showList(false);
                break;
            case HAVE_MORE:
                baseRefreshView.showList(true);
                break;
        }
    }
}
