/*
 * Presenter lifecycle: fragments subscribe after creating the view and unsubscribe on destroying
 * it.
 */
package com.fz.lib.base.mvp;

public interface IBasePresenter {

    void subscribe();

    void unsubscribe();
}
