/*
 * Copies the "courseId" string extra from a LightLessonModifyLevelActivity's launch intent into
 * its courseId field. It also fetches the SerializationService from ARouter on each inject call.
 */
package com.fz.module.lightlesson.modifyLevel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LightLessonModifyLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonModifyLevelActivity substitute = (LightLessonModifyLevelActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
