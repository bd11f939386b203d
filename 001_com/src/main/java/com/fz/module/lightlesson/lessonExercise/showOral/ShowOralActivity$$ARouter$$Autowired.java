/*
 * Copies ShowOralActivity's lessonId, lessonDetailId, courseId and isTryListen from its launching
 * Intent when ARouter injects the activity in initViews.
 */
package com.fz.module.lightlesson.lessonExercise.showOral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowOralActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowOralActivity substitute = (ShowOralActivity)target;
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    // Absent string extras become null; an absent boolean falls back to the field's current value,
    // false by default.
    substitute.isTryListen = substitute.getIntent().getBooleanExtra("isTryListen", substitute.isTryListen);
  }
}
