/*
 * Injector that copies the "mainCourseId" string extra of a WrongBookActivity's launching intent
 * into its mainCourseId field when inject is called with that activity.
 */
package com.fz.module.maincourse.wrongBook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WrongBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a WrongBookActivity, or the cast throws ClassCastException.
    WrongBookActivity substitute = (WrongBookActivity)target;
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
  }
}
