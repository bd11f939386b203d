/*
 * Supplies LightLessonMainTryLookFragment's mTrackService by navigating the router to the
 * "/serviceTrack/track" path and casting the result. The fragment's tracking calls therefore
 * depend on that path resolving to a TrackService.
 */
package com.fz.module.lightlesson.lessonMainTryLook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class LightLessonMainTryLookFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonMainTryLookFragment substitute = (LightLessonMainTryLookFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
