/*
 * Fills the presenter's five service fields by looking each one up by route path through ARouter
 * and casting the result to the field's type. It assigns the fields directly, so they must not be
 * private on the presenter. The paths match the names in the presenter's @Autowired annotations.
 */
package com.fz.module.secondstudy.show;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.LocationService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShowPresenter$$ARouter$$Autowired implements ISyringe {
  /**
   * Static hook read by PatchProxy; while it is null, the check at the top of inject lets the
   * normal body run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, the redirected code has handled it and none
    // of the lookups below run.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14154, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a SecondStudyShowPresenter; each navigation
    // result below is cast to its field's type in the same way.
    SecondStudyShowPresenter substitute = (SecondStudyShowPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    substitute.mLocationService = (LocationService) ARouter.getInstance().build("/serviceLocation/location").navigation();
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
