/*
 * Copies the launching intent's extras into ExplainExerciseActivity's four route fields when
 * inject is called with that activity. A string extra that is absent leaves its field null.
 */
package com.fz.module.lightlesson.lessonExercise.explain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExplainExerciseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExplainExerciseActivity substitute = (ExplainExerciseActivity)target;
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    // The field's current value is the fallback, so a fresh activity launched without an
    // isTryListen extra keeps false.
    substitute.isTryListen = substitute.getIntent().getBooleanExtra("isTryListen", substitute.isTryListen);
  }
}
