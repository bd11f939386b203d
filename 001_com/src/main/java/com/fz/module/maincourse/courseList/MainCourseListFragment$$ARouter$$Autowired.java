/*
 * Fills the tracking service field of a MainCourseListFragment by resolving the
 * /serviceTrack/track route through ARouter.
 */
package com.fz.module.maincourse.courseList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class MainCourseListFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a MainCourseListFragment, or this cast throws ClassCastException. The
        // route string matches the name in the field's @Autowired annotation.
        MainCourseListFragment substitute = (MainCourseListFragment)target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
