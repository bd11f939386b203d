/*
 * Fills the one tracking-service field of a LearnModulePurchasedVH by building an ARouter request
 * for the track route and casting the navigation result to TrackService. A Robust patch registered
 * in changeQuickRedirect can take over the whole method, and a target that is not a
 * LearnModulePurchasedVH fails at the cast.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModulePurchasedVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7062,
        new Class[]{Object.class},
        Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnModulePurchasedVH substitute = (LearnModulePurchasedVH)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
