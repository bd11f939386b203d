/*
 * Supplies a DialogVipActivity with its track service: inject casts the target and assigns the
 * service found through ARouter at the track route path. The dialog requests injection in its
 * constructor, before any click can be tracked.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogVipActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    
    // A Robust patch that supports this call skips the lookup.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16190, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    DialogVipActivity t = (DialogVipActivity) target;
    t.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    
  }
}
