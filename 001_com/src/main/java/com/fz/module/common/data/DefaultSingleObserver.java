/*
 * Base RxJava single observer that hands a successful value to the subclass's handleSuccess and
 * sends every failure through onError. This includes an exception thrown by handleSuccess. onError
 * logs the stack trace, reports the error to the tracking service when the router finds one, and
 * shows a toast when showErrorToast is set.
 */
package com.fz.module.common.data;

import android.util.Log;

import com.fz.lib.logger.FZLogger;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class DefaultSingleObserver<T> implements SingleObserver<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false unless set elsewhere; it gates the error toast in onError.
     */
    private boolean showErrorToast;
    private static final String TAG = DefaultSingleObserver.class.getSimpleName();

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2369, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Subclass failures take the same logging and tracking path as upstream errors.
        try {
            handleSuccess(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    public abstract void handleSuccess(T response);

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2370, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null error is ignored without logging or tracking.
        if (e == null)
            return;
        FZLogger.log(FZLogger.buildTag(TAG), Log.getStackTraceString(e));
        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (trackService != null)
            trackService.trackException(new CommonException(e));
        if (showErrorToast) {
            ToastUtils.show(e.getMessage());
        }
    }
}
