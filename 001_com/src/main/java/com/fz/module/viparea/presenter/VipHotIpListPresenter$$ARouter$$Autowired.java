/*
 * Fills the @Autowired field of a VipHotIpListPresenter. inject fetches the serialization service,
 * then looks up the service registered at the route /serviceTrack/track and casts it to
 * TrackService. When the PatchProxy check on changeQuickRedirect reports support, inject returns
 * at once and leaves the target untouched.
 */
package com.fz.module.viparea.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipHotIpListPresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16133, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipHotIpListPresenter substitute = (VipHotIpListPresenter)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
