/*
 * Fills the injectable service fields of a VideoStudyFragment by asking the ARouter instance for
 * each route path and casting the result to the field's declared type. inject takes the fragment
 * as its target and has to run before any of those fields is read.
 */
package com.fz.module.lightlesson.videoStudy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoStudyFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is anything other than a
        // VideoStudyFragment.
        VideoStudyFragment substitute = (VideoStudyFragment) target;
        // Each path matches the name in the field's @Autowired annotation, and the cast fails at
        // runtime if the provider built for that route is not of the field's type.
        substitute.mVideoCacheService = (com.fz.module.service.service.VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
        substitute.mDependence = (com.fz.module.lightlesson.service.LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
        substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mAppConstantsService = (com.fz.module.service.service.AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
        substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
