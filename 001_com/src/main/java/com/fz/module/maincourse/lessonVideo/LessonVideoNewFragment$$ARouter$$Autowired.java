/*
 * Fills the lesson video fragment's three service fields by resolving each one from ARouter by its
 * route path, with one navigation per field, so the target passed in must be a
 * LessonVideoNewFragment.
 */
package com.fz.module.maincourse.lessonVideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.VideoCacheService;

public class LessonVideoNewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonVideoNewFragment substitute = (LessonVideoNewFragment)target;
    // Each navigation() result is cast to the field's type. A route bound to an object of another
    // type therefore fails here with a ClassCastException rather than later in the fragment.
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
