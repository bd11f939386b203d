/*
 * Serves as a base SingleObserver whose subscribe and success callbacks do nothing, so subclasses
 * override only what they need. On error it logs the stack trace and sends the throwable, wrapped
 * in LightLessonException, to the tracking service that the router returns for its path.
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
import io.reactivex.disposables.Disposable;

public class DefaultSingleObserver<T> implements SingleObserver<T> {
    private static final String TAG = "DefaultSingleObserver";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Robust hot-fix hook
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7762, new Class[]{Throwable.class},
                void.class).isSupported) {
            return;
        }
        TrackService service = (TrackService)
                Router.getInstance().navigateByPath("/serviceTrack/track");
        // Logging and reporting are both skipped when the router returns no tracking service or
        // the error is null.
        if (service != null && e != null) {
            FZLogger.log(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
            service.trackException(new LightLessonException(e));
        }
    }
}
