/*
 * Fills the ARouter @Autowired service fields of LearnModuleFirstImageVH. inject casts the target
 * to that holder and resolves each service through ARouter by its route path. The three service
 * fields can only be used after inject has run on that instance.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleFirstImageVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

  @Override
  public void inject(Object target) {
      // When a Robust redirect reports the call as supported, the redirect replaces this body and
      // no field is set.
      if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6940, new Class[]{Object.class}, Void.TYPE).isSupported) return;
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnModuleFirstImageVH substitute = (LearnModuleFirstImageVH) target;
    // Each path must match the name in that field's @Autowired annotation, or the field gets a
    // different service than the one declared.
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mAdJumpService = (AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
