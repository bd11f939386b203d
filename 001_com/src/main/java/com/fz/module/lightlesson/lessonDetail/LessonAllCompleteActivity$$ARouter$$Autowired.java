/*
 * Copies the launch extras of the intent into the activity's fields when injection runs on it,
 * matching each field to an extra of the same key.
 */
package com.fz.module.lightlesson.lessonDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LessonAllCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LessonAllCompleteActivity; any other object fails this cast with a
    // ClassCastException.
    LessonAllCompleteActivity substitute = (LessonAllCompleteActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    // Boolean and int extras fall back to the field's current value when the extra is missing,
    // while a missing string extra sets its field to null.
    substitute.isHaveLearnResult = substitute.getIntent().getBooleanExtra("isHaveLearnResult", substitute.isHaveLearnResult);
    substitute.isTodayLesson = substitute.getIntent().getBooleanExtra("isTodayLesson", substitute.isTodayLesson);
    substitute.lessonTitle = substitute.getIntent().getStringExtra("lessonTitle");
    substitute.level = substitute.getIntent().getIntExtra("level", substitute.level);
  }
}
