/*
 * Fills MiniVideoCollectListFragment's @Autowired field: inject looks up ARouter's
 * SerializationService, casts the target to that fragment, and sets mTrackService to whatever the
 * "/serviceTrack/track" route navigates to, cast to TrackService.
 */
package com.fz.module.minivideo.collect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class MiniVideoCollectListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MiniVideoCollectListFragment substitute = (MiniVideoCollectListFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
