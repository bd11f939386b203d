/*
 * Base SingleObserver whose onSubscribe and onSuccess do nothing and whose onError reports the
 * failure to a tracking service. Subclasses override only the callbacks they need.
 */
package com.fz.module.maincourse.data;

import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DefaultSingleObserver<T> implements SingleObserver<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11258, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tracking service is looked up by router path on every error. When the router returns
        // null, the error is silently dropped.
        TrackService mTrackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (mTrackService != null) {
            mTrackService.trackException(new MainCourseException(e));
        }
    }
}
