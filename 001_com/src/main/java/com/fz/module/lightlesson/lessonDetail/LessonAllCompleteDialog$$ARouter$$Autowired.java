/*
 * Fills the dialog's two service fields by resolving their router paths, so the dialog can track
 * events and clear the lesson cache.
 */
package com.fz.module.lightlesson.lessonDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LessonAllCompleteDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonAllCompleteDialog substitute = (LessonAllCompleteDialog)target;
    // The navigation result is cast to the field type, so a path resolving to another type fails
    // here.
    substitute.mDependence = (com.fz.module.lightlesson.service.LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
