/*
 * Base presenter that holds the attached view and lazily collects RxJava subscriptions in one
 * CompositeDisposable. detachView drops the view and disposes every subscription added so far.
 */
package com.sylanix.businesslib.base;

import com.sylanix.lib_common.base.BaseView;
import com.sylanix.lib_common.base.Presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter2<T extends BaseView> implements Presenter<T> {

  protected CompositeDisposable disposables;
  protected T view;

  protected void clearDisposables() {
    if (disposables != null) {
      disposables.dispose();
      // Nulling the composite lets a later addDisposable build a fresh one, because a disposed
      // composite would immediately dispose anything added to it.
      disposables = null;
    }
  }

  @Override
  public void detachView() {

    view = null;
    clearDisposables();
  }

  protected void addDisposable(Disposable disposable) {
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(disposable);
  }

  @Override
  public void attachView(T view) {
    this.view = view;
  }
}
