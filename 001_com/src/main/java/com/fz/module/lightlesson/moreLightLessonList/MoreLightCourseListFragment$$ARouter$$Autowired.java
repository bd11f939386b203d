/*
 * Fills the two @Autowired fields of a MoreLightCourseListFragment, each resolved through the
 * ARouter singleton: the track service from /serviceTrack/track and the light-lesson dependence
 * from /dependenceLightLesson/lightLesson.
 */
package com.fz.module.lightlesson.moreLightLessonList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreLightCourseListFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Only a MoreLightCourseListFragment may be passed in; any other target throws
        // ClassCastException here.
        MoreLightCourseListFragment substitute = (MoreLightCourseListFragment)target;
        substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mDependence = (com.fz.module.lightlesson.service.LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
    }
}
