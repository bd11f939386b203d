/*
 * Contract for a presenter bound to a BaseView type: attachView links a view and detachView
 * releases it.
 */
package com.sylanix.lib_common.base;

public interface Presenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}
