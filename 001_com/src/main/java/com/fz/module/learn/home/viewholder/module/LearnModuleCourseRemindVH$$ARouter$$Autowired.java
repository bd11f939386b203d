/*
 * Fills the four route-annotated service fields of LearnModuleCourseRemindVH when the holder's
 * constructor asks the router to inject it. The target is cast, then each service is looked up by
 * its route path and assigned directly to the matching package-visible field.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearnModuleCourseRemindVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other type is passed in.
    LearnModuleCourseRemindVH substitute = (LearnModuleCourseRemindVH)target;
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mAdJumpService = (com.fz.module.service.service.AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
    substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mLightLessonService = (com.fz.module.lightlesson.service.LightLessonService) ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
  }
}
