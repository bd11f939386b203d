/*
 * Fills FZMouthPackageActivity's mCompatService from the "/serviceCompat/compat" path through
 * ARouter, cast to CompatService. The activity uses that service in the WeChat branch of its
 * cancel flow.
 */
package com.fz.module.viparea.vipManagerRenew;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMouthPackageActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A supported result from the Robust PatchProxy means a patch handled the call, so the
    // injection is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16860, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZMouthPackageActivity substitute = (FZMouthPackageActivity)target;
    substitute.mCompatService = (com.fz.module.service.service.CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
  }
}
