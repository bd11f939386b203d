/*
 * inject first stores a SerializationService in its own field. It then casts the target to
 * FZVideoEditFragment and fills mTrackService by navigating the route /serviceTrack/track, so any
 * other target type fails the cast.
 */
package com.fz.ugc.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class FZVideoEditFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZVideoEditFragment substitute = (FZVideoEditFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
