/*
 * Activity base for the MVP pattern. A subclass supplies its presenter through createPresenter,
 * which runs in onCreate before the base class's creation work. initView attaches this activity as
 * the presenter's view, and dispatchFinish detaches it and dismisses the shared loading dialog.
 * That dialog is built lazily on first need and reused by showLoading(title, cancelable) and
 * showError.
 */
package com.sylanix.businesslib.base;

import android.content.Context;
import android.os.Bundle;

import com.sylanix.lib.widget.LoadingDialog;
import com.sylanix.lib.widget.toast.ToastUtils;
import com.sylanix.lib_common.base.BaseActivity;
import com.sylanix.lib_common.base.BaseView;
import com.sylanix.lib_common.base.Presenter;

public abstract class MvpActivity<T extends Presenter> extends BaseActivity implements BaseView {

    protected T presenter;
    private LoadingDialog loadingDialog;

    /**
     * May return null; every use of the presenter below checks for null first.
     */
    protected abstract T createPresenter();

    private void initDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Cancelable is set on the one reused dialog, so the value carries over to later showError
     * calls, which never change it.
     */
    public void showLoading(String title, boolean cancelable) {
        initDialog();
        if (loadingDialog != null) {
            loadingDialog.setMessage(title);
            loadingDialog.show();
            loadingDialog.setCancelable(cancelable);
        }
    }

    @Override
    public void showMessage(String info) {
        ToastUtils.show(this, info);
    }

    @Override
    public void showError(String msg) {
        initDialog();
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void initView() {
        super.initView();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void dispatchFinish() {
        // Detaching before super.dispatchFinish clears the presenter's view reference and, for
        // BasePresenter2-based presenters, disposes their subscriptions.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.dispatchFinish();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter already exists for anything the base
        // class runs during creation.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }
}
