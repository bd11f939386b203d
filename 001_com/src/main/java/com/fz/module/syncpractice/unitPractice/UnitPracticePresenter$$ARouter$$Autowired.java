/*
 * Wires the presenter's dependencies through ARouter: inject first offers the call to the patch
 * redirect, and otherwise fetches the serialization service and sets the target's mUserService to
 * the service looked up at "/serviceUser/user".
 */
package com.fz.module.syncpractice.unitPractice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitPracticePresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A supported result means the patch already handled the call, so the injection below is
    // skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15009, new Class[]{Object.class}, void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ((UnitPracticePresenter) target).mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
