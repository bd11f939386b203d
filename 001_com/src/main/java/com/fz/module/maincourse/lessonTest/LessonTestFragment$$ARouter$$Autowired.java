/*
 * Fills the service fields of a LessonTestFragment through ARouter. inject first fetches the
 * SerializationService, then casts the target and assigns each @Autowired field the object that
 * navigation returns for that field's route path. Each result is cast to the field's type.
 */
package com.fz.module.maincourse.lessonTest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.MainCourseDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonTestFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the Robust PatchProxy reports the call as supported, the redirected code has already
    // run, so injection is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11606, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LessonTestFragment, or this cast throws ClassCastException.
    LessonTestFragment substitute = (LessonTestFragment)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mDependence = (MainCourseDependence) ARouter.getInstance().build("/dependenceMainCourse/mainCourse").navigation();
  }
}
