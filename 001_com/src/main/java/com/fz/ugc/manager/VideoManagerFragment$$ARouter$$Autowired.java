/*
 * Fills the @Autowired field of a VideoManagerFragment: inject casts the target and sets
 * mTrackService to the service ARouter resolves at "/serviceTrack/track", which the fragment's
 * tracking methods call.
 */
package com.fz.ugc.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class VideoManagerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoManagerFragment substitute = (VideoManagerFragment)target;
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
