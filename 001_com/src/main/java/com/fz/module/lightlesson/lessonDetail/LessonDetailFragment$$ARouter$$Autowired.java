/*
 * Fills LessonDetailFragment's compat and track service fields by building ARouter routes for
 * /serviceCompat/compat and /serviceTrack/track. These paths match the names on the fragment's
 * @Autowired fields. The fragment asks for injection in onCreate, before its views and handlers
 * are set up.
 */
package com.fz.module.lightlesson.lessonDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;

public class LessonDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonDetailFragment substitute = (LessonDetailFragment)target;
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
