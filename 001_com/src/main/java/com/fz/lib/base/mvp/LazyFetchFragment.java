/*
 * Delays the presenter's subscribe until the view exists and the fragment is visible to the user,
 * running it once per view. Both onViewCreated and a visible hint try to load, and the first to
 * find all conditions met does it. onDestroyView clears both flags, so a recreated view loads
 * again.
 */
package com.fz.lib.base.mvp;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.base.fragment.MvpFragment;

public abstract class LazyFetchFragment<P extends IBasePresenter> extends MvpFragment<P> {

    protected boolean viewCreated;

    protected boolean dataLoaded;

    private void fetchData() {
        dataLoaded = true;
        presenter.subscribe();
    }

    private void tryFetchData() {
        if (getUserVisibleHint() && !dataLoaded && viewCreated) {
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryFetchData();
        }
    }

    /**
     * Left empty so the base onViewCreated does not subscribe before visibility is known.
     */
    @Override
    public void subscribe() {
        // do nothing
    }
}
