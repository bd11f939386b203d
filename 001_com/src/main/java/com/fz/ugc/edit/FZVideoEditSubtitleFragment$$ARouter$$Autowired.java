/*
 * Fills the subtitle fragment's router-injected field: inject fetches the serialization service,
 * casts the target to FZVideoEditSubtitleFragment and assigns its mTrackService from the
 * "/serviceTrack/track" route.
 */
package com.fz.ugc.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class FZVideoEditSubtitleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZVideoEditSubtitleFragment substitute = (FZVideoEditSubtitleFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
