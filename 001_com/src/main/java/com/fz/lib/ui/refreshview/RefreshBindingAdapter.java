/*
 * Maps a LoadingState onto calls to a BaseRefreshView, with null treated the same as LOADING. The
 * state's message is not read.
 */
package com.fz.lib.ui.refreshview;

import com.fz.lib.ui.refreshview.base.BaseRefreshView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefreshBindingAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void applyState(BaseRefreshView baseRefreshView, LoadingState loadingState) {
        if (!PatchProxy.proxy(new Object[]{baseRefreshView, loadingState}, null, changeQuickRedirect, true, 1524, new Class[]{BaseRefreshView.class, LoadingState.class}, Void.TYPE).isSupported) {
            // A missing state shows the loading view.
            if (loadingState == null) {
                baseRefreshView.showLoading();
                return;
            }
            switch (loadingState) {
                case LOADING:
                    baseRefreshView.showLoading();
                    return;
                case RELOADING:
                    // Only starts the refresh indicator; no state here stops it.
                    baseRefreshView.setRefreshing(true);
                    return;
                case ERROR:
                    baseRefreshView.showError();
                    return;
                case NO_MORE:
                    // NO_MORE and HAVE_MORE only toggle paging.
                    baseRefreshView.setHasMore(false);
                    return;
                case HAVE_MORE:
                    baseRefreshView.setHasMore(true);
                    return;
                case EMPTY:
                    baseRefreshView.showEmpty();
                    return;
                // MODAL_LOADING, MODAL_DISMISS and SHOW_CONTENT reach here and change nothing.
                default:
                    return;
            }
        }
    }
}
