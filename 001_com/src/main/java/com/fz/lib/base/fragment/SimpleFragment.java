/*
 * Gives a plain base fragment the same presenter lifecycle as the toolbar variant. It subscribes
 * after the view is created and unsubscribes when the view is destroyed, skipping both while the
 * presenter is null.
 */
package com.fz.lib.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public abstract class SimpleFragment<P extends IBasePresenter> extends BaseFragment implements IBaseView<P> {

    protected P presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    public void assignPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * onViewCreated calls this rather than the presenter directly, so an override decides whether
     * creating the view starts loading.
     */
    public void subscribe() {
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe();
    }

    @Override
    public void setPresenter(P presenter) {
        assignPresenter(presenter);
    }
}
