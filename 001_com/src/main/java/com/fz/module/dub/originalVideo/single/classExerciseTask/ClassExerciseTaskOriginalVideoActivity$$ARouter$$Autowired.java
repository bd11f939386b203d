/*
 * Copies routed services and launch extras into a ClassExerciseTaskOriginalVideoActivity when
 * ARouter's injection runs on it. Each service field gets the object found at its route path, cast
 * to the field's type. Each string field gets the intent extra with the same name as the field, or
 * null when the extra is absent.
 */
package com.fz.module.dub.originalVideo.single.classExerciseTask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassExerciseTaskOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassExerciseTaskOriginalVideoActivity substitute = (ClassExerciseTaskOriginalVideoActivity)target;
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mCompatService = (com.fz.module.service.service.CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    // Extra keys are the activity's field names, so a caller must put "videoId", not the
    // fragment's "video_id" key.
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    substitute.classId = substitute.getIntent().getStringExtra("classId");
    substitute.courseIdList = substitute.getIntent().getStringExtra("courseIdList");
    substitute.taskId = substitute.getIntent().getStringExtra("taskId");
    substitute.grade = substitute.getIntent().getStringExtra("grade");
    // The default is the field's current value, so a missing boolean extra leaves the field as it
    // was (false unless set earlier).
    substitute.isHaveWordExercise = substitute.getIntent().getBooleanExtra("isHaveWordExercise", substitute.isHaveWordExercise);
    substitute.isFreeGrade = substitute.getIntent().getBooleanExtra("isFreeGrade", substitute.isFreeGrade);
  }
}
