/*
 * Fills LightLessonMainTryLookActivity's courseId and title fields from the launching intent's
 * string extras of the same names, so a missing extra leaves that field null. The
 * SerializationService it looks up is not used for these two plain strings.
 */
package com.fz.module.lightlesson.lessonMainTryLook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LightLessonMainTryLookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonMainTryLookActivity substitute = (LightLessonMainTryLookActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
