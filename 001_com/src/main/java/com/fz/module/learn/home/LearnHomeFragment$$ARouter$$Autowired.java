/*
 * Fills the four service fields of a LearnHomeFragment by looking each one up through ARouter,
 * under the same path string that its @Autowired annotation names. inject casts the target without
 * checking, so it must be handed a LearnHomeFragment. The PatchProxy check at the start can take
 * over the whole call.
 */
package com.fz.module.learn.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnHomeFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6785, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnHomeFragment substitute = (LearnHomeFragment)target;
    // Each build(path).navigation() result is cast to the field's service type, so the path has to
    // resolve to an object of that type or the cast throws ClassCastException.
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mAdJumpService = (AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
  }
}
