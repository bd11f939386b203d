/*
 * Copies the activity's intent extras into its fields of the same names.
 */
package com.fz.module.lightlesson.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LightLessonIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonIntroduceActivity substitute = (LightLessonIntroduceActivity)target;
    substitute.lessonCourseId = substitute.getIntent().getStringExtra("lessonCourseId");
    substitute.isRenewCome = substitute.getIntent().getStringExtra("isRenewCome");
    // surplus_lessons keeps its current value when the extra is absent, but getStringExtra returns
    // null for a missing extra, which replaces field initialisers such as isRenewCome's "0".
    substitute.surplus_lessons = substitute.getIntent().getIntExtra("surplus_lessons", substitute.surplus_lessons);
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
