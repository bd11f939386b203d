/*
 * Fills the two service fields of a LessonDetailPresenter by looking each one up through the
 * ARouter singleton by its route path. The presenter's constructor calls
 * ARouter.getInstance().inject(this), which is how these lookups run before the presenter uses
 * either service.
 */
package com.fz.module.syncpractice.lessonDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class LessonDetailPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LessonDetailPresenter, or this cast throws ClassCastException before
    // any field is set.
    LessonDetailPresenter substitute = (LessonDetailPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
