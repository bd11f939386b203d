/*
 * RxJava single observer for server responses. onSuccess casts the value and hands it to
 * dispatchResponse, which reads status and either calls onSuccessResponse or builds an exception
 * for onError. onError logs every error. An AuthException triggers re-login, while other errors
 * are reported to the tracking service and, when enabled, toasted.
 */
package com.fz.module.common.data;

import android.util.Log;

import com.fz.lib.logger.FZLogger;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;

import java.util.Locale;

public abstract class ResponseObserver<T extends com.fz.module.common.data.Response> implements SingleObserver{

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean showErrorToast;
    private static final String TAG = ResponseObserver.class.getSimpleName();

    public final void dispatchResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2372, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response throws NullPointerException here. Status 1 means success; example:
        // status 500 with msg "busy" reaches the last branch and reports "(500)busy".
        if (response.status == 1) {
            try {
                onSuccessResponse(response);
            } catch (Exception e) {
                // An exception from the subclass handler takes the same error path as a server
                // failure.
                onError(e);
            }
        } else if (response.status == 0) {
            onError(new ServerException(response.msg));
        } else if (response.status == 403) {
            onError(new AuthException(response.msg));
        } else {
            onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2373, new Class[]{Throwable.class}, Void.TYPE).isSupported || e == null) {
            return;
        }
        FZLogger.log(FZLogger.buildTag(TAG), Log.getStackTraceString(e));
        // Auth failures only trigger re-login; they are neither tracked nor toasted.
        if (e instanceof AuthException) {
            Router.getInstance().reLogin();
        } else {
            TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            if (trackService != null)
                trackService.trackException(new CommonException(e));
            if (showErrorToast) {
                ToastUtils.show(e.getMessage());
            }
        }
    }

    public abstract void onSuccessResponse(T response);

    public ResponseObserver() {
    }

    public ResponseObserver(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2374, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // After erasure this casts to Response, so a value that is not a Response throws
        // ClassCastException here.
        dispatchResponse((T) o);
    }

    /**
     * The constructors are package-private, so only code in this package creates these exceptions.
     */
    public static class ServerException extends Exception {

        ServerException(String msg) {
            super(msg);
        }
    }

    public static class AuthException extends Exception {
        AuthException(String msg) {
            super(msg);
        }
    }
}
