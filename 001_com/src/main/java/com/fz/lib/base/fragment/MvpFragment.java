/*
 * Ties a presenter to the fragment's view lifecycle. Once the view is created, the presenter is
 * subscribed. When the view is destroyed, it is unsubscribed. Both steps are skipped while no
 * presenter has been set.
 */
package com.fz.lib.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public abstract class MvpFragment<P extends IBasePresenter> extends ToolbarFragment implements IBaseView<P> {

    public P presenter;

    public void assignPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe();
    }

    /**
     * Only stores the presenter, so subscription still waits for onViewCreated.
     */
    @Override
    public void setPresenter(P presenter) {
        assignPresenter(presenter);
    }

    public void subscribe() {
        if (presenter != null) {
            presenter.subscribe();
        }
    }
}
