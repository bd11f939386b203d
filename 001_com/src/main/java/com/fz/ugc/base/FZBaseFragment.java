/*
 * Base fragment that holds a presenter of type P, the host activity and one ProgressDialog,
 * created lazily and reused for every wait. mActivity is set in onAttach, and until then showing
 * the dialog and finish() do nothing. showProgress/hideProgress and setProgressText delegate to
 * the waiting-dialog methods.
 */
package com.fz.ugc.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the UGC fragments: holds the presenter and the activity, and shows a waiting dialog
 * while work is in progress.
 */
public class FZBaseFragment<P> extends Fragment {

    protected P presenter;
    protected Activity mActivity;

    private ProgressDialog waitingDialog;
    /**
     * The default used by showProgress(). setDialogCancelable changes it and also applies it to a
     * dialog that already exists.
     */
    private boolean dialogCancelable = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void setDialogCancelable(boolean cancelable) {
        dialogCancelable = cancelable;
        if (waitingDialog != null) {
            waitingDialog.setCancelable(cancelable);
        }
    }

    public void showProgress() {
        // Passes a null message, so the dialog shows without text and with the current
        // dialogCancelable value.
        showWaitingDialogWithMessage(null, dialogCancelable);
    }

    public void showWaitingDialogWithMessage(String message, boolean cancelable) {
        // Skips when the fragment is not yet attached or the activity is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The dialog is created once and reused, so cancelable and message are set again on every
        // show.
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(mActivity);
        }
        waitingDialog.setCancelable(cancelable);
        waitingDialog.setMessage(message);
        waitingDialog.show();
    }

    /** Changes the text of the waiting dialog while it shows. */
    public void setWaitingMessage(String message) {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.setMessage(message);
        }
    }

    public void setProgressText(String text) {
        setWaitingMessage(text);
    }

    public void cancelWaitingDialog() {
        // Dismisses only a dialog that is showing; the instance is kept for the next show.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    public void hideProgress() {
        cancelWaitingDialog();
    }

    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
