/*
 * Fills the two service fields of a ShowDetailFragment by asking ARouter to build each service
 * path and navigate to it. Each returned provider is cast to its service interface.
 */
package com.fz.module.dub.showDetail.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.UserService;

public class ShowDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a ShowDetailFragment, or this cast throws ClassCastException.
    ShowDetailFragment substitute = (ShowDetailFragment)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mAdJumpService = (AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
  }
}
