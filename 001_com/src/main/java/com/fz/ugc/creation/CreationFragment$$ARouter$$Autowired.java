/*
 * Fills CreationFragment's two service fields by resolving route paths through ARouter; inject
 * must run on a CreationFragment before either field is read, and the fragment requests injection
 * at the start of initView.
 */
package com.fz.ugc.creation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.service.TrackService;

public class CreationFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast unchecked, so passing any other object throws ClassCastException.
    CreationFragment substitute = (CreationFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
  }
}
