/*
 * Copies the lessonDetailId, courseId, isTryListen and isTodayLesson intent extras into a
 * LessonDetailActivity's fields when ARouter injects it. The two boolean extras fall back to the
 * values the fields already hold.
 */
package com.fz.module.lightlesson.lessonDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LessonDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonDetailActivity substitute = (LessonDetailActivity)target;
    substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    // A missing extra leaves the field as it was, so the field initializers in
    // LessonDetailActivity act as the defaults.
    substitute.isTryListen = substitute.getIntent().getBooleanExtra("isTryListen", substitute.isTryListen);
    substitute.isTodayLesson = substitute.getIntent().getBooleanExtra("isTodayLesson", substitute.isTodayLesson);
  }
}
