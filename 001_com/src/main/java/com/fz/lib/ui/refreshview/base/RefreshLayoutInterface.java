package com.fz.lib.ui.refreshview.base;

import android.view.ViewGroup;

/**
 * The pull-to-refresh layout a refresh view wraps its content in.
 */
public interface RefreshLayoutInterface {

    interface OnRefreshListener {
        void onRefresh();
    }

    ViewGroup getSelf();

    void setRefreshEnable(boolean enable);

    void setOnRefreshListener(OnRefreshListener onRefreshListener);

    void setRefreshing(boolean refreshing);
}
