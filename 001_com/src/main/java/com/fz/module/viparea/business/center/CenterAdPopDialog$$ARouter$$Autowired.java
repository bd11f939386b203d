/*
 * Fills the UserService field of a CenterAdPopDialog when ARouter injects it. The target is cast
 * to that dialog type, and the provider registered at the /serviceUser/user route is stored in
 * mUserService.
 */
package com.fz.module.viparea.business.center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CenterAdPopDialog$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15140, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CenterAdPopDialog substitute = (CenterAdPopDialog)target;
    // build(...).navigation() returns the provider object for that path, cast here to UserService.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
