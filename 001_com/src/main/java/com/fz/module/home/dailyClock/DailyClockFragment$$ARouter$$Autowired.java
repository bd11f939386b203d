/*
 * Fills the two service fields of a DailyClockFragment passed to inject by asking ARouter for the
 * objects registered at the user and track route paths. The target must be that fragment, since it
 * is cast before use.
 */
package com.fz.module.home.dailyClock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class DailyClockFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyClockFragment substitute = (DailyClockFragment)target;
    // These paths must match the names in the fragment's @Autowired annotations. A wrong path
    // leaves the fragment with whatever navigation() returns for it.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
