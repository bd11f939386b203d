/*
 * Fills the two route-injected fields of a RecordView by looking up the track service and the main
 * course dependence through their route paths. The target is cast to RecordView, so any other
 * object throws ClassCastException.
 */
package com.fz.module.maincourse.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.MainCourseDependence;
import com.fz.module.service.service.TrackService;

public class RecordView$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is looked up on every call before the fields are set.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RecordView substitute = (RecordView)target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mDependence = (MainCourseDependence) ARouter.getInstance().build("/dependenceMainCourse/mainCourse").navigation();
    }
}
