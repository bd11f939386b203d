/*
 * Fills a LessonDetailPresenter's user and track service fields by resolving each one's ARouter
 * path, so the presenter can read the user id and report exceptions without building those
 * services itself.
 */
package com.fz.module.lightlesson.lessonDetail;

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
    // The cast requires target to be a LessonDetailPresenter; any other object throws
    // ClassCastException before either field is set.
    LessonDetailPresenter substitute = (LessonDetailPresenter)target;
    // The path strings match the @Autowired names on the presenter's fields.
    substitute.mUserService = (com.fz.module.service.service.UserService)ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (com.fz.module.service.service.TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
