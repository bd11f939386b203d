/*
 * Sets the track service of a MoreLightCourseListPresenter by resolving the /serviceTrack/track
 * route through the ARouter singleton.
 */
package com.fz.module.lightlesson.moreLightLessonList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreLightCourseListPresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other type makes this cast throw ClassCastException.
        MoreLightCourseListPresenter substitute = (MoreLightCourseListPresenter)target;
        substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
