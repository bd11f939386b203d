/*
 * Injects only the tracking service into MainCoursePosterFragment, resolving it through the
 * "/serviceTrack/track" route. The fragment has no Intent-backed fields to fill.
 */
package com.fz.module.maincourse.coursePoster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class MainCoursePosterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MainCoursePosterFragment, or this cast throws ClassCastException.
    MainCoursePosterFragment substitute = (MainCoursePosterFragment)target;
    substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
