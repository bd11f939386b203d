/*
 * Turns a server Response delivered to an RxJava single into either a data callback or an error.
 * onSuccess casts the value to T and passes it to handleResponse, which routes on status.
 * Subclasses supply onData and onSubscribe. onError serves both Rx errors and status failures, and
 * it only prints the stack trace unless overridden.
 */
package com.fz.module.common.pay.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;

import java.util.Locale;

public abstract class ResponseObserver<T extends Response> implements SingleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onData(T data);

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2522, new Class[]{Throwable.class},
                void.class).isSupported) {
            return;
        }
        e.printStackTrace();

        if (e instanceof AuthException) {
            // authentication failures get no handling beyond the stack trace
        }
    }

    public final void handleResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2521,
                new Class[]{Response.class}, void.class).isSupported) {
            return;
        }
        if (response.status == 1) {
            //成功
            try {
                // An exception thrown by the subclass's onData is caught and sent to onError
                // rather than escaping into the Rx chain.
                onData(response);
            } catch (Exception e) {
                onError(e);
            }
        } else if (response.status == 0) {
            //失败
            onError(new ServerException(response.msg));
        } else if (response.status == 403) {
            //身份认证失败
            onError(new AuthException(response.msg));
        } else {
            // Any status other than 1, 0 or 403 keeps its code in the message: status 500 with msg
            // busy gives (500)busy.
            onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2523,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        handleResponse((T) response);
    }

    public static class AuthException extends Exception {

        AuthException(String msg) {
            super(msg);
        }
    }

    public static class ServerException extends Exception {
        ServerException(String msg) {
            super(msg);
        }
    }
}
