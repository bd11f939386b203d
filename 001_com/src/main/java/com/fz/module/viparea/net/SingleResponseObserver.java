/*
 * Single-based counterpart of ResponseObserver: the one success value is dispatched by its status
 * to handleSuccess or onError, and onError also asks Router to re-login when the error is an
 * AuthException. Unlike the Observable version, no onComplete follows dispatch, and onSubscribe is
 * left for subclasses to implement.
 */
package com.fz.module.viparea.net;

import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;

import java.util.Locale;

public abstract class SingleResponseObserver<T extends Response>
        implements SingleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSuccess(Object response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15953,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        dispatchResponse((T) response);
    }

    public final void dispatchResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15951,
                new Class[]{Response.class}, void.class).isSupported) {
            return;
        }
        // Same status mapping as ResponseObserver. The AuthException raised for 403 is this
        // class's own nested type, and that is the type onError tests for.
        switch (response.status) {
            case Response.STATUS_SUCCESS:
                handleSuccess(response);
                break;
            case Response.STATUS_FAIL:
                onError(new ServerException(response.msg));
                break;
            case Response.STATUS_403:
                onError(new AuthException(response.msg));
                break;
            default:
                onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
                break;
        }
    }

    public abstract void handleSuccess(T response);

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 15952,
                new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        // Only AuthException triggers reLogin. A subclass overriding onError must call super to
        // keep that behaviour, and other exceptions get no handling at this level.
        if (e instanceof AuthException) {
            Router.getInstance().reLogin();
        }
    }

    public static class ServerException extends Exception {
        ServerException(String s) {
            super(s);
        }
    }

    public static class AuthException extends Exception {
        AuthException(String s) {
            super(s);
        }
    }
}
