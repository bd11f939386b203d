/*
 * Base RxJava SingleObserver that sorts a Response by status before any subclass code sees it.
 * onSuccess casts the emitted value and hands it to handleResponse. Status 1 or 100 first passes
 * mini_toast to the router's mini program service, if one is found, and then calls onResponse;
 * status 0 and 403 become ServerException and AuthException, and other codes become a
 * ServerException. onError reports errors to the track service as a LearnException and sends
 * AuthException cases to re-login.
 */
package com.fz.module.learn.data;

import com.fz.module.learn.common.LearnException;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.MiniProgramService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;

import java.util.Locale;

public abstract class ResponseObserver<T extends Response> implements SingleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onSuccess(Object o) {
        // Robust hot-patch hook: if a patch is installed for this method, the patch runs instead
        // and the body is skipped.
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6670, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleResponse((T) o);
    }

    public final void handleResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6668, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.status == Response.STATUS_SUCCESS_CACHE || response.status == Response.STATUS_SUCCESS) {
            MiniProgramService miniProgramService = (MiniProgramService) Router.getInstance().navigateByPath("/serviceMiniProgram/miniProgram");
            if (miniProgramService != null) {
                miniProgramService.showMiniPrograms(response.mini_toast);
            }
            onResponse(response);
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

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6669, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }

        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (trackService != null) {
            trackService.trackError(new LearnException(e.getMessage()));
        }
        // Only a 403 reply produces AuthException here, so only that case forces re-login, and it
        // does so after the error has been tracked.
        if (e instanceof AuthException) {
            Router.getInstance().reLogin();
        }
    }

    /**
     * Called only for status 1 or 100, after mini_toast has been handed off. Subclasses must also
     * implement onSubscribe, which this class leaves abstract.
     */
    public abstract void onResponse(T response);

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
