/*
 * Fills the four @Autowired service fields of SecondStudyHomePresenter. It looks each service up
 * through ARouter by the route path named in that field's annotation, then casts the result to the
 * field's type. inject takes the presenter as a plain Object and casts it, so any other target
 * type throws ClassCastException.
 */
package com.fz.module.secondstudy.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyHomePresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Robust patch hook: when a loaded patch claims this method, it returns here and no field is
    // injected.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13968, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondStudyHomePresenter substitute = (SecondStudyHomePresenter)target;
    // Each route string repeats the name in the matching @Autowired annotation on the presenter.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
