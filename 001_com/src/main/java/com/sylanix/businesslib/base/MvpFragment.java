/*
 * Fragment counterpart of the MVP activity base. initView, made final here, creates the presenter
 * and attaches this fragment as its view. dispatchFinish detaches the presenter after the base
 * class's finish work. Errors appear in a lazily built loading dialog and messages appear as
 * toasts, both using the base class's context field.
 */
package com.sylanix.businesslib.base;

import android.content.Context;

import com.sylanix.lib.widget.LoadingDialog;
import com.sylanix.lib.widget.toast.ToastUtils;
import com.sylanix.lib_common.base.BaseFragment;
import com.sylanix.lib_common.base.BaseView;
import com.sylanix.lib_common.base.Presenter;

public abstract class MvpFragment<T extends Presenter> extends BaseFragment implements BaseView {

    protected T presenter;
    private LoadingDialog loadingDialog;

    protected abstract T createPresenter();

    private void initDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String info) {
        ToastUtils.show(context, info);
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
    protected final void initView() {
        // Subclasses cannot override initView, so presenter creation and attachment happen here
        // rather than in onCreate, as they do in the activity.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void dispatchFinish() {
        // The base finish work runs first; only then is the presenter detached and dropped.
        super.dispatchFinish();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public Context getContext() {
        return context;
    }
}
