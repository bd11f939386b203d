/*
 * Receives a Response from an RxJava Single and turns its status into either a call to
 * handleResponse or an error. onSuccess casts the value to T and calls dispatchResponse: status 1
 * runs handleResponse, status 0 and unknown codes become ServerException, and 403 becomes
 * AuthException. onError prints the stack when DubConfig.DEBUG is set, asks the Router to log in
 * again for AuthException, and otherwise reports the error through the track service when one is
 * found. onSubscribe is left for subclasses to implement.
 */
package com.fz.module.dub.data;

import com.fz.module.dub.DubConfig;
import com.fz.module.dub.common.DubException;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;

import java.util.Locale;

/**
 * 统一处理外层
 *
 * @param <T>
 */
public abstract class ResponseObserver<T extends Response> implements SingleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final, so subclasses change only handleResponse; response must not be null, or reading
     * status throws.
     */
    public final void dispatchResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4093, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.status == Response.STATUS_SUCCESS) {
            // 返回正常的标识
            try {
                handleResponse(response);
            } catch (Exception e) {
                // A failure inside handleResponse goes down the same onError path as a server
                // error.
                onError(e);
            }
        } else {
            if (response.status == Response.STATUS_FAIL) {
                onError(new ServerException(response.msg));
            } else if (response.status == Response.STATUS_403) {
                onError(new AuthException(response.msg));
            } else {
                // Unknown codes put the status before the message; for example, status 500 with
                // msg "busy" gives "(500)busy".
                onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
            }
        }
    }

    /**
     * 处理成功的响应
     *
     * @param response
     */
    public abstract void handleResponse(T response);

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4094, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (DubConfig.DEBUG) {
            e.printStackTrace();
        }
        if (e instanceof AuthException) {
            // 需要重新登录
            Router.getInstance().reLogin();
        } else {
            // The lookup result is cast, and a null result skips reporting.
            TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            if (trackService != null && e != null) {
                trackService.reportException(new DubException(e));
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 4095, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // With T bounded by Response, this cast checks for Response, so any other value fails here
        // with ClassCastException.
        dispatchResponse((T) t);
    }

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
