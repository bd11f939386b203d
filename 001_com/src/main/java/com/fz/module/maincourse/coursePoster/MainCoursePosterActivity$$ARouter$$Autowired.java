/*
 * Fills MainCoursePosterActivity's fields when the router injects it. The tracking service is
 * resolved through the "/serviceTrack/track" route, and the lesson id, course id, type and pay
 * flag are read from the launching Intent's extras.
 */
package com.fz.module.maincourse.coursePoster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class MainCoursePosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainCoursePosterActivity substitute = (MainCoursePosterActivity)target;
    substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    // Missing int and boolean extras fall back to the field's current value rather than 0 or
    // false.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isPay = substitute.getIntent().getBooleanExtra("isPay", substitute.isPay);
  }
}
