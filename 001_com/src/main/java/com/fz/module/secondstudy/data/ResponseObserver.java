/*
 * Turns a Response delivered to a SingleObserver into either onData or onError: onSuccess casts
 * the value to T and passes it to handleResponse, which sorts it by status. Subclasses implement
 * onData and receive the whole response, not only its data field.
 */
package com.fz.module.secondstudy.data;

import com.fz.module.service.router.Router;

import io.reactivex.SingleObserver;

import java.util.Locale;

/**
 * 处理HTTP响应
 */
public abstract class ResponseObserver<T extends Response> implements SingleObserver {

    public static class ServerException extends Exception {
        ServerException(String message) {
            super(message);
        }
    }

    public static class AuthException extends Exception {
        AuthException(String message) {
            super(message);
        }
    }

    public abstract void onData(T data);

    public final void handleResponse(T response) {
        if (response.status == Response.STATUS_SUCCESS) {
            onData(response);
        } else if (response.status == Response.STATUS_FAIL) {
            onError(new ServerException(response.msg));
        } else if (response.status == Response.STATUS_403) {
            onError(new AuthException(response.msg));
        } else {
            // Any other status keeps its code in the message, e.g. status 500 with msg "busy"
            // gives "(500)busy".
            onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
        }
    }

    /**
     * Only AuthException triggers re-login here; other errors are ignored, and an override that
     * skips super also drops the re-login.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof AuthException) {
            Router.getInstance().reLogin();
        }
    }

    @Override
    public void onSuccess(Object o) {
        handleResponse((T) o);
    }
}
