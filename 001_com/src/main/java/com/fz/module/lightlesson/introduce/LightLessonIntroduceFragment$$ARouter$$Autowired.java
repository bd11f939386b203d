/*
 * Fills the three @Autowired service fields of LightLessonIntroduceFragment by building a route
 * for each annotation's path with ARouter and casting what navigation() returns.
 */
package com.fz.module.lightlesson.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonIntroduceFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports isSupported, the redirect held in changeQuickRedirect has handled
    // the call, so no field is injected.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9674, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a LightLessonIntroduceFragment, otherwise this cast throws
    // ClassCastException.
    LightLessonIntroduceFragment substitute = (LightLessonIntroduceFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
  }
}
