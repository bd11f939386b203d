/*
 * Fills a ServiceProvider's four public service fields, user, app constants, track and network, by
 * looking each one up through ARouter by its route path. The target is cast to ServiceProvider, so
 * passing any other object fails with a ClassCastException.
 */
package com.fz.module.viparea.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.NetService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServiceProvider$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    
    // A Robust patch that supports this call replaces the whole injection.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16181, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    ServiceProvider t = (ServiceProvider) target;
    // The four lookups run in field order, and each one overwrites whatever its field held before.
    t.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    t.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
    t.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    t.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
    
  }
}
