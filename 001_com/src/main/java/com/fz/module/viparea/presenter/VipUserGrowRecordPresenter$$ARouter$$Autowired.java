/*
 * Fills the dependencies of a VipUserGrowRecordPresenter through ARouter: inject casts the target
 * to the presenter and assigns the track service found at its route path to the presenter's
 * package-visible field.
 */
package com.fz.module.viparea.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipUserGrowRecordPresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    
    // When a Robust patch supports this call, the patched code runs instead and nothing here is
    // injected.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16177, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    VipUserGrowRecordPresenter t = (VipUserGrowRecordPresenter) target;
    t.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    
  }
}
