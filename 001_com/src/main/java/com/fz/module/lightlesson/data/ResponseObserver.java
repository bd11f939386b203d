/*
 * Routes a server Response to either onDataReceived or onError by its status code, and turns each
 * non-success code into a typed exception. onSuccess casts the raw value to T and hands it to
 * dispatchResponse. Any exception thrown by onDataReceived is also passed to onError. onError logs
 * any non-null error. For AuthException it asks the router to log in again; for other errors it
 * reports to the tracking service.
 */
package com.fz.module.lightlesson.data;

import android.util.Log;

import com.fz.lib.logger.FZLogger;
import com.fz.module.lightlesson.common.LightLessonException;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;

import java.util.Locale;

/**
 * Implements the raw SingleObserver type, so onSuccess receives Object and the cast to T is
 * unchecked. A value that is not a Response throws ClassCastException at that cast.
 */
public abstract class ResponseObserver<T extends Response> implements SingleObserver {
    private static final String TAG = "ResponseObserver";
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void dispatchResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7763,
                new Class[]{Response.class}, void.class).isSupported) {
            return;
        }
        // Only status 1 reaches onDataReceived. Codes 0 and 403 pass msg unchanged. Any other code
        // is prefixed, so status 500 with msg "busy" becomes ServerException "(500)busy".
        if (response.status == Response.STATUS_SUCCESS) {
            try {
                onDataReceived(response);
            } catch (Exception e) {
                onError(e);
            }
        } else if (response.status == Response.STATUS_FAIL) {
            this.onError(new ServerException(response.msg));
        } else if (response.status == Response.STATUS_403) {
            this.onError(new AuthException(response.msg));
        } else {
            this.onError(
                    new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7764, new Class[]{Throwable.class},
                void.class).isSupported) {
            return;
        }
        if (e != null) {
            FZLogger.log(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
        }
        // AuthException leads to a re-login and is not sent to tracking.
        if (e instanceof AuthException) {
            Router.getInstance().reLogin();
        } else {
            TrackService service = (TrackService)
                    Router.getInstance().navigateByPath("/serviceTrack/track");
            if (service != null && e != null) {
                service.trackException(new LightLessonException(e));
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 7765, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        dispatchResponse((T) o);
    }

    public abstract void onDataReceived(T response);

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
}
