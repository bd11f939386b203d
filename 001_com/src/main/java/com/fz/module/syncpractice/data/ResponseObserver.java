/*
 * Routes each server Response by its status. Status 1 goes to onSuccessData. Status 403 becomes an
 * AuthException, and any other status becomes a SyncPracticeException built from the status and
 * message; both go to onError. The default onError asks the router for a new login on
 * AuthException and otherwise reports the error to the track service found by path.
 */
package com.fz.module.syncpractice.data;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.common.SyncPracticeException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * Handles the Response errors in one place: a successful response goes to onSuccessData, any other
 * status to onError.
 */
public abstract class ResponseObserver<T extends Response> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T response) {
        if (response.status == Response.STATUS_SUCCESS) {
            onSuccessData(response);
        } else if (response.status == Response.STATUS_403) {
            onError(new AuthException(response.msg));
        } else {
            // For example, status 500 with msg "busy" yields the message "(500)busy".
            onError(new SyncPracticeException(String.format(Locale.CHINA, "(%d)%s", response.status, response.msg)));
        }
    }

    public void onSuccessData(T response) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof AuthException) {
            Router.getInstance().reLogin();
        } else {
            TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            // The path lookup can return null, and in that case the error is not reported.
            if (trackService != null) {
                trackService.trackError(new SyncPracticeException(e));
            }
        }
    }

    public static class AuthException extends Exception {

        AuthException(String s) {
            super(s);
        }
    }
}
