/*
 * Fills the three service fields of LearnResultNewFragment with objects that ARouter looks up by
 * route path. Each path matches the @Autowired name on the corresponding field. The
 * SerializationService it fetches is stored but never used in the injection itself.
 */
package com.fz.module.lightlesson.learnResult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnResultNewFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    public void inject(Object target) {
        // If the Robust patch proxy reports the call as handled, the patched code has taken over
        // and no field is filled.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9827, new Class[]{Object.class}, Void.TYPE).isSupported) return;

        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a LearnResultNewFragment, or this cast throws.
        LearnResultNewFragment substitute = (LearnResultNewFragment) target;
        substitute.mDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    }
}
