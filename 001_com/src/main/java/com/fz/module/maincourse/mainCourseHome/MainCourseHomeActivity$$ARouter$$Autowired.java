/*
 * Injector that copies the route extras mainCourseId and unitId from the target activity's launch
 * intent into its fields.
 */
package com.fz.module.maincourse.mainCourseHome;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainCourseHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MainCourseHomeActivity or the cast throws; a missing extra leaves its
    // field null.
    MainCourseHomeActivity substitute = (MainCourseHomeActivity)target;
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    substitute.unitId = substitute.getIntent().getStringExtra("unitId");
  }
}
