/*
 * Presenter for a single result: requestData fetches it and getData returns the current value.
 */
package com.fz.module.viparea.base;

import android.content.Context;

import com.fz.lib.base.mvp.IBasePresenter;

public interface ISimplePresenter<D> extends IBasePresenter {

    D getData();

    void requestData();

    Context getContext();
}
