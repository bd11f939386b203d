/*
 * Injects LearnResultFragment's service fields through ARouter. It looks up each service by the
 * same path given in the fragment's @Autowired annotations and casts it to the field's type.
 */
package com.fz.module.lightlesson.learnResult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;

public class LearnResultFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LearnResultFragment, or the cast throws ClassCastException.
    LearnResultFragment substitute = (LearnResultFragment)target;
    // Each path must match a registered service, because the navigation result is cast straight
    // into the field.
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
