/*
 * Fragment base that waits to load until the fragment is visible to the user and its view exists;
 * fetchData then subscribes the presenter and calls the subclass's loadData. onViewCreated and
 * setUserVisibleHint both go through fetchIfVisible because either event can come last.
 * onDestroyView clears both flags, so a recreated view fetches again.
 */
package com.fz.module.viparea.base;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.base.mvp.IBasePresenter;

/**
 * 延迟加载fragment
 */
public abstract class MyLazyFetchFragment<P extends IBasePresenter> extends MvpFragment<P>{
    protected boolean viewCreated;
    protected boolean fetched;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void subscribe() {
    }

    public void fetchIfVisible() {
        // All three conditions must hold; fetched stops a second load when visibility toggles
        // again on the same view.
        if (getUserVisibleHint() && !fetched && viewCreated) {
            fetchData();
        }
    }

    public void fetchData(){
        fetched = true;
        presenter.subscribe();
        loadData();
    }

    public abstract void loadData();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        fetched = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        fetchIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fetchIfVisible();
        }
    }
}
