/*
 * Reads the lessonCourseId string extra from the launching intent and looks up the CompatService
 * route, then stores both in the matching fields of a MainCourseJumpActivity.
 */
package com.fz.module.maincourse.mainJump;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;

public class MainCourseJumpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainCourseJumpActivity substitute = (MainCourseJumpActivity)target;
    // getStringExtra returns null when the intent has no such extra, so lessonCourseId is then
    // left null.
    substitute.lessonCourseId = substitute.getIntent().getStringExtra("lessonCourseId");

    // The service is found by its route path and cast to CompatService.
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
  }
}
