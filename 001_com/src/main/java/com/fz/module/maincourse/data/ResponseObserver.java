/*
 * Routes a Response by its status code. STATUS_SUCCESS goes to the subclass's onResponse, and
 * every other code becomes an exception passed to onError. onError re-logs in on an AuthException
 * and otherwise sends the error to the tracking service. Subclasses implement onResponse and
 * onSubscribe.
 */
package com.fz.module.maincourse.data;

import com.fz.module.maincourse.MainCourseConfig;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;

import java.util.Locale;

/**
 * 此类集中处理了Response的error
 * 对Response的处理只实现onResponse即可
 */
public abstract class ResponseObserver<T extends Response> implements SingleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void handleResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11260, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status 1 goes to onResponse, and an Exception thrown there is routed to onError as well.
        // The response must be non-null, because status is read outside the try.
        if (response.status == Response.STATUS_SUCCESS) {
            try {
                onResponse(response);
            } catch (Exception e) {
                onError(e);
            }
        } else if (response.status == Response.STATUS_FAIL) {
            onError(new ServerException(response.msg));
        } else if (response.status == Response.STATUS_403) {
            onError(new AuthException(response.msg));
        } else {
            // Unknown codes keep the number in the message; for example, status 500 with msg
            // "busy" gives "(500)busy".
            onError(new ServerException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
        }

    }

    public abstract void onResponse(T response);

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 11262, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast: T erases to Response, so a success value that is not a Response throws
        // ClassCastException here.
        handleResponse((T) o);
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11261, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (MainCourseConfig.enabled) {
            e.printStackTrace();
        }
        if (e instanceof AuthException) {
            // An auth failure triggers re-login and is not sent to the tracking service.
            Router.getInstance().reLogin();
        } else {
            TrackService mTrackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            if (mTrackService != null && e != null) {
                mTrackService.trackException(new MainCourseException(e));
            }
        }
    }

    public static class ServerException extends Exception {


        /**
         * Package-private constructors, so only code in this package can create these exceptions.
         */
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
