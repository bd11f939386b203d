/*
 * Performs ARouter field injection for GradeHelper. inject casts the target to GradeHelper and
 * sets its mAppConstantsService to the service at the route "/serviceConstants/constants". That
 * field therefore has to stay non-private for this assignment to compile.
 */
package com.fz.module.maincourse.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;

public class GradeHelper$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a GradeHelper throws ClassCastException here.
    GradeHelper substitute = (GradeHelper)target;
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
  }
}
