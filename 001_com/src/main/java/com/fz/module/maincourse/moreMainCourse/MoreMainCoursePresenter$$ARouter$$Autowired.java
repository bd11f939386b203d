/*
 * Fills MoreMainCoursePresenter's mTrackService by building the router path "/serviceTrack/track"
 * through ARouter. inject casts its argument to that presenter, so any other target type throws
 * ClassCastException, and it looks up SerializationService before that cast.
 */
package com.fz.module.maincourse.moreMainCourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMainCoursePresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    public MoreMainCoursePresenter$$ARouter$$Autowired() {
    }

    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12213, new Class[]{Object.class}, void.class).isSupported) {
            return;
        } else {
            this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
            MoreMainCoursePresenter presenter = (MoreMainCoursePresenter) target;
            // Assigns the package-private field directly, which works because this class shares
            // the presenter's package.
            presenter.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        }
    }
}
