/*
 * Fills the roll presenter's user and constants service fields by building each route path and
 * casting what navigation returns; initGradeEngine reads both fields, so this must run before it.
 */
package com.fz.module.secondstudy.homeRoll;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.UserService;

public class SecondStudyRollPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondStudyRollPresenter substitute = (SecondStudyRollPresenter)target;
    // The cast throws ClassCastException if the object at this path is not a UserService.
    substitute.mUserService = (UserService)ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mAppConstantsService = (AppConstantsService)ARouter.getInstance().build("/serviceConstants/constants").navigation();
  }
}
