/*
 * Base for AsyncTask network jobs. onPreExecute may show a WaitDialog, and doInBackground runs the
 * subclass's requestData on a worker thread. onPostExecute then dismisses the dialog, may toast an
 * error and calls notifyListener. By default notifyListener forwards the tag and result to an
 * OnLoadFinishListener, but subclasses override it to route results elsewhere. setShowDialog only
 * takes effect before execute, since onPreExecute reads the flag once.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvonor.publicutils.NetworkUtils;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.util.ExceptionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.FZToast;

public abstract class ProgressTask<T> extends AsyncTask<Void, Void, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    private String errorMessage;
    private OnLoadFinishListener listener;
    protected boolean showDialog;
    private boolean showErrorToast;
    protected String tag;
    protected WaitDialog waitDialog;
    /**
     * Limits doInBackground to one extra attempt per task instance; the flag is never reset.
     */
    private boolean retried;

    public abstract T requestData() throws Exception;

    public ProgressTask(Context context) {
        // Defaults cascade: this path shows the dialog, uses an empty tag and leaves listener
        // null. Only a subclass override of notifyListener can then receive results.
        this(context, true);
    }

    public ProgressTask(Context context, String tag) {
        this(context, true, tag);
    }

    public ProgressTask(Context context, String tag, OnLoadFinishListener listener) {
        this(context, tag);
        this.listener = listener;
    }

    public ProgressTask(Context context, boolean showDialog) {
        this(context, showDialog, "");
    }

    public ProgressTask(Context context, boolean showDialog, String tag) {
        // showErrorToast starts true, and nothing in this class sets it false. showDialog's
        // initial true is overwritten by the parameter below.
        this.showDialog = true;
        this.showErrorToast = true;
        this.context = context;
        this.tag = tag;
        this.showDialog = showDialog;
        // With no context or no theme, waitDialog stays null, and every dialog method below then
        // does nothing.
        if (this.context != null && this.context.getTheme() != null) {
            this.waitDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        }
    }

    // A raw-type subclass's execute() would hand doInBackground(Void...) an Object[]; no argument means no Voids.
    public AsyncTask<Void, Void, T> execute() {
        return execute(new Void[0]);
    }

    public void setDialogMessageRes(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 26660, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.waitDialog != null) {
            this.waitDialog.setMessageText(this.context.getResources().getString(id));
        }
    }

    public void setDialogMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 26659, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.waitDialog != null) {
            this.waitDialog.setMessageText(message);
        }
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public void onPreExecute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPreExecute();
        try {
            // The dialog is shown only for an Activity whose window is active. Exceptions from
            // show are logged and ignored, so the request still runs.
            if (this.showDialog && (this.context instanceof Activity) && ((Activity) this.context).getWindow().isActive() && this.waitDialog != null) {
                this.waitDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public T doInBackground(Void... voids) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{voids}, this, changeQuickRedirect, false, 26662, new Class[]{Void[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        try {
            return requestData();
        } catch (Exception e) {
            e.printStackTrace();
            // Example: the first failure yields a message equal to the resource string. retried
            // becomes true, the message is cleared and requestData runs again. If that attempt
            // succeeds, its result is returned with no error toast. If it fails again, null is
            // returned with errorMessage set.
            this.errorMessage = ExceptionUtils.getErrorMessage(e);
            if (!this.retried && TextUtils.equals(this.errorMessage, this.context.getString(2131823726))) {
                // Retry the request once the error message matches this resource string
                this.retried = true;
                this.errorMessage = null;
                return doInBackground(new Void[0]);
            }
            return null;
        }
    }

    @Override
    public void onPostExecute(T result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26663, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(result);
        try {
            if (this.waitDialog != null && this.waitDialog.isShowing()) {
                this.waitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Results for a finishing Activity are dropped: the dialog is still dismissed but no
        // listener is called. Non-Activity contexts always pass this check.
        if (!(this.context instanceof Activity) || (this.context != null && !((Activity) this.context).isFinishing())) {
            // A toast appears only when an error message exists, toasts are enabled, the message
            // does not contain a second string resource and NetworkUtils reports the network
            // available. notifyListener runs either way, receiving null after a failure.
            if (!(this.errorMessage == null || !this.showErrorToast || this.errorMessage.contains(this.context.getString(2131823847)) || !NetworkUtils.isNetworkAvailable(this.context, true))) {
                FZToast.show(this.context, this.errorMessage);
            }
            notifyListener(result);
        }
    }

    public void notifyListener(T result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26664, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            // The listener is the one given to the three-argument constructor. Without one,
            // results are dropped.
            this.listener.onLoadFinished(this.tag, result);
        }
    }

    public void setDialogCancelable(boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26665, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.waitDialog != null) {
            // Back-press cancelation and touches outside the dialog both follow the same flag.
            this.waitDialog.setCancelable(cancelable);
            this.waitDialog.setCanceledOnTouchOutside(cancelable);
        }
    }
}
