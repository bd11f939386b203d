/*
 * Copies the mainCourseId and courseType string extras from a MainCourseIntroduceActivity's
 * launching intent into its fields, after first looking up the router's SerializationService. Any
 * other target type fails the cast.
 */
package com.fz.module.maincourse.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainCourseIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainCourseIntroduceActivity substitute = (MainCourseIntroduceActivity)target;
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    substitute.courseType = substitute.getIntent().getStringExtra("courseType");
  }
}
