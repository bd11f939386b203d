/*
 * Injects ReplayVH's mUserService by resolving the "/serviceUser/user" route through ARouter.
 */
package com.fz.module.minivideo.detail.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;

public class ReplayVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target is cast to ReplayVH, so passing any other object throws ClassCastException.
    ReplayVH substitute = (ReplayVH)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
