/*
 * Fills the @Autowired mTrackService field of a LessonUnitVH by building the "/serviceTrack/track"
 * route through ARouter, and any other target type fails the cast.
 */
package com.fz.module.lightlesson.lessonMain.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class LessonUnitVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonUnitVH substitute = (LessonUnitVH)target;
    // navigation() returns Object, so the result is cast to TrackService before it is assigned to
    // the field.
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
