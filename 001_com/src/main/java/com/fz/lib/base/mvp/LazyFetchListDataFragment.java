/*
 * Gives the list fragment a lazy first load. The first of onViewCreated or a visible hint that
 * finds the view created, the hint true and nothing loaded yet calls lazyLoad, once per view.
 * onDestroyView resets both flags, so a recreated view loads again.
 */
package com.fz.lib.base.mvp;

import android.os.Bundle;
import android.view.View;

public abstract class LazyFetchListDataFragment<P extends ListDataContract.Presenter<D>, D>
        extends ListDataFragment<P, D> {

    protected boolean viewCreated;

    protected boolean dataLoaded;

    private void fetchData() {
        // Set before loading, so later visibility hints for this view see the load as done.
        dataLoaded = true;
        lazyLoad();
    }

    /**
     * The first load once the view exists and is visible; subclasses may load differently.
     */
    public void lazyLoad() {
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
     * Replaces MvpFragment's hook, so view creation alone does not load.
     */
    @Override
    public void subscribe() {
        // do nothing
    }
}
