/*
 * Fills the router-annotated fields of a MiniVideoServiceImpl passed in as an untyped target. It
 * casts the target, then looks up the user and track services by route path through the global
 * ARouter instance. Each lookup result is assigned straight to the matching package-visible field.
 */
package com.fz.module.minivideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniVideoServiceImpl$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch hook reports the call as handled, no field is assigned and the target keeps
    // whatever services it already had.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12619, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MiniVideoServiceImpl substitute = (MiniVideoServiceImpl)target;
    // These fields are not checked here; MiniVideoServiceImpl.checkServices is what reads them
    // later and treats a null as a missing provider.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
