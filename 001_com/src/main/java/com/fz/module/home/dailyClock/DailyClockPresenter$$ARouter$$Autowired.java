/*
 * Fills DailyClockPresenter's mUserService with the service ARouter returns for the path
 * "/serviceUser/user". The field is package-private, so this class in the same package can assign
 * it directly.
 */
package com.fz.module.home.dailyClock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;

public class DailyClockPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyClockPresenter substitute = (DailyClockPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
