/*
 * Fills a TvCourseListFragment's tracking field by looking the service up through ARouter under
 * "/serviceTrack/track", the same path named on that field's Autowired annotation.
 */
package com.fz.module.learn.tvCourseList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class TvCourseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TvCourseListFragment substitute = (TvCourseListFragment)target;
    // The cast assumes the target is a TvCourseListFragment; any other object throws
    // ClassCastException.
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
