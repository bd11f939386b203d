/*
 * Gives presenters empty default versions of every hook, so a subclass overrides only the ones it
 * needs; BaseActivity and BaseFragment call onResume, onPause and onDestroy on each presenter
 * added to them.
 */
package com.prilavex.peiyin.baseclass;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZIBasePresenter;

public abstract class BasePresenter implements FZIBasePresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public void start() {
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void loadData() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    @Override
    public void unsubscribe() {
    }
}
