/*
 * Resolves VipHotIpFragment's two service fields by ARouter path when inject is called on that
 * fragment. Each field gets whatever the navigation lookup returns, cast to the service interface.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipHotIpFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipHotIpFragment substitute = (VipHotIpFragment)target;
    // A lookup result of another type fails here with a ClassCastException, while a null result is
    // simply assigned as null.
    substitute.mCompatService = (com.fz.module.service.service.CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
