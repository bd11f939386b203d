/*
 * Reports share outcomes to the user as toasts and logs failures. Cancel and success show fixed
 * strings. An error is logged with both its message and code, and the toast shows a formatted
 * string that holds only the message.
 */
package com.fz.lib.loginshare.share;

import android.content.Context;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToastShareCallback implements ShareCallback {
    private static final String TAG = "ToastShareCallback";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only in onError, to format the error text.
     */
    private Context context;

    public ToastShareCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(R.string.lib_loginshare_toast_shared_cancel);
    }

    @Override
    public void onError(String errorMsg, String code) {
        if (PatchProxy.proxy(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 476, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Message and code are joined with no separator, so "no image" with code "0" is logged as
        // "分享失败:no image0".
        FZLogger.error(FZLogger.tag(TAG), "分享失败:" + errorMsg + code);
        ToastUtils.show(context.getString(R.string.lib_loginshare_toast_shared_error, errorMsg));
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(R.string.lib_loginshare_toast_shared_success);
    }
}
