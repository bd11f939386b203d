/*
 * Fills a ClassTaskOriginalVideoActivity when ARouter injects it. Three services are looked up by
 * route path and cast, and videoId, classId, taskId and isFreeGrade are read from intent extras
 * named after those fields. It reads no grade, courseIdList or isHaveWordExercise extras.
 */
package com.fz.module.dub.originalVideo.single.classTask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassTaskOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassTaskOriginalVideoActivity substitute = (ClassTaskOriginalVideoActivity)target;
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mCompatService = (com.fz.module.service.service.CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    // A missing string extra leaves the field null.
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    substitute.classId = substitute.getIntent().getStringExtra("classId");
    substitute.taskId = substitute.getIntent().getStringExtra("taskId");
    // A missing extra keeps the field's current value, which is false by default.
    substitute.isFreeGrade = substitute.getIntent().getBooleanExtra("isFreeGrade", substitute.isFreeGrade);
  }
}
