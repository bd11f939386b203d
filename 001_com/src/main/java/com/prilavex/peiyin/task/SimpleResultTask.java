/*
 * Base for tasks whose requestData returns a Result. The reply is checked with Result.CheckResult
 * and ends in the abstract onSuccess or in onFailure, which does nothing unless overridden. The
 * constructor sets the wait dialog text from a string resource; this only takes effect when
 * ProgressTask created a dialog.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SimpleResultTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSuccess();

    public SimpleResultTask(Context context) {
        super(context);
        setDialogMessageRes(2131824128);
    }

    @Override
    public void notifyListener(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26668, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleResult((Result) result);
    }

    public void handleResult(Result result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26667, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Result.CheckResult(result, this.context)) {
            onSuccess();
        } else {
            onFailure();
        }
    }

    public void onFailure() {
    }
}
