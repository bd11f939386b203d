/*
 * Fills LearnModuleHomePressVH's two @Autowired service fields through ARouter. It looks up each
 * service by the same path given in that field's annotation. The target must be a
 * LearnModuleHomePressVH, or the cast throws ClassCastException.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleHomePressVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6971, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnModuleHomePressVH substitute = (LearnModuleHomePressVH)target;
    // Each navigation result is cast to the field's service type, so the object registered at each
    // path must implement that interface.
    substitute.mCompatService = (CompatService)ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
