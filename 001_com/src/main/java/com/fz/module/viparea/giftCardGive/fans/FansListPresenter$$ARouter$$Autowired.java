/*
 * Fills a FansListPresenter's mUserService when inject is called on it, by looking up the
 * "/serviceUser/user" route through the ARouter singleton.
 */
package com.fz.module.viparea.giftCardGive.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansListPresenter$$ARouter$$Autowired implements ISyringe {
  
  private SerializationService serializationService;

  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    // The target must be a FansListPresenter; any other object fails this cast with a
    // ClassCastException.
    FansListPresenter substitute = (FansListPresenter) target;

    substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    
  }
}
