/*
 * Turns each Observable emission into a call to handleSuccess or onError based on its Response
 * status. Subclasses supply handleSuccess and onError, while onSubscribe and onComplete do nothing
 * by default.
 */
package com.fz.module.viparea.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

public abstract class ResponseObserver<T extends Response> implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15950,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        dispatchResponse((T) response);
    }

    public final void dispatchResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15949,
                new Class[]{Response.class}, void.class).isSupported) {
            return;
        }
        // Status 1 goes to handleSuccess, 0 becomes a ServerException carrying the server message,
        // and 403 an AuthException; any other code also becomes a ServerException.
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
                // For status 500 and msg "busy" the message is "(500)busy".
                onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
                break;
        }
        // onComplete runs after every outcome, error paths included, so an override of it cannot
        // assume success.
        onComplete();
    }

    public abstract void handleSuccess(T response);

    @Override
    public void onComplete() {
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
